/*
 * IL expression node whose first-operation and operation-list fields and setters are inherited
 * from PIlExpression. This class adds only cloning, visitor dispatch, text output and child
 * bookkeeping. clone passes cloned children to the constructor, which stores them through the
 * inherited setters. removeChild and replaceChild compare by identity and throw RuntimeException
 * when the node is neither child.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * AST node ANeIlExpression, built the same way as AEqIlExpression.
 */
@SuppressWarnings("nls")
public final class ANeIlExpression extends PIlExpression
{
    public ANeIlExpression()
    {
        // Constructor
    }

    public ANeIlExpression(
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
        return new ANeIlExpression(
            cloneNode(this._firstOp_),
            cloneNode(this._ilOperationList_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseANeIlExpression(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._firstOp_)
            + toString(this._ilOperationList_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._firstOp_ == child)
        {
            // Only the field is nulled; this does not go through a setter, so the child's parent
            // link is untouched here.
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
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._firstOp_ == oldChild)
        {
            // The cast throws ClassCastException if newChild is not a PIlOperation.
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
