/*
 * Node for a block of temporary variable declarations, owning an ordered LinkedList of PVariable
 * children. After setVariable with a null or empty list, or after the last element is removed, the
 * field is null rather than empty. addVariable and addAllVariable create the list on demand. Each
 * adding path reparents the elements to this node, first detaching them from any other parent
 * through that parent's removeChild.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public final class ATempVariables extends PVariables
{
    /**
     * Variables in declaration order; null when there are none.
     */
    private LinkedList<PVariable> _variable_ = null;

    public ATempVariables()
    {
        // Constructor
    }

    public ATempVariables(
        @SuppressWarnings("hiding") List<PVariable> _variable_)
    {
        // Constructor
        setVariable(_variable_);

    }

    @Override
    public Object clone()
    {
        return new ATempVariables(
            cloneList(this._variable_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseATempVariables(this);
    }

    /**
     * Returns the live list, not a copy. Changes made through it skip the parent bookkeeping that
     * the setters do.
     */
    public LinkedList<PVariable> getVariable()
    {
        return this._variable_;
    }

    /**
     * Orphans the old elements first. The input is copied before clear because list may be this
     * very field, for example getVariable() passed back, and clearing first would empty the
     * source. Elements already parented here are not removed from this node, since that would call
     * removeChild on this list while it is being iterated.
     */
    public void setVariable(List<PVariable> list)
    {
        if(this._variable_ != null)
        {
            for(PVariable e : this._variable_)
            {
                e.setParent(null);
            }
        }

        if(list != null && list.size() > 0)
        {
            if(this._variable_ == null)
            {
                this._variable_ = new LinkedList<PVariable>();
            }
            List<PVariable> copy = new LinkedList<PVariable>(list);
            this._variable_.clear();
            this._variable_.addAll(copy);
            for(PVariable e : this._variable_)
            {
                if(e.parent() != null && e.parent() != this)
                {
                    e.parent().removeChild(e);
                }

                e.setParent(this);
            }
            return;
        }

        // Reached for a null or empty list; the node ends up with no variables.
        this._variable_ = null;
    }

    /**
     * A variable already in the list by equals is ignored, so adding it twice stores it once,
     * though the list is still created. A null variable throws NullPointerException at parent().
     */
    public void addVariable(PVariable variable)
    {
        if(this._variable_ == null)
        {
            this._variable_ = new LinkedList<PVariable>();
        }

        if(!this._variable_.contains(variable))
        {
            if(variable.parent() != null)
            {
                variable.parent().removeChild(variable);
            }

            variable.setParent(this);
            this._variable_.add(variable);
        }
    }

    /**
     * Appends all elements first, then walks the whole list and reparents those not yet owned
     * here. Duplicates are not filtered. An empty collection leaves an empty, non-null list, and a
     * null collection changes nothing.
     */
    public void addAllVariable(Collection<? extends PVariable> collection)
    {
        if(collection != null)
        {
            if(this._variable_ == null)
            {
                this._variable_ = new LinkedList<PVariable>();
            }
            this._variable_.addAll(collection);
            for(PVariable e : this._variable_)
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
            + toString(this._variable_);
    }

    /**
     * remove matches by equals; removing the last variable sets the list to null.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if((this._variable_ != null) && this._variable_.remove(child))
        {
            if(this._variable_.isEmpty())
            {
                this._variable_ = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * With [x, y, z], replacing y by w gives [x, w, z]; a null newChild instead deletes y and
     * nulls the list if it is left empty.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(oldChild instanceof PVariable)
        {
            if(this._variable_ != null)
            {
                int index = this._variable_.indexOf((PVariable) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PVariable)
                        {
                            this._variable_.set(index, (PVariable) newChild);
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        oldChild.setParent(null);
                        this._variable_.remove(index);
                        if(this._variable_.isEmpty())
                        {
                            this._variable_ = null;
                        }
                    }
                    return;
                }
            }
        }

        // Any oldChild that is not a PVariable in the list ends here.
        throw new RuntimeException("Not a child.");
    }
}
