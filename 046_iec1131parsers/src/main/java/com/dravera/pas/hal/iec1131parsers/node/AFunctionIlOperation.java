/*
 * Instruction-list operation node that calls a function: a function reference followed by an
 * ordered list of IL parameters. Children enter through setters and add methods that detach them
 * from any former parent and set this node as their parent. removeChild and replaceChild are the
 * call-backs used when a child moves elsewhere or is swapped, and apply routes the node to its
 * Analysis case.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public final class AFunctionIlOperation extends PIlOperation
{
    private PFunctionRef _functionRef_;
    /**
     * Null when there are no IL parameters, and the getter passes that null on unchanged.
     */
    private LinkedList<PIlParam> _ilParam_ = null;

    public AFunctionIlOperation()
    {
        // Constructor
    }

    public AFunctionIlOperation(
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
        // The cloned children are adopted by the new node through the constructor's setters.
        return new AFunctionIlOperation(
            cloneNode(this._functionRef_),
            cloneList(this._ilParam_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAFunctionIlOperation(this);
    }

    public PFunctionRef getFunctionRef()
    {
        return this._functionRef_;
    }

    public void setFunctionRef(PFunctionRef node)
    {
        if(this._functionRef_ != null)
        {
            this._functionRef_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._functionRef_ = node;
    }

    public LinkedList<PIlParam> getIlParam()
    {
        return this._ilParam_;
    }

    public void setIlParam(List<PIlParam> list)
    {
        if(this._ilParam_ != null)
        {
            for(PIlParam e : this._ilParam_)
            {
                e.setParent(null);
            }
        }

        // Null or empty input leaves the field null rather than holding an empty list.
        if ((list == null) || (list.size() <= 0)) {
            this._ilParam_ = null;
            return;
        }
        if (this._ilParam_ == null) {
            this._ilParam_ = new LinkedList<PIlParam>();
        }
        // Taken before clear() because the argument may be this node's own list.
        List<PIlParam> copy = new LinkedList<PIlParam>(list);
        this._ilParam_.clear();
        this._ilParam_.addAll(copy);
        for(PIlParam e : this._ilParam_)
        {
            // Skipping entries whose parent is already this node avoids calling removeChild here,
            // which would delete them from the list being iterated.
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    public void addIlParam(PIlParam e)
    {
        if (this._ilParam_ == null) {
            this._ilParam_ = new LinkedList<PIlParam>();
        }
        // Duplicates are skipped, so the same parameter is never listed twice through this method.
        if (this._ilParam_.contains(e)) {
            return;
        }
        if(e.parent() != null)
        {
            e.parent().removeChild(e);
        }

        e.parent(this);
        this._ilParam_.add(e);
    }

    public void addAllIlParam(Collection<? extends PIlParam> collection)
    {
        if (collection == null) {
            return;
        }
        if (this._ilParam_ == null) {
            this._ilParam_ = new LinkedList<PIlParam>();
        }
        // After appending, the loop visits every entry but rewires only those whose parent is not
        // yet this node.
        this._ilParam_.addAll( collection );
        for(PIlParam e : this._ilParam_)
        {
            if(e.parent() != this)
            {
                if(e.parent() != null)
                {
                    e.parent().removeChild(e);
                }

                e.parent(this);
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
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._functionRef_ == child)
        {
            this._functionRef_ = null;
            return;
        }

        // The function reference is checked by identity first. A listed parameter is then removed,
        // and the field becomes null when it was the last one.
        if(this._ilParam_ != null && this._ilParam_.remove(child))
        {
            if (this._ilParam_.isEmpty()) {
                this._ilParam_ = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._functionRef_ == oldChild)
        {
            setFunctionRef((PFunctionRef) newChild);
            return;
        }

        // Example: with parameters [a, b], replacing b by c gives [a, c] with b detached, and
        // replacing b by null gives [a]. Replacing b by something that is not a PIlParam changes
        // nothing.
        if(oldChild instanceof PIlParam)
        {
            if (this._ilParam_ != null) {
                int oi = this._ilParam_.indexOf((PIlParam)oldChild);
                if (oi != -1) {
                    if (newChild == null) {
                        oldChild.parent(null);
                        this._ilParam_.remove( oi );
                        if (this._ilParam_.isEmpty()) {
                            this._ilParam_ = null;
                        }
                    }
                    else if (newChild instanceof PIlParam) {
                        oldChild.parent(null);
                        this._ilParam_.set(oi, (PIlParam)newChild);
                        newChild.parent(this);
                    }
                    return;
                }
            }
        }
        // Reached when oldChild is neither the function reference nor a listed parameter.
        throw new RuntimeException("Not a child.");
    }
}
