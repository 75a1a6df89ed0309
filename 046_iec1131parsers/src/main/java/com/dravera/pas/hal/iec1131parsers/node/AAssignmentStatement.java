/*
 * Models an assignment statement as a target variable reference and the expression assigned to it.
 * Both children are attached through setters that keep parent links consistent, and removeChild
 * and replaceChild let other nodes detach or swap them by reference. apply hands the node to an
 * Analysis visitor, and toString joins target then expression.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AAssignmentStatement extends PStatement
{
    /**
     * Assignment target; null when unset or removed.
     */
    private PVariableReference _variableReference_;
    /**
     * Assigned expression; null when unset or removed.
     */
    private PExpression _expression_;

    public AAssignmentStatement()
    {
        // Constructor
    }

    public AAssignmentStatement(
        @SuppressWarnings("hiding") PVariableReference _variableReference_,
        @SuppressWarnings("hiding") PExpression _expression_)
    {
        // Constructor
        setVariableReference(_variableReference_);

        setExpression(_expression_);

    }

    @Override
    public Object clone()
    {
        // The constructor attaches the copied children to the new statement.
        return new AAssignmentStatement(
            cloneNode(this._variableReference_),
            cloneNode(this._expression_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAAssignmentStatement(this);
    }

    public PVariableReference getVariableReference()
    {
        return this._variableReference_;
    }

    /**
     * Unlink the previous target, pull the new one from its old parent, then adopt it; null clears
     * the target.
     */
    public void setVariableReference(PVariableReference node)
    {
        if(this._variableReference_ != null)
        {
            this._variableReference_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._variableReference_ = node;
    }

    public PExpression getExpression()
    {
        return this._expression_;
    }

    /**
     * Same sequence for the expression slot, so a moved expression is never left under two
     * statements.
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
            + toString(this._variableReference_)
            + toString(this._expression_);
    }

    /**
     * Target is compared before expression, by reference; throws if the node is neither.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._variableReference_ == child)
        {
            this._variableReference_ = null;
            return;
        }

        if(this._expression_ == child)
        {
            this._expression_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Swaps through the setters, so the casts enforce PVariableReference for the target and
     * PExpression for the value.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._variableReference_ == oldChild)
        {
            setVariableReference((PVariableReference) newChild);
            return;
        }

        if(this._expression_ == oldChild)
        {
            setExpression((PExpression) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
