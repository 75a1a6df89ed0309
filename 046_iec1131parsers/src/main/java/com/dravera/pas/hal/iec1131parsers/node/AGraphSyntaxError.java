/*
 * Represents a syntax-error tree node that holds two identifier tokens, a code and a position id,
 * and keeps their parent links consistent as they are set, replaced or removed. The constructor
 * routes both values through the setters, so each token is detached from any prior parent and then
 * adopted by this node. clone rebuilds the node the same way, and apply hands it to an Analysis
 * visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("all")
public final class AGraphSyntaxError extends PSyntaxError
{
    /**
     * Position identifier; null when unset or after removeChild detaches it.
     */
    private TTkIdentifier _posId_;

    public AGraphSyntaxError()
    {
        // Constructor
    }

    public AGraphSyntaxError(
        @SuppressWarnings("hiding") TTkIdentifier _code_,
        @SuppressWarnings("hiding") TTkIdentifier _posId_)
    {
        // Constructor
        setCode(_code_);

        setPosId(_posId_);

    }

    @Override
    public Object clone()
    {
        return new AGraphSyntaxError(
            cloneNode(this._code_),
            cloneNode(this._posId_));
    }

    /**
     * Double dispatch: the switch is cast to Analysis and the case method for this class runs, so
     * a Switch that is not an Analysis throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAGraphSyntaxError(this);
    }

    public TTkIdentifier getPosId()
    {
        return this._posId_;
    }

    public void setPosId(TTkIdentifier node)
    {
        // The replaced token is orphaned first, so it no longer reports this node as its parent.
        if(this._posId_ != null)
        {
            this._posId_.setParent(null);
        }

        if(node != null)
        {
            // A token has a single parent link, so it is pulled out of its previous holder before
            // this node adopts it.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._posId_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._code_)
            + toString(this._posId_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._code_ == child)
        {
            this._code_ = null;
            return;
        }

        if(this._posId_ == child)
        {
            this._posId_ = null;
            return;
        }

        // Reached when child is neither field; the match is by reference, so an equal but distinct
        // token also ends here.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._code_ == oldChild)
        {
            setCode((TTkIdentifier) newChild);
            return;
        }

        if(this._posId_ == oldChild)
        {
            setPosId((TTkIdentifier) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

}
