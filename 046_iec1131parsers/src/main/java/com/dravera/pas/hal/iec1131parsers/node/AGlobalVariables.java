/*
 * A group of global variable declarations with an optional qualifier child and a list of
 * variables, each linked back to this node as parent. setVarQualifier handles the single child
 * like other setters. setVariable, addVariable and addAllVariable maintain the list and detach
 * entries from any former parent. removeChild and replaceChild let setters and other nodes take
 * children out, and the list becomes null once it is empty.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AGlobalVariables extends PVariables
{
    /**
     * Null when no qualifier is given.
     */
    private PVarQualifier _varQualifier_;
    /**
     * setVariable, removeChild and replaceChild store null here instead of an empty list.
     */
    private LinkedList<PVariable> _variable_ = null;

    public AGlobalVariables()
    {
        // Constructor
    }

    /**
     * The qualifier may be null; a null or empty variable list leaves _variable_ null.
     */
    public AGlobalVariables(
        @SuppressWarnings("hiding") PVarQualifier _varQualifier_,
        @SuppressWarnings("hiding") List<PVariable> _variable_)
    {
        // Constructor
        setVarQualifier(_varQualifier_);

        setVariable(_variable_);

    }

    @Override
    public Object clone()
    {
        return new AGlobalVariables(
            cloneNode(this._varQualifier_),
            cloneList(this._variable_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAGlobalVariables(this);
    }

    public PVarQualifier getVarQualifier()
    {
        return this._varQualifier_;
    }

    /**
     * Unlinks the previous qualifier, removes node from any earlier parent, then adopts it.
     */
    public void setVarQualifier(PVarQualifier node)
    {
        if(this._varQualifier_ != null)
        {
            this._varQualifier_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._varQualifier_ = node;
    }

    public LinkedList<PVariable> getVariable()
    {
        return this._variable_;
    }

    /**
     * Old entries are unlinked, then the copy refills the field, so a call with getVariable()'s
     * own list keeps its entries. Example: with [v1] held and [v1, v2] passed, v1 is unlinked,
     * both are re-added, v2 is removed from its old parent, and both end parented here.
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

        // An empty or missing list is stored as null
        this._variable_ = null;
    }

    /**
     * Creates the list on first use. An entry already contained is ignored; otherwise it is
     * detached from its old parent and appended.
     */
    public void addVariable(PVariable e)
    {
        if(this._variable_ == null)
        {
            this._variable_ = new LinkedList<PVariable>();
        }

        if(!this._variable_.contains(e))
        {
            if(e.parent() != null)
            {
                e.parent().removeChild(e);
            }

            e.setParent(this);
            this._variable_.add(e);
        }
    }

    /**
     * A null collection changes nothing; an empty one still creates an empty list when none
     * existed.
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
            + toString(this._varQualifier_)
            + toString(this._variable_);
    }

    /**
     * The qualifier is matched by reference before the list, and the list matches with equals; an
     * emptied list returns to null.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._varQualifier_ == child)
        {
            this._varQualifier_ = null;
            return;
        }

        if(this._variable_ != null && this._variable_.remove(child))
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
     * A qualifier is replaced through setVarQualifier. A variable is swapped at its index, or
     * removed when newChild is null.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._varQualifier_ == oldChild)
        {
            setVarQualifier((PVarQualifier) newChild);
            return;
        }

        if(oldChild instanceof PVariable)
        {
            if(this._variable_ != null)
            {
                int i = this._variable_.indexOf((PVariable) oldChild);

                if(i != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PVariable)
                        {
                            this._variable_.set(i, (PVariable) newChild);
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        oldChild.setParent(null);
                        this._variable_.remove(i);
                        if(this._variable_.isEmpty())
                        {
                            this._variable_ = null;
                        }
                    }

                    return;
                }
            }
        }

        // Neither the qualifier nor the variable list held oldChild.
        throw new RuntimeException("Not a child.");
    }
}
