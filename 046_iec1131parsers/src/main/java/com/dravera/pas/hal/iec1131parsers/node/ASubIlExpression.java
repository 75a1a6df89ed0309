package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * IL expression: a first operation followed by an operation list.
 */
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

    /**
     * Both children are copied through the constructor, so the copy owns its own children.
     */
    @Override
    public Object clone()
    {
        return new ASubIlExpression(
            cloneNode(this.firstOp),
            cloneNode(this.ilOperationList));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASubIlExpression(this);
    }

    /**
     * The first operation is rendered before the list.
     */
    @Override
    public String toString()
    {
        return "" + toString(this.firstOp)
                + toString(this.ilOperationList);
    }

    /**
     * Children are compared by identity. Any other node is rejected with an exception.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this.firstOp == child)
        {
            this.firstOp = null;
            return;
        }

        if(this.ilOperationList == child)
        {
            this.ilOperationList = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this.firstOp == oldChild)
        {
            // Throws ClassCastException unless newChild is a PIlOperation or null.
            setFirstOp((PIlOperation) newChild);
            return;
        }

        if(this.ilOperationList == oldChild)
        {
            setIlOperationList((PIlOperationList) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
