/*
 * Represents one IL operation in the syntax tree as a function-block variable reference plus an
 * ordered, optional list of parameter nodes. The setters and adders make this node the parent of
 * each child they store, and take that child from its previous parent first. removeChild and
 * replaceChild are the callbacks another node uses when it takes or swaps one of these children.
 * When the parameter list becomes empty, it is stored as null rather than as an empty list. apply
 * hands the node to the matching Analysis case method.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class ACalcnIlOperation extends PIlOperation
{
    private PVariableReference _fbName_;
    /**
     * Null means no parameters. setIlParam, removeChild and replaceChild all fall back to null
     * instead of keeping an empty list, so callers of getIlParam must handle null.
     */
    private LinkedList<PIlParam> _ilParam_ = null;

    public ACalcnIlOperation()
    {
    }

    public ACalcnIlOperation(
        @SuppressWarnings("hiding") PVariableReference _fbName_,
        @SuppressWarnings("hiding") List<PIlParam> _ilParam_)
    {
        // Going through the setters, rather than assigning the fields directly, makes this node
        // the parent of each argument and detaches each argument from any parent it had before.
        setFbName(_fbName_);

        setIlParam(_ilParam_);

    }

    @Override
    public Object clone()
    {
        // The results of cloneNode and cloneList go back through the constructor, so the new node
        // becomes the parent of them through the same setter logic.
        return new ACalcnIlOperation(
            cloneNode(this._fbName_),
            cloneList(this._ilParam_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseACalcnIlOperation(this);
    }

    public PVariableReference getFbName()
    {
        return this._fbName_;
    }

    public void setFbName(PVariableReference node)
    {
        // The replaced child is unlinked first, so it no longer reports this node as its parent.
        if(this._fbName_ != null)
        {
            this._fbName_.parent(null);
        }

        if(node != null)
        {
            // A node has a single parent, so it is taken out of its current parent through that
            // parent's removeChild before it is adopted here.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._fbName_ = node;
    }

    public LinkedList<PIlParam> getIlParam()
    {
        return this._ilParam_;
    }

    public void setIlParam(List<PIlParam> list)
    {
        if(this._ilParam_ != null)
        {
            for(PIlParam old : this._ilParam_)
            {
                old.parent(null);
            }
        }

        // A null or empty argument clears the field, so setIlParam(new LinkedList<>()) makes
        // getIlParam() return null.
        if(list != null && list.size () > 0)
        {
            if (this._ilParam_ == null)
            {
                this._ilParam_ = new LinkedList<>();
            }

            // The copy is taken before clear because list may be this node's own list, for example
            // the value returned by getIlParam(). Clearing first would empty the source and lose
            // every parameter.
            List<PIlParam> params = new LinkedList<>(list);
            this._ilParam_.clear();
            this._ilParam_.addAll(params);

            for(PIlParam nodes : this._ilParam_)
            {
                if(nodes.parent() != null)
                {
                    nodes.parent().removeChild(nodes);
                }

                nodes.parent(this);
            }
        }
        else
        {
            this._ilParam_ = null;
        }
    }

    public void addIlParam(PIlParam node)
    {
        if (this._ilParam_ == null)
        {
            this._ilParam_ = new LinkedList<>();
        }

        // contains uses equals on the list. Adding a node that is already held is a no-op and
        // keeps a single entry.
        if (!this._ilParam_.contains(node))
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);

            this._ilParam_.add(node);
        }
    }

    public void addAllIlParam(Collection<? extends PIlParam> collection)
    {
        if (collection == null)
        {
            return;
        }

        if (this._ilParam_ == null)
        {
            this._ilParam_ = new LinkedList<>();
        }

        // Unlike addIlParam, this makes no duplicate check. The loop then walks the whole list and
        // re-parents only the entries whose parent is not already this node.
        this._ilParam_.addAll(collection);

        for (PIlParam nodes : this._ilParam_)
        {
            if (nodes.parent() != this)
            {
                if(nodes.parent() != null)
                {
                    nodes.parent().removeChild(nodes);
                }

                nodes.parent(this);
            }
        }
    }

    @Override
    public String toString()
    {
        return ""
            + this.nodeToString(this._fbName_)
            + this.listToString(this._ilParam_);
    }

    @Override
    void removeChild(final Node child)
    {

        // The field check compares identity, while LinkedList.remove compares with equals. Only
        // the reference is dropped; child's parent link is left for the caller to set.
        if(this._fbName_ == child)
        {
            this._fbName_ = null;

            return;
        }

        if(this._ilParam_ != null && this._ilParam_.remove(child))
        {
            if (this._ilParam_.isEmpty())
            {
                this._ilParam_ = null;
            }

            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(final Node parentNode, final Node newChild)
    {
        // The reference slot is handled by setFbName, so the old child is unlinked and the new one
        // is adopted, or the slot is cleared when newChild is null.
        if (this._fbName_ == parentNode)
        {
            setFbName((PVariableReference) newChild);

            return;
        }

        if (!(parentNode instanceof PIlParam))
        {
            throw new RuntimeException("Not a child.");
        }

        if(this._ilParam_ == null)
        {
            throw new RuntimeException("Not a child.");
        }

        int index = this._ilParam_.indexOf((PIlParam) parentNode);

        if (index == -1)
        {
            throw new RuntimeException("Not a child.");
        }

        // A PIlParam replacement keeps the old entry's position. For example, replacing the second
        // of three parameters puts the new one at index 1. A non-null newChild of any other type
        // leaves the list as it is.
        if (newChild != null)
        {
            if (newChild instanceof PIlParam)
            {
                this._ilParam_.set(index, (PIlParam) newChild);
                parentNode.parent(null);
                newChild.parent(this);
            }

            return;
        }

        // A null newChild deletes the entry. Removing the last parameter sets the list back to
        // null.
        parentNode.parent(null);

        this._ilParam_.remove(index);

        if (this._ilParam_.isEmpty())
        {
            this._ilParam_ = null;
        }
    }
}
