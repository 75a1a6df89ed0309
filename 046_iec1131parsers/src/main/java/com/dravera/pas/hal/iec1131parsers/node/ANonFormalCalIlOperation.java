/*
 * Represents an operation node holding a variable-reference child and an ordered list of parameter
 * children, all kept in a parent-linked tree. The setters and add methods pull each incoming node
 * out of any former parent before adopting it, and removeChild and replaceChild are what other
 * nodes call to take children away. setIlParam and removals set the parameter list to null instead
 * of leaving it empty, so getIlParam callers must expect null.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public final class ANonFormalCalIlOperation extends PIlOperation
{
    private PVariableReference _fbName_;
    private LinkedList<PIlParam> ilParams = null;

    public ANonFormalCalIlOperation()
    {
        // Constructor
    }

    public ANonFormalCalIlOperation(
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
        return new ANonFormalCalIlOperation(
            cloneNode(this._fbName_),
            cloneList(this.ilParams));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseANonFormalCalIlOperation(this);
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
     * Every current parameter is released first. The input is copied before any removeChild call
     * because it may be another node's own parameter list, which removeChild on that node would
     * shrink mid-loop; the copy also lets setIlParam(getIlParam()) keep the same members. A null
     * or empty input sets the field to null.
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
            List<PIlParam> items = new LinkedList<PIlParam>(list);
            for(PIlParam e : items)
            {
                if(e.parent() != null && e.parent() != this)
                {
                    e.parent().removeChild(e);
                }

                e.setParent(this);
            }
            // An existing list object is cleared and refilled rather than replaced.
            if(this.ilParams == null)
            {
                this.ilParams = new LinkedList<PIlParam>();
            }
            this.ilParams.clear();
            this.ilParams.addAll(items);
        }
        else
        {
            this.ilParams = null;
        }
    }

    /**
     * Creates the list on first use and skips a node the list already contains by equals;
     * otherwise the node leaves its former parent, possibly another operation, and is appended
     * here.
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
     * Appends all of c without skipping duplicates, then walks the whole list and adopts each
     * element not yet parented here, removing it from its former parent first; a null c does
     * nothing, while an empty c leaves an empty, non-null list.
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

        // Clears _fbName_ by identity or removes a parameter by equals, nulling the list once
        // empty; the caller resets the child's parent.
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
                    // A PIlParam replacement takes the old index, and the old node is released
                    // only when it is a different node; a replacement of another type leaves the
                    // list as is, and null removes the entry, so a list [p] becomes null.
                    if(newChild != null)
                    {
                        if(newChild instanceof PIlParam)
                        {
                            if(newChild != oldChild)
                            {
                                oldChild.setParent(null);
                            }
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
