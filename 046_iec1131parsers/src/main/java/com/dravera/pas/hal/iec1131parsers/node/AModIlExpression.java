/*
 * Holds a first IL operation and an operation list in slots inherited from PIlExpression.
 * Construction, clone and replaceChild go through the inherited setFirstOp and setIlOperationList,
 * while removeChild clears a slot in place. apply passes the node to caseAModIlExpression.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * AST node AModIlExpression, built the same way as ADivIlExpression.
 */
public final class AModIlExpression
        extends PIlExpression
{
    public AModIlExpression()
    {
        // Constructor
    }

    public AModIlExpression(
            @SuppressWarnings("hiding") PIlOperation _firstOp_,
            @SuppressWarnings("hiding") PIlOperationList _ilOperationList_)
    {
        // Constructor
        setFirstOp(_firstOp_);

        setIlOperationList(_ilOperationList_);

    }

    /**
     * The copy is assembled from cloneNode of each slot via the constructor, so it takes the same
     * setter path as a parsed node.
     */
    @Override
    public Object clone()
    {
        return new AModIlExpression(
                cloneNode(this._firstOp_),
                cloneNode(this._ilOperationList_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAModIlExpression(this);
    }

    @Override
    public String toString()
    {
        return ""
                + toString(this._firstOp_)
                + toString(this._ilOperationList_);
    }

    /**
     * Slots are compared by reference, the first operation checked first. Only the slot is nulled,
     * and a node in neither slot throws.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._firstOp_ == child)
        {
            this._firstOp_ = null;
            return;
        }

        if(this._ilOperationList_ == child)
        {
            this._ilOperationList_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * The cast to PIlOperation or PIlOperationList throws ClassCastException if the replacement
     * has the wrong type.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._firstOp_ == oldChild)
        {
            setFirstOp((PIlOperation) newChild);
            return;
        }

        if(this._ilOperationList_ == oldChild)
        {
            setIlOperationList((PIlOperationList) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
