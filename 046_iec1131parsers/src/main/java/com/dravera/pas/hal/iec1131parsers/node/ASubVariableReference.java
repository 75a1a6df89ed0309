/*
 * Holds a variable reference built from three optional children: an inner variable reference, a
 * struct element reference, and a second variable reference. Each child has its own setter that
 * orphans the previous child and detaches the new one from its old parent before adopting it. The
 * constructor, clone, toString, removeChild and replaceChild all handle the children in the same
 * order: variable reference, field, then foreign variable.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class ASubVariableReference extends PVariableReference
{
    /**
     * May hold another reference of the same kind, so references can nest.
     */
    private PVariableReference variableReference;
    private PStructElemRef field;
    private PVariableReference foreignPouVar;

    public ASubVariableReference()
    {
        // Constructor
    }

    public ASubVariableReference(
        @SuppressWarnings("hiding") PVariableReference variableReference,
        @SuppressWarnings("hiding") PStructElemRef field,
        @SuppressWarnings("hiding") PVariableReference foreignPouVar)
    {
        // Constructor
        setVariableReference(variableReference);

        setField(field);

        setForeignPouVar(foreignPouVar);

    }

    @Override
    public Object clone()
    {
        // Each child is cloned and passed to the full constructor, whose setters make the copies
        // children of the new node.
        return new ASubVariableReference(
            cloneNode(this.variableReference),
            cloneNode(this.field),
            cloneNode(this.foreignPouVar));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASubVariableReference(this);
    }

    public PVariableReference getVariableReference()
    {
        return this.variableReference;
    }

    /**
     * Clears the old child's parent, detaches the new node from its current parent, then adopts
     * it; null just empties the slot. Because the parent is cleared before the check, setting the
     * node already held here causes no removeChild call.
     */
    public void setVariableReference(PVariableReference node)
    {
        if(this.variableReference != null)
        {
            this.variableReference.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.variableReference = node;
    }

    public PStructElemRef getField()
    {
        return this.field;
    }

    /**
     * Same steps as setVariableReference, for the struct element reference.
     */
    public void setField(PStructElemRef node)
    {
        if(this.field != null)
        {
            this.field.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.field = node;
    }

    public PVariableReference getForeignPouVar()
    {
        return this.foreignPouVar;
    }

    /**
     * A node already held here as variableReference is detached through this node's removeChild,
     * which clears variableReference first, so one node never fills both reference slots.
     */
    public void setForeignPouVar(PVariableReference node)
    {
        if(this.foreignPouVar != null)
        {
            this.foreignPouVar.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.foreignPouVar = node;
    }

    @Override
    public String toString()
    {
        // Text form is the three children's text in constructor order.
        return "" + toString(this.variableReference)
                + toString(this.field)
                + toString(this.foreignPouVar);
    }

    /**
     * Identity checks run in field order and stop at the first match; a node matching none throws
     * RuntimeException.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this.variableReference == child)
        {
            this.variableReference = null;
            return;
        }

        if(this.field == child)
        {
            this.field = null;
            return;
        }

        if(this.foreignPouVar == child)
        {
            this.foreignPouVar = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this.variableReference == oldChild)
        {
            // Each branch goes through the matching setter, so the new node leaves its old parent;
            // a mismatched type fails the cast with ClassCastException.
            setVariableReference((PVariableReference) newChild);
            return;
        }

        if(this.field == oldChild)
        {
            setField((PStructElemRef) newChild);
            return;
        }

        if(this.foreignPouVar == oldChild)
        {
            setForeignPouVar((PVariableReference) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
