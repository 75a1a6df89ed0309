/*
 * Syntax-tree node holding a PFunctionRef and an ordered list of PIlParam nodes. setFunctionRef,
 * setIlParam, addIlParam and addAllIlParam take each node from its former parent via removeChild,
 * then set this node as its parent. removeChild and replaceChild remove or swap one child.
 * setIlParam, removeChild and replaceChild hold an empty parameter list as null. apply sends the
 * node to Analysis.caseAFormalFuncCallIlOperation, and clone rebuilds it through the full
 * constructor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AFormalFuncCallIlOperation extends PIlOperation
{
    private PFunctionRef _functionRef_;
    private LinkedList<PIlParam> _ilParam_ = null;

    public AFormalFuncCallIlOperation()
    {
        // Constructor
    }

    public AFormalFuncCallIlOperation(
        @SuppressWarnings("hiding") PFunctionRef _functionRef_,
        @SuppressWarnings("hiding") List<PIlParam> _ilParam_)
    {
        // Constructor
        setFunctionRef(_functionRef_);

        setIlParam(_ilParam_);

    }

    @Override
    public Object clone()
    {
        return new AFormalFuncCallIlOperation(
            cloneNode(this._functionRef_),
            cloneList(this._ilParam_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAFormalFuncCallIlOperation(this);
    }

    public PFunctionRef getFunctionRef()
    {
        return this._functionRef_;
    }

    /**
     * A null node just clears the slot after the old function reference loses its parent.
     */
    public void setFunctionRef(PFunctionRef node)
    {
        if(this._functionRef_ != null)
        {
            this._functionRef_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._functionRef_ = node;
    }

    /**
     * Callers get the live list, or null; after setIlParam or removeChild it is null rather than
     * empty when there are no parameters.
     */
    public LinkedList<PIlParam> getIlParam()
    {
        return this._ilParam_;
    }

    public void setIlParam(List<PIlParam> list)
    {
        // Every current parameter is detached first, so one that is also in list has a null parent
        // and is simply re-adopted.
        if(this._ilParam_ != null)
        {
            for(PIlParam e : this._ilParam_)
            {
                e.setParent(null);
            }
        }

        if(list != null && list.size() > 0)
        {
            if(this._ilParam_ == null)
            {
                this._ilParam_ = new LinkedList<PIlParam>();
            }

            // The copy protects the entries when list is the stored list, since clear would empty
            // it; [a, b] passed back in stays [a, b].
            List<PIlParam> copy = new LinkedList<PIlParam>(list);
            this._ilParam_.clear();
            this._ilParam_.addAll(copy);
            for(PIlParam e : this._ilParam_)
            {
                // Entries held by another node are removed from it before being adopted.
                if(e.parent() != null && e.parent() != this)
                {
                    e.parent().removeChild(e);
                }

                e.setParent(this);
            }
            return;
        }

        // An empty list is stored as null
        this._ilParam_ = null;
    }

    public void addIlParam(PIlParam node)
    {
        if(this._ilParam_ == null)
        {
            this._ilParam_ = new LinkedList<PIlParam>();
        }

        // Duplicates by equals are ignored, so a second call with the same node has no effect;
        // node must be non-null.
        if(!this._ilParam_.contains(node))
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
            this._ilParam_.add(node);
        }
    }

    public void addAllIlParam(Collection<? extends PIlParam> collection)
    {
        if(collection != null)
        {
            if(this._ilParam_ == null)
            {
                this._ilParam_ = new LinkedList<PIlParam>();
            }

            // Only elements not already present are appended: a list [a] with a collection [a, b]
            // becomes [a, b], and b is then detached from its old parent and adopted.
            for(PIlParam e : collection)
            {
                if(!this._ilParam_.contains(e))
                {
                    this._ilParam_.add(e);
                }
            }
            for(PIlParam e : this._ilParam_)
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
            + toString(this._functionRef_)
            + toString(this._ilParam_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._functionRef_ == child)
        {
            this._functionRef_ = null;
            return;
        }

        // functionRef is matched by identity; parameters go through List.remove, which uses
        // equals, and an emptied list becomes null.
        if((this._ilParam_ != null) && this._ilParam_.remove(child))
        {
            if(this._ilParam_.isEmpty())
            {
                this._ilParam_ = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._functionRef_ == oldChild)
        {
            // The setter handles the parent links; a null newChild clears the function reference,
            // and a wrong type fails the cast with ClassCastException.
            setFunctionRef((PFunctionRef) newChild);
            return;
        }

        if(oldChild instanceof PIlParam)
        {
            if(this._ilParam_ != null)
            {
                int index = this._ilParam_.indexOf((PIlParam) oldChild);
                if(index != -1)
                {
                    // Example: parameters [a, b] with b replaced by c become [a, c]; a null
                    // newChild removes b and leaves [a], and removing the only entry sets the list
                    // to null.
                    if(newChild != null)
                    {
                        if(newChild instanceof PIlParam)
                        {
                            this._ilParam_.set(index, (PIlParam) newChild);
                            newChild.setParent(this);
                            oldChild.setParent(null);
                        }
                    }
                    else
                    {
                        oldChild.setParent(null);
                        this._ilParam_.remove(index);
                        if(this._ilParam_.isEmpty())
                        {
                            this._ilParam_ = null;
                        }
                    }
                    return;
                }
            }
        }

        throw new RuntimeException("Not a child.");
    }
}
