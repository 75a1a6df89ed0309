/*
 * Holds an ordered list of variable nodes as one variables node, with this node as each variable's
 * parent. The list is created lazily and kept null whenever it would be empty, so getVariable can
 * return null. setVariable replaces the whole list, addVariable appends one variable unless it is
 * already present, and addAllVariable appends a collection. removeChild and replaceChild keep
 * parent links in step when a child is dropped or swapped.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("all")
public final class AIOVariables extends PVariables
{
    /**
     * getVariable returns this list directly, so edits made through it bypass the parent
     * bookkeeping.
     */
    private LinkedList<PVariable> _variable_ = null;

    public AIOVariables()
    {
        // Constructor
    }

    public AIOVariables(
        @SuppressWarnings("hiding") List<PVariable> _variable_)
    {
        // Constructor
        setVariable(_variable_);

    }

    @Override
    public Object clone()
    {
        return new AIOVariables(
            cloneList(this._variable_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAIOVariables(this);
    }

    public LinkedList<PVariable> getVariable()
    {
        return this._variable_;
    }

    public void setVariable(List<PVariable> list)
    {
        // Every current variable is orphaned before the list is refilled, so any variable left out
        // of the new list ends with no parent.
        if(this._variable_ != null)
        {
            for(PVariable e : this._variable_)
            {
                e.setParent(null);
            }
        }

        // Only a non-empty list is kept; for example, setVariable on an empty list while holding 3
        // variables orphans all 3 and leaves the field null.
        if(list != null && list.size() > 0)
        {
            if(this._variable_ == null)
            {
                this._variable_ = new LinkedList<>();
            }
            // The input is copied before clear, which matters when list is this node's own list:
            // clearing first would otherwise empty the source.
            List<PVariable> copy = new LinkedList<>(list);
            this._variable_.clear();
            this._variable_.addAll(copy);

            for(PVariable e : this._variable_)
            {
                // Each element is detached from its prior parent through that parent's
                // removeChild; elements that came from this node had their parent nulled above, so
                // they skip this step.
                if(e.parent() != null)
                {
                    e.parent().removeChild(e);
                }

                e.setParent(this);
            }
            return;
        }
        // An empty list is stored as null
        this._variable_ = null;
    }

    public void addVariable(PVariable variable)
    {
        if(this._variable_ == null)
        {
            this._variable_ = new LinkedList<>();
        }

        // A variable already in the list, compared by equals, is ignored so it is not added twice;
        // variable must not be null, since its parent is read.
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

    public void addAllVariable(Collection<? extends PVariable> collection)
    {
        if(collection != null)
        {
            if(this._variable_ == null)
            {
                this._variable_ = new LinkedList<>();
            }
            // Unlike addVariable, this does no duplicate check; the collection is appended whole,
            // then every element not already parented here is detached and adopted.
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
            return;
        }
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._variable_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._variable_ != null && this._variable_.remove(child))
        {
            // For example, removing the sole variable empties the list, which is then replaced by
            // null.
            if(this._variable_.isEmpty())
            {
                this._variable_ = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(oldChild instanceof PVariable)
        {
            if(this._variable_ != null)
            {
                // The index lookup uses equals, so the first equal element is the one replaced or
                // removed.
                int index = this._variable_.indexOf((PVariable) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PVariable)
                        {
                            oldChild.setParent(null);
                            this._variable_.set(index, (PVariable) newChild);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        // A null newChild deletes the entry and may leave the list null.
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

        // Reached when oldChild is not a PVariable found in the list.
        throw new RuntimeException("Not a child.");
    }

}
