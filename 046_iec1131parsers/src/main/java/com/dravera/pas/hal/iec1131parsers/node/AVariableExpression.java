/*
 * Expression node that wraps one variable reference. setVariableReference is the only place the
 * reference is linked in, and the constructor and replaceChild use it, while clone rebuilds
 * through the constructor. removeChild just nulls the field when the reference is claimed by
 * another node.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AVariableExpression extends PExpression
{
    private PVariableReference _variableReference_;

    public AVariableExpression()
    {
    }

    public AVariableExpression(
        @SuppressWarnings("hiding") PVariableReference _variableReference_)
    {
        // Constructor
        setVariableReference(_variableReference_);

    }

    @Override
    public Object clone()
    {
        return new AVariableExpression(
            cloneNode(this._variableReference_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAVariableExpression(this);
    }

    public PVariableReference getVariableReference()
    {
        return this._variableReference_;
    }

    /**
     * Moving a reference that belongs to another node makes that node's removeChild drop it first;
     * for example, passing the reference held by an AVariableOperand leaves that operand's field
     * null before this node claims it.
     */
    public void setVariableReference(PVariableReference node)
    {
        if (this._variableReference_ != null)
        {
            this._variableReference_.parent(null);
        }

        if (node != null)
        {
            if (node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._variableReference_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._variableReference_);
    }

    /**
     * Identity check; any node other than the current reference throws.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if (this._variableReference_ == child)
        {
            this._variableReference_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * The cast precedes the setter, so a wrong-typed newChild throws with the field unchanged,
     * while null empties it.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if (this._variableReference_ == oldChild)
        {
            setVariableReference((PVariableReference) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
