/*
 * Represents an ORN instruction-list expression made of a first operation and an operation list,
 * kept in inherited fields and attached through inherited setFirstOp and setIlOperationList.
 * removeChild and replaceChild are the hooks those setters and other parents call to move a child,
 * and apply sends the node to the Analysis case for this type.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * AST node AOrnIlExpression, built the same way as AXornIlExpression.
 */
@SuppressWarnings("nls")
public final class AOrnIlExpression extends PIlExpression
{

    public AOrnIlExpression()
    {
        // Constructor
    }

    public AOrnIlExpression(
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
        // copyNode duplicates each child, and the constructor's setters make the new node their
        // parent.
        return new AOrnIlExpression(
            copyNode(this._firstOp_),
            copyNode(this._ilOperationList_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAOrnIlExpression(this);
    }

    @Override
    public String toString()
    {
        return ""
            + nodeToString(this._firstOp_)
            + nodeToString(this._ilOperationList_);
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

    /**
     * Routing through the setters detaches oldChild and adopts newChild, whereas removeChild only
     * clears the slot. An oldChild that matches neither slot raises RuntimeException.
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
