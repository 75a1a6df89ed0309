/*
 * An IL expression node whose two children, a first operation and an operation list, live in
 * inherited fields set through inherited setters. This class adds dispatch to an Analysis visitor,
 * copying, and text output. It also supplies the removal and replacement hooks that the tree's
 * setters call on a child's former parent.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AGeIlExpression extends PIlExpression
{
    public AGeIlExpression()
    {
        // Constructor
    }

    public AGeIlExpression(
        @SuppressWarnings("hiding") PIlOperation _firstOp_,
        @SuppressWarnings("hiding") PIlOperationList _ilOperationList_)
    {
        // Constructor
        setFirstOp(_firstOp_);

        setIlOperationList(_ilOperationList_);

    }

    @Override
    public Object clone()
    {
        // Both children are copied first, and the constructor's setters then adopt the copies.
        return new AGeIlExpression(
            cloneNode(this._firstOp_),
            cloneNode(this._ilOperationList_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAGeIlExpression(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._firstOp_)
            + toString(this._ilOperationList_);
    }

    /**
     * Matches by reference in field order; a node that is neither child throws RuntimeException.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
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
     * Routing through setFirstOp or setIlOperationList keeps the parent links right; a non-null
     * newChild of the wrong type fails its cast.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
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
