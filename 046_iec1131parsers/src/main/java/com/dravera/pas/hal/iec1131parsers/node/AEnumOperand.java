/*
 * Operand node for an enumerated value, wrapping a single enumerated value reference. A private
 * field holds the reference, and its setter keeps the parent link two-way. The remaining methods
 * clone, print, visit, and detach or swap that one child.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AEnumOperand extends POperand
{
    /**
     * The only child, which is null when unset or after removal.
     */
    private PEnumeratedValueRef enumeratedValueRef;

    public AEnumOperand()
    {
        // Constructor
    }

    public AEnumOperand(
        @SuppressWarnings("hiding") PEnumeratedValueRef enumeratedValueRef)
    {
        // Constructor
        setEnumeratedValueRef(enumeratedValueRef);

    }

    @Override
    public Object clone()
    {
        return new AEnumOperand(
            cloneNode(this.enumeratedValueRef));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAEnumOperand(this);
    }

    public PEnumeratedValueRef getEnumeratedValueRef()
    {
        return this.enumeratedValueRef;
    }

    /**
     * The setter detaches the current reference and removes node from any former parent before
     * linking it here. Without that removal the same reference would be a child of two nodes. Null
     * empties the operand.
     */
    public void setEnumeratedValueRef(PEnumeratedValueRef node)
    {
        if(this.enumeratedValueRef != null)
        {
            this.enumeratedValueRef.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.enumeratedValueRef = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.enumeratedValueRef);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.enumeratedValueRef == child)
        {
            // Only the field is cleared. setEnumeratedValueRef relies on this when it moves the
            // node to another parent and then sets the new link itself.
            this.enumeratedValueRef = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.enumeratedValueRef == oldChild)
        {
            // This reuses the setter, so the replacement is unhooked from its old parent and a
            // null newChild empties the operand.
            setEnumeratedValueRef((PEnumeratedValueRef) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
