/*
 * Tree node for a parameter assignment that pairs an idable, held in an inherited field, with a
 * list of node-reference inputs. List edits go through setInputs, addInputs and addAllInputs. Each
 * of these reparents the elements and asks any earlier parent to give them up. removeChild and
 * replaceChild let other nodes take elements back out. clone, toString and apply cover copying,
 * text output and Analysis dispatch.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AInLDParamAssignment extends PLDParamAssignment
{
    /**
     * setInputs and the removal paths store null instead of an empty list.
     */
    private LinkedList<PNodeReference> inputs = null;

    public AInLDParamAssignment()
    {
        // Constructor
    }

    public AInLDParamAssignment(
        @SuppressWarnings("hiding") PIdable idable,
        @SuppressWarnings("hiding") List<PNodeReference> inputs)
    {
        // Constructor
        setIdable(idable);

        setInputs(inputs);

    }

    @Override
    public Object clone()
    {
        return new AInLDParamAssignment(
            cloneNode(this.idable),
            cloneList(this.inputs));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAInLDParamAssignment(this);
    }

    /**
     * Returns the field itself, so edits made through it skip the parent bookkeeping done by the
     * setters.
     */
    public LinkedList<PNodeReference> getInputs()
    {
        return this.inputs;
    }

    public void setInputs(List<PNodeReference> list)
    {
        if(this.inputs != null)
        {
            // Every current input is detached first. Entries reused from the new list therefore no
            // longer report this node as parent, and the check below will not treat them as owned
            // elsewhere.
            for(PNodeReference e : this.inputs)
            {
                e.setParent(null);
            }
        }

        if(list != null && list.size() > 0)
        {
            if(this.inputs == null)
            {
                this.inputs = new LinkedList<PNodeReference>();
            }
            // Copying the argument first means a caller passing the list returned by getInputs
            // still works after clear() empties the field.
            List<PNodeReference> copy = new LinkedList<PNodeReference>(list);
            this.inputs.clear();
            this.inputs.addAll(copy);
            for(PNodeReference e : this.inputs)
            {
                // Inputs still owned by another node are removed from it before this node adopts
                // them.
                if(e.parent() != null && e.parent() != this)
                {
                    e.parent().removeChild(e);
                }

                e.setParent(this);
            }
        } else {
            // A null or empty argument leaves the field null.
            this.inputs = null;
        }
    }

    public void addInputs(PNodeReference e)
    {
        if(this.inputs == null)
        {
            this.inputs = new LinkedList<PNodeReference>();
        }

        // An element that contains() reports as present is ignored, so addInputs never adds it
        // twice. Otherwise it leaves its old parent before joining the list.
        if(!this.inputs.contains(e))
        {
            if(e.parent() != null)
            {
                e.parent().removeChild(e);
            }
            e.setParent(this);
            this.inputs.add(e);
        }
    }

    public void addAllInputs(Collection<? extends PNodeReference> c)
    {
        if(c != null)
        {
            if(this.inputs == null)
            {
                this.inputs = new LinkedList<PNodeReference>();
            }

            // No duplicate check is made here. The loop walks the whole list, including earlier
            // entries, and reparents only those whose parent is not already this node.
            this.inputs.addAll(c);

            for(PNodeReference e : this.inputs)
            {
                if(e.parent() != this)
                {
                    if(e.parent() != null)
                    {
                        e.parent().removeChild(e);
                    }
                    e.setParent(this);
                }
            }
        }
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.idable)
            + toString(this.inputs);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.idable == child)
        {
            this.idable = null;
            return;
        }

        // The idable slot is checked first. List.remove(Object) then drops the first equal input.
        if(this.inputs != null && this.inputs.remove(child))
        {
            if(this.inputs.isEmpty())
            {
                this.inputs = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.idable == oldChild)
        {
            setIdable((PIdable) newChild);
            return;
        }

        if(oldChild instanceof PNodeReference)
        {
            if(this.inputs != null)
            {
                int index = this.inputs.indexOf((PNodeReference) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PNodeReference)
                        {
                            // The slot is overwritten before the old child is detached, which ends
                            // in the same state as the other list nodes.
                            this.inputs.set(index, (PNodeReference) newChild);
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    } else {
                        oldChild.setParent(null);
                        this.inputs.remove(index);
                        if(this.inputs.isEmpty())
                        {
                            this.inputs = null;
                        }
                    }

                    return;
                }
            }
        }

        // Reached when oldChild is neither the idable nor an input in the list.
        throw new RuntimeException("Not a child.");
    }
}
