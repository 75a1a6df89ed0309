/*
 * Expression node with two PExpression children, _l_ and _r_, each linked through its own setter.
 * A setter orphans the current child, pulls the incoming node out of its previous parent through
 * that parent's removeChild, then links it here, so placing an expression here takes it out of its
 * old position. replaceChild delegates to the same setters, and clone rebuilds both children
 * through the constructor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ALTEExpression extends PExpression
{
    /**
     * Either field may be null; the no-argument constructor leaves both unset.
     */
    private PExpression _l_;
    private PExpression _r_;

    public ALTEExpression()
    {
        // Constructor
    }

    public ALTEExpression(
        @SuppressWarnings("hiding") PExpression _l_,
        @SuppressWarnings("hiding") PExpression _r_)
    {
        // Constructor
        setL(_l_);

        setR(_r_);

    }

    @Override
    public Object clone()
    {
        return new ALTEExpression(
            cloneNode(this._l_),
            cloneNode(this._r_));
    }

    /**
     * Visitor dispatch; a Switch that is not an Analysis makes the cast throw ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALTEExpression(this);
    }

    public PExpression getL()
    {
        return this._l_;
    }

    public void setL(PExpression node)
    {
        // The outgoing child is detached before the new one is linked, so it no longer reports
        // this node as its parent.
        if(this._l_ != null)
        {
            this._l_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                // Example: passing the _r_ child of another ALTEExpression makes that node clear
                // its _r_ before this node adopts the child.
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._l_ = node;
    }

    public PExpression getR()
    {
        return this._r_;
    }

    public void setR(PExpression node)
    {
        if(this._r_ != null)
        {
            this._r_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._r_ = node;
    }

    @Override
    public String toString()
    {
        // Text of _l_ followed directly by _r_; null children are passed to the inherited toString
        // helper as they are.
        return "" + toString(this._l_) + toString(this._r_);
    }

    /**
     * Drops only the reference; the setters that call this through the old parent set the new
     * parent link afterwards.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._l_ == child)
        {
            this._l_ = null;
            return;
        }

        if(this._r_ == child)
        {
            this._r_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * The casts make a newChild that is not a PExpression throw ClassCastException; a null
     * newChild just empties the matching slot.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._l_ == oldChild)
        {
            setL((PExpression) newChild);
            return;
        }

        if(this._r_ == oldChild)
        {
            setR((PExpression) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
