/*
 * Wraps an instruction-list expression so it can stand where an operation is expected, holding it
 * as the single child _ilExpression_. setIlExpression orphans the previous expression, detaches
 * the new one from any other parent and adopts it, and both the constructor and clone use it.
 * apply dispatches to the Analysis visitor, and removeChild and replaceChild act only on that one
 * child.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("all")
public final class AIlExpressionIlOperation extends PIlOperation
{
    /**
     * Null until set or after removeChild.
     */
    private PIlExpression _ilExpression_;

    public AIlExpressionIlOperation()
    {
        // Constructor
    }

    public AIlExpressionIlOperation(
        @SuppressWarnings("hiding") PIlExpression _ilExpression_)
    {
        // Constructor
        setIlExpression(_ilExpression_);

    }

    @Override
    public Object clone()
    {
        return new AIlExpressionIlOperation(
            cloneNode(this._ilExpression_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAIlExpressionIlOperation(this);
    }

    public PIlExpression getIlExpression()
    {
        return this._ilExpression_;
    }

    public void setIlExpression(PIlExpression node)
    {
        if(this._ilExpression_ != null)
        {
            this._ilExpression_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                // The expression is removed from its former parent first, so it is held by one
                // parent at a time.
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._ilExpression_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._ilExpression_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._ilExpression_ == child)
        {
            this._ilExpression_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._ilExpression_ == oldChild)
        {
            setIlExpression((PIlExpression) newChild);
            return;
        }

        // Thrown when oldChild is not the current expression, compared by reference.
        throw new RuntimeException("Not a child.");
    }

}
