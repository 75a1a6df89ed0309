/*
 * Represents an OR instruction-list expression as a first operation followed by an operation list.
 * Both are kept in inherited fields and attached through inherited setters. removeChild and
 * replaceChild keep each child's parent link pointing here when a child is taken out or swapped,
 * and apply hands the node to an Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * AST node AOrIlExpression, built the same way as AXorIlExpression.
 */
@SuppressWarnings("nls")
public final class AOrIlExpression extends PIlExpression
{

    public AOrIlExpression()
    {
        // Constructor
    }

    public AOrIlExpression(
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
        // The copies are re-attached through the two-argument constructor, so the new node becomes
        // their parent.
        return new AOrIlExpression(
            copyNode(this._firstOp_),
            copyNode(this._ilOperationList_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAOrIlExpression(this);
    }

    @Override
    public String toString()
    {
        return ""
            + nodeToString(this._firstOp_)
            + nodeToString(this._ilOperationList_);
    }

    /**
     * Matches by identity and only clears the slot; the child's parent link is left for the
     * calling setter to reset.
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
