/*
 * Represents an operation node with a variable-reference child and an ordered list of parameter
 * children, linked to this node as their parent. Setters and add methods detach incoming nodes
 * from former parents before adopting them, while removeChild and replaceChild serve callers that
 * take children away. The list is set to null rather than left empty by setIlParam and removals,
 * so getIlParam can return null.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public final class ANonFormalCalcIlOperation extends PIlOperation
{
    private PVariableReference _fbName_;
    private LinkedList<PIlParam> ilParams = null;

    public ANonFormalCalcIlOperation()
    {
        // Constructor
    }

    public ANonFormalCalcIlOperation(
        @SuppressWarnings("hiding") PVariableReference _fbName_,
        @SuppressWarnings("hiding") List<PIlParam> ilParams)
    {
        // Constructor
        setFbName(_fbName_);

        setIlParam(ilParams);

    }

    @Override
    public Object clone()
    {
        return new ANonFormalCalcIlOperation(
            cloneNode(this._fbName_),
            cloneList(this.ilParams));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseANonFormalCalcIlOperation(this);
    }

    public PVariableReference getFbName()
    {
        return this._fbName_;
    }

    public void setFbName(PVariableReference node)
    {
        if(this._fbName_ != null)
        {
            this._fbName_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._fbName_ = node;
    }

    public LinkedList<PIlParam> getIlParam()
    {
        return this.ilParams;
    }

    /**
     * Releases the current parameters, then copies the input so that a list owned by another node
     * can shrink during removeChild without breaking this loop. The list is filled first, and
     * members are unlinked from foreign parents and adopted afterwards; a null or empty input sets
     * the field to null.
     */
    public void setIlParam(List<PIlParam> list)
    {
        if(this.ilParams != null)
        {
            for(PIlParam e : this.ilParams)
            {
                e.setParent(null);
            }
        }

        if(list != null && list.size() > 0)
        {
            List<PIlParam> copy = new LinkedList<PIlParam>(list);
            if(this.ilParams == null)
            {
                this.ilParams = new LinkedList<PIlParam>();
            }
            this.ilParams.clear();
            this.ilParams.addAll(copy);
            for(PIlParam e : copy)
            {
                if(e.parent() != null && e.parent() != this)
                {
                    e.parent().removeChild(e);
                }

                e.setParent(this);
            }
        }
        else
        {
            this.ilParams = null;
        }
    }

    /**
     * Creates the list on first use and returns early if the list already contains the node by
     * equals; otherwise the node is detached from its former parent, adopted and appended.
     */
    public void addIlParam(PIlParam _ilParam_)
    {
        if(ilParams == null)
        {
            ilParams = new LinkedList<PIlParam>();
        }
        if(ilParams.contains(_ilParam_))
            return;
        if(_ilParam_.parent() != null)
        {
            _ilParam_.parent().removeChild(_ilParam_);
        }

        _ilParam_.setParent(this);
        this.ilParams.add(_ilParam_);
    }

    /**
     * Appends every element of c, duplicates included, then adopts each list member whose parent
     * is not this node after removing it from that parent; a null c does nothing, and an empty c
     * leaves an empty, non-null list.
     */
    public void addAllIlParam(Collection<? extends PIlParam> c)
    {
        if(c == null)
        {
            return;
        }

        if(this.ilParams == null)
        {
            ilParams = new LinkedList<PIlParam>();
        }
        this.ilParams.addAll(c);
        for(PIlParam e : ilParams)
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

    @Override
    public String toString()
    {
        return ""
            + toString(this._fbName_)
            + toString(this.ilParams);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._fbName_ == child)
        {
            this._fbName_ = null;
            return;
        }

        // Removes by equals and nulls the list when it empties; only the field changes, and the
        // caller sets the child's new parent.
        if(this.ilParams != null && this.ilParams.remove(child))
        {
            if(this.ilParams.isEmpty())
            {
                this.ilParams = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._fbName_ == oldChild)
        {
            setFbName((PVariableReference) newChild);
            return;
        }

        if(oldChild instanceof PIlParam)
        {
            if(this.ilParams != null)
            {
                int index = this.ilParams.indexOf((PIlParam) oldChild);
                if(index != -1)
                {
                    // A PIlParam replacement is stored at the old index before the old node is
                    // released and the new one adopted; another type leaves the list unchanged,
                    // and null removes the entry, nulling the list when it empties.
                    if(newChild != null)
                    {
                        if(newChild instanceof PIlParam)
                        {
                            this.ilParams.set(index, (PIlParam) newChild);
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        oldChild.setParent(null);
                        this.ilParams.remove(index);
                        if(this.ilParams.isEmpty())
                        {
                            this.ilParams = null;
                        }
                    }
                    return;
                }
            }
        }

        throw new RuntimeException("Not a child.");
    }
}
