/*
 * Represents one IL expression node that holds a first operation and an operation list, both kept
 * in fields inherited from PIlExpression and changed through its setters. Analyses reach it
 * through apply. Tree edits go through removeChild and replaceChild, which match a child by
 * reference. They either clear the matching slot or pass the new node to that slot's setter, so
 * parent links stay consistent.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * AST node ALtIlExpression, built the same way as ALeIlExpression.
 */
@SuppressWarnings("nls")
public final class ALtIlExpression extends PIlExpression
{
    public ALtIlExpression()
    {
        // Constructor
    }

    public ALtIlExpression(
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
        return new ALtIlExpression(
            cloneNode(this._firstOp_),
            cloneNode(this._ilOperationList_));
    }

    /**
     * Double dispatch: the switch is cast to Analysis, so passing any other Switch raises
     * ClassCastException before a case runs.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALtIlExpression(this);
    }

    @Override
    public String toString()
    {
        return "" + toString(this._firstOp_) + toString(this._ilOperationList_);
    }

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
            // Going through the setter, rather than assigning the field, lets it release the old
            // child and re-parent newChild; a newChild of another type fails this cast.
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
