/*
 * Expression node that wraps one constant child and keeps that child's parent link in step with
 * its own field. The constructor, replaceChild and clone all go through setConstant, so the node
 * is set as the parent of whatever constant it holds. removeChild only clears the field; it is
 * reached from another parent's setter when the constant is moved away.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AConstantExpression extends PExpression
{
    private PConstant _constant_;

    public AConstantExpression()
    {
        // Constructor
    }

    public AConstantExpression(
        @SuppressWarnings("hiding") PConstant _constant_)
    {
        // Constructor
        setConstant(_constant_);

    }

    @Override
    public Object clone()
    {
        return new AConstantExpression(
            cloneNode(this._constant_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAConstantExpression(this);
    }

    public PConstant getConstant()
    {
        return this._constant_;
    }

    /**
     * Detaches the old constant, then takes the new one out of any former parent before adopting
     * it; passing null just clears the slot.
     */
    public void setConstant(PConstant node)
    {
        if(this._constant_ != null)
        {
            this._constant_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._constant_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._constant_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._constant_ == child)
        {
            this._constant_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._constant_ == oldChild)
        {
            setConstant((PConstant) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

}
