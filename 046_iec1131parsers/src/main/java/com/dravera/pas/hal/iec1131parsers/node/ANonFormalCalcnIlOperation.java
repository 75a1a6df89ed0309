/*
 * Represents an operation node with a variable-reference child and an ordered list of parameter
 * children, each linked back to this node as parent. Incoming nodes are detached from any former
 * parent before adoption, and removeChild and replaceChild let callers take children away.
 * setIlParam and removals keep the list null rather than empty, so getIlParam may return null.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public final class ANonFormalCalcnIlOperation extends PIlOperation
{
    private PVariableReference _fbName_;
    private LinkedList<PIlParam> ilParams = null;

    public ANonFormalCalcnIlOperation()
    {
        // Constructor
    }

    public ANonFormalCalcnIlOperation(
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
        return new ANonFormalCalcnIlOperation(
            cloneNode(this._fbName_),
            cloneList(this.ilParams));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseANonFormalCalcnIlOperation(this);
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
     * Releases current parameters, copies the input, then for each member removes it from any
     * parent it still has and appends it after adopting it; because old members were released, one
     * already here has no parent at that point. A null or empty input sets the field to null.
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
            for(PIlParam e : copy)
            {
                if(e.parent() != null)
                {
                    e.parent().removeChild(e);
                }

                e.setParent(this);
                this.ilParams.add(e);
            }
        }
        else
        {
            this.ilParams = null;
        }
    }

    /**
     * Skips a node already contained by equals; otherwise it is detached from its old parent,
     * adopted and appended, with the list created on first use.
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
     * Copies c and feeds each element through addIlParam, so contained elements are skipped and
     * each new one is adopted as appended; the second pass adopts any member still parented
     * elsewhere. A null c does nothing; an empty c leaves an empty, non-null list.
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
        for(PIlParam e : new LinkedList<PIlParam>(c))
        {
            addIlParam(e);
        }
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

        // Removes by equals and nulls an emptied list; the caller resets the child's parent.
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
                    // A matching PIlParam replacement takes the old index; another type leaves the
                    // list unchanged but returns, and null removes the entry.
                    if(newChild != null)
                    {
                        if(newChild instanceof PIlParam)
                        {
                            oldChild.setParent(null);
                            this.ilParams.set(index, (PIlParam) newChild);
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
