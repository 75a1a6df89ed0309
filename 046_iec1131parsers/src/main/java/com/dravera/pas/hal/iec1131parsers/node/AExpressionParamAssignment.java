/*
 * A parameter-assignment node whose single child is a PExpression value, visited through the
 * Analysis case for this class. The setter orphans the previous value and takes the new expression
 * away from any earlier parent; removeChild and replaceChild are the hooks for that, and clone
 * copies the value into a fresh assignment.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AExpressionParamAssignment extends PParamAssignment
{
    private PExpression _value_;

    public AExpressionParamAssignment()
    {
        // Constructor
    }

    public AExpressionParamAssignment(
        @SuppressWarnings("hiding") PExpression _value_)
    {
        // Constructor
        setValue(_value_);

    }

    @Override
    public Object clone()
    {
        return new AExpressionParamAssignment(
            cloneNode(this._value_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAExpressionParamAssignment(this);
    }

    public PExpression getValue()
    {
        return this._value_;
    }

    /**
     * Example: passing an expression that is currently the _r_ of an AEqExpression sets that
     * node's _r_ to null before this assignment takes the expression as its parent.
     */
    public void setValue(PExpression node)
    {
        if(this._value_ != null)
        {
            this._value_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._value_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._value_);
    }

    /**
     * Clears only the field; whoever triggers the removal sets the expression's new parent.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._value_ == child)
        {
            this._value_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * A null newChild leaves the assignment with no value; a non-PExpression throws
     * ClassCastException from the cast.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._value_ == oldChild)
        {
            setValue((PExpression) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
