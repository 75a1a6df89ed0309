/*
 * Represents a node with a single expression child. setExpression keeps parent links consistent,
 * and the constructor, clone and replaceChild all route through it, so an expression taken from
 * another node is unlinked there first; apply dispatches to an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class ANotExpression extends PExpression
{
    private PExpression _expression_;

    public ANotExpression()
    {
        // Constructor
    }

    public ANotExpression(
        @SuppressWarnings("hiding") PExpression _expression_)
    {
        // Constructor
        setExpression(_expression_);

    }

    @Override
    public Object clone()
    {
        return new ANotExpression(
            cloneNode(this._expression_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseANotExpression(this);
    }

    public PExpression getExpression()
    {
        return this._expression_;
    }

    /**
     * Order matters: the old child is released, the new one removed from its current parent, then
     * adopted. Null empties the slot.
     */
    public void setExpression(PExpression node)
    {
        if(this._expression_ != null)
        {
            this._expression_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._expression_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._expression_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._expression_ == child)
        {
            this._expression_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * The replacement goes through the setter; null clears it and a non-PExpression fails the
     * cast.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._expression_ == oldChild)
        {
            setExpression((PExpression) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
