/*
 * Models a variable block as an optional qualifier plus a list of variables, each linked back to
 * this node as its parent. The list field is null rather than empty whenever it holds nothing,
 * because the setter stores null for an empty argument and every removal path resets an emptied
 * list to null. Readers of getVariable must therefore test for null. Every mutator detaches a
 * newcomer from its former parent before adopting it, so each child has one parent at a time.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * AST node AOrdinaryVariables, built the same way as AInputVariables.
 */
@SuppressWarnings("nls")
public final class AOrdinaryVariables extends PVariables
{
    private PVarQualifier varQualifier;
    /**
     * Null when there are no variables; getVariable returns this same list object.
     */
    private LinkedList<PVariable> variable = null;

    public AOrdinaryVariables()
    {
        // Constructor
    }

    public AOrdinaryVariables(
        @SuppressWarnings("hiding") PVarQualifier varQualifier,
        @SuppressWarnings("hiding") List<PVariable> variable)
    {
        // Constructor
        setVarQualifier(varQualifier);

        setVariable(variable);

    }

    @Override
    public Object clone()
    {
        // The cloneList result goes back through the constructor, which runs setVariable and so
        // makes the clone the parent of every copied element.
        return new AOrdinaryVariables(
            cloneNode(this.varQualifier),
            cloneList(this.variable));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAOrdinaryVariables(this);
    }

    public PVarQualifier getVarQualifier()
    {
        return this.varQualifier;
    }

    public void setVarQualifier(PVarQualifier node)
    {
        if(this.varQualifier != null)
        {
            this.varQualifier.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.varQualifier = node;
    }

    public LinkedList<PVariable> getVariable()
    {
        return this.variable;
    }

    public void setVariable(List<PVariable> list)
    {
        // Orphaning the current elements first means none of them still names this node as parent
        // in the adopt loop, so this node's own removeChild is not called while the list is being
        // walked.
        if(this.variable != null)
        {
            for(PVariable e : this.variable)
            {
                e.setParent(null);
            }
        }

        if(list != null && list.size() > 0)
        {
            // The argument is copied before clear(), because the caller may pass the list that
            // getVariable returned; clearing that same list first would leave nothing to add back.
            List<PVariable> copy = new LinkedList<PVariable>(list);
            if(this.variable == null)
            {
                this.variable = new LinkedList<PVariable>();
            }
            this.variable.clear();
            this.variable.addAll(copy);
            // Example: with [a, b] where a belonged to node X, X.removeChild(a) runs, then both a
            // and b get this node as parent.
            for(PVariable e : this.variable)
            {
                if(e.parent() != null)
                {
                    e.parent().removeChild(e);
                }

                e.setParent(this);
            }
        } else {
            // A null or empty argument leaves the field null, not an empty list.
            this.variable = null;
        }
    }

    public void addVariable(PVariable e)
    {
        if(this.variable == null)
        {
            this.variable = new LinkedList<PVariable>();
        }

        // contains skips an element that is already present, so adding the same node twice stores
        // it once.
        if(!this.variable.contains(e))
        {
            if(e.parent() != null)
            {
                e.parent().removeChild(e);
            }
            e.setParent(this);
            this.variable.add(e);
        }
    }

    public void addAllVariable(Collection<? extends PVariable> c)
    {
        if(c != null)
        {
            if(this.variable == null)
            {
                this.variable = new LinkedList<PVariable>();
            }

            // Unlike addVariable, elements are appended without a contains check. The loop then
            // walks the whole list and only moves entries that are not yet parented here.
            this.variable.addAll(c);

            for(PVariable e : this.variable)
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
            + toString(this.varQualifier)
            + toString(this.variable);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.varQualifier == child)
        {
            this.varQualifier = null;
            return;
        }

        // List removal goes through equals, and a list emptied this way returns to null, the same
        // state setVariable leaves.
        if(this.variable != null && this.variable.remove(child))
        {
            if(this.variable.isEmpty())
            {
                this.variable = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.varQualifier == oldChild)
        {
            setVarQualifier((PVarQualifier) newChild);
            return;
        }

        if(oldChild instanceof PVariable)
        {
            if(this.variable != null)
            {
                // Example: with [a, b, c], replacing b by d gives [a, d, c]; replacing b by null
                // gives [a, c]. Removing the last element sets the field to null.
                int index = this.variable.indexOf((PVariable) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PVariable)
                        {
                            oldChild.setParent(null);
                            this.variable.set(index, (PVariable) newChild);
                            newChild.setParent(this);
                        }
                    } else {
                        oldChild.setParent(null);
                        this.variable.remove(index);
                        if(this.variable.isEmpty())
                        {
                            this.variable = null;
                        }
                    }

                    return;
                }
            }
        }

        throw new RuntimeException("Not a child.");
    }
}
