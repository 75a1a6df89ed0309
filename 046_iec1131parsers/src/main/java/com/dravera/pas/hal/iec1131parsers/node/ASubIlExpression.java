/*
 * Holds a first instruction list operation followed by a list of further operations, both as
 * inherited single children set through inherited setters. clone, toString, removeChild and
 * replaceChild handle them in that order.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class ASubIlExpression extends PIlExpression
{

    public ASubIlExpression()
    {
        // Constructor
    }

    public ASubIlExpression(
        @SuppressWarnings("hiding") PIlOperation firstOp,
        @SuppressWarnings("hiding") PIlOperationList ilOperationList)
    {
        // Constructor
        setFirstOp(firstOp);

        setIlOperationList(ilOperationList);

    }

    @Override
    public Object clone()
    {
        return new ASubIlExpression(
            cloneNode(this._firstOp_),
            cloneNode(this._ilOperationList_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASubIlExpression(this);
    }

    @Override
    public String toString()
    {
        return "" + toString(this._firstOp_)
                + toString(this._ilOperationList_);
    }

    /**
     * Each child is compared by identity in field order; a node matching neither throws
     * RuntimeException.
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

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._firstOp_ == oldChild)
        {
            // The casts in this method throw ClassCastException when newChild has the wrong type;
            // null is accepted and clears the slot through the setter.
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
