/*
 * Array initialiser element whose value is an enumerated value reference, alongside an inherited
 * integer repeat count. The reference lives in a private field guarded by its setter. clone,
 * toString, removeChild and replaceChild take the two parts in the order repeat, then value.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AEnumArrayInitElemValue extends PArrayInitElemValue
{
    /**
     * Held privately and changed only through setEnumeratedValueRef, so its parent link stays in
     * step.
     */
    private PEnumeratedValueRef enumeratedValueRef;

    public AEnumArrayInitElemValue()
    {
        // Constructor
    }

    public AEnumArrayInitElemValue(
        @SuppressWarnings("hiding") TTkInteger repeat,
        @SuppressWarnings("hiding") PEnumeratedValueRef enumeratedValueRef)
    {
        // Constructor
        setRepeat(repeat);

        // Both arguments are adopted through setters, each of which reparents its node.
        setEnumeratedValueRef(enumeratedValueRef);

    }

    @Override
    public Object clone()
    {
        return new AEnumArrayInitElemValue(
            cloneNode(this._repeat_),
            cloneNode(this.enumeratedValueRef));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAEnumArrayInitElemValue(this);
    }

    public PEnumeratedValueRef getEnumeratedValueRef()
    {
        return this.enumeratedValueRef;
    }

    /**
     * The previous reference is detached first. The incoming node is then taken out of its current
     * parent through removeChild, since skipping that would leave the old parent still holding it,
     * and only then is it linked and stored. A null node just clears the slot.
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
            + toString(this._repeat_)
            + toString(this.enumeratedValueRef);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._repeat_ == child)
        {
            this._repeat_ = null;
            return;
        }

        // This is checked by identity after the repeat count. Only the field is cleared, and the
        // child's parent link is left to the caller.
        if(this.enumeratedValueRef == child)
        {
            this.enumeratedValueRef = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._repeat_ == oldChild)
        {
            setRepeat((TTkInteger) newChild);
            return;
        }

        if(this.enumeratedValueRef == oldChild)
        {
            // Using the setter detaches newChild from its old parent and adopts it here. A node
            // that is not a PEnumeratedValueRef fails the cast before anything changes.
            setEnumeratedValueRef((PEnumeratedValueRef) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
