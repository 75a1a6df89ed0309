/*
 * Models an output parameter assignment as an inherited idable child plus a list of node
 * references, all linked back to this node as parent. The outputs list is kept null, never empty:
 * setOutputs stores null for an empty argument, and both removal paths drop an emptied list to
 * null. setIdable, setOutputs, addOutputs and addAllOutputs each pull a child out of its former
 * parent before adopting it. removeChild and replaceChild are the callbacks those moves use.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * AST node AOutLDParamAssignment, built the same way as AInLDParamAssignment.
 */
@SuppressWarnings("nls")
public final class AOutLDParamAssignment extends PLDParamAssignment
{
    private LinkedList<PNodeReference> outputs = null;

    public AOutLDParamAssignment()
    {
        // Constructor
    }

    /**
     * idable is attached before outputs, which sets the order in which children are taken from
     * their former parents.
     */
    public AOutLDParamAssignment(
        @SuppressWarnings("hiding") PIdable idable,
        @SuppressWarnings("hiding") List<PNodeReference> outputs)
    {
        // Constructor
        setIdable(idable);

        setOutputs(outputs);

    }

    @Override
    public Object clone()
    {
        // The cloneList result passes through the constructor and setOutputs, which makes this
        // clone the parent of each copied reference.
        return new AOutLDParamAssignment(
            cloneNode(this.idable),
            cloneList(this.outputs));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAOutLDParamAssignment(this);
    }

    /**
     * Returns the live list, not a copy, or null when there are no outputs.
     */
    public LinkedList<PNodeReference> getOutputs()
    {
        return this.outputs;
    }

    public void setOutputs(List<PNodeReference> list)
    {
        // The current outputs are orphaned before refilling, so a reference that is kept in the
        // new list does not trigger this node's own removeChild during the adopt loop.
        if(this.outputs != null)
        {
            for(PNodeReference e : this.outputs)
            {
                e.setParent(null);
            }
        }

        if(list != null && list.size() > 0)
        {
            // Copying first matters when list is the object getOutputs returned, because clear()
            // would otherwise empty the argument before addAll.
            List<PNodeReference> copy = new LinkedList<PNodeReference>(list);
            if(this.outputs == null)
            {
                this.outputs = new LinkedList<PNodeReference>();
            }
            this.outputs.clear();
            this.outputs.addAll(copy);
            for(PNodeReference e : this.outputs)
            {
                if(e.parent() != null)
                {
                    e.parent().removeChild(e);
                }

                e.setParent(this);
            }
        } else {
            // Null or empty input, such as an empty ArrayList, yields a null field, so getOutputs
            // then returns null rather than an empty list.
            this.outputs = null;
        }
    }

    public void addOutputs(PNodeReference e)
    {
        if(this.outputs == null)
        {
            this.outputs = new LinkedList<PNodeReference>();
        }

        // contains guards against duplicates: adding a reference already in outputs changes
        // nothing, not even its parent.
        if(!this.outputs.contains(e))
        {
            if(e.parent() != null)
            {
                e.parent().removeChild(e);
            }
            e.setParent(this);
            this.outputs.add(e);
        }
    }

    public void addAllOutputs(Collection<? extends PNodeReference> c)
    {
        if(c != null)
        {
            if(this.outputs == null)
            {
                this.outputs = new LinkedList<PNodeReference>();
            }

            // All of c is appended, and the following loop walks the whole list but only touches
            // entries whose parent is not yet this node.
            this.outputs.addAll(c);

            for(PNodeReference e : this.outputs)
            {
                // Skipping entries already parented here avoids calling this node's own
                // removeChild, which would edit outputs during this iteration.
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
            + toString(this.outputs);
    }

    /**
     * idable is checked before the output list. An emptied list returns to null to match setOutputs.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.idable == child)
        {
            this.idable = null;
            return;
        }

        if(this.outputs != null && this.outputs.remove(child))
        {
            if(this.outputs.isEmpty())
            {
                this.outputs = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * idable is matched by identity first. For outputs, a null newChild deletes and a non-null one
     * takes the same index.
     */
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
            if(this.outputs != null)
            {
                // Example: with outputs [p, q], replaceChild(q, r) gives [p, r] with q orphaned,
                // while replaceChild(q, null) gives [p].
                int index = this.outputs.indexOf((PNodeReference) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PNodeReference)
                        {
                            this.outputs.set(index, (PNodeReference) newChild);
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    } else {
                        oldChild.setParent(null);
                        this.outputs.remove(index);
                        if(this.outputs.isEmpty())
                        {
                            this.outputs = null;
                        }
                    }

                    return;
                }
            }
        }

        throw new RuntimeException("Not a child.");
    }
}
