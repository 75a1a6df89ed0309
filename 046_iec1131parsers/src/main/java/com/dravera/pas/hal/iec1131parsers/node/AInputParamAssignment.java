/*
 * Tree node assigning a value expression to an input variable reference. Two setters keep each
 * child's parent link pointing here and remove it from any previous parent. removeChild and
 * replaceChild check the variable slot before the value slot, and throw when neither holds the
 * node.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AInputParamAssignment extends PParamAssignment
{
    private PVariableReference inp;
    private PExpression value;

    public AInputParamAssignment()
    {
        // Constructor
    }

    public AInputParamAssignment(
        @SuppressWarnings("hiding") PVariableReference inp,
        @SuppressWarnings("hiding") PExpression value)
    {
        // Constructor
        setInp(inp);

        setValue(value);

    }

    @Override
    public Object clone()
    {
        return new AInputParamAssignment(
            cloneNode(this.inp),
            cloneNode(this.value));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAInputParamAssignment(this);
    }

    public PVariableReference getInp()
    {
        return this.inp;
    }

    public void setInp(PVariableReference node)
    {
        // Detach the outgoing variable reference first.
        if(this.inp != null)
        {
            this.inp.setParent(null);
        }

        if(node != null)
        {
            // Take the node away from its old parent so it is never held in two places.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.inp = node;
    }

    public PExpression getValue()
    {
        return this.value;
    }

    public void setValue(PExpression node)
    {
        if(this.value != null)
        {
            // Same detach step for the value expression.
            this.value.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.value = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.inp)
            + toString(this.value);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.inp == child)
        {
            // Only the field is cleared. The caller gives the child its new parent.
            this.inp = null;
            return;
        }

        if(this.value == child)
        {
            this.value = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.inp == oldChild)
        {
            // The cast throws for a non-null newChild of the wrong type, while null clears the
            // slot through the setter.
            setInp((PVariableReference) newChild);
            return;
        }

        if(this.value == oldChild)
        {
            setValue((PExpression) newChild);
            return;
        }

        // Reached when oldChild is neither the variable reference nor the value.
        throw new RuntimeException("Not a child.");
    }
}
