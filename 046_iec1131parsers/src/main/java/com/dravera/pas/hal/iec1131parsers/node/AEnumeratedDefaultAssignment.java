/*
 * A syntax-tree node whose only child is a PEnumeratedValueRef, reached through apply by the
 * Analysis visitor's matching case. The setter detaches the previous child and moves the new one
 * out of any earlier parent; removeChild and replaceChild are the hooks other nodes use to keep
 * the parent links consistent. clone rebuilds the node through the constructor so the copied child
 * is parented to the copy.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AEnumeratedDefaultAssignment extends PDefaultAssignment
{
    private PEnumeratedValueRef _enumeratedValueRef_;

    public AEnumeratedDefaultAssignment()
    {
        // Constructor
    }

    public AEnumeratedDefaultAssignment(
        @SuppressWarnings("hiding") PEnumeratedValueRef _enumeratedValueRef_)
    {
        // Constructor
        setEnumeratedValueRef(_enumeratedValueRef_);

    }

    @Override
    public Object clone()
    {
        return new AEnumeratedDefaultAssignment(
            cloneNode(this._enumeratedValueRef_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAEnumeratedDefaultAssignment(this);
    }

    public PEnumeratedValueRef getEnumeratedValueRef()
    {
        return this._enumeratedValueRef_;
    }

    /**
     * Orphans the current child, takes node away from its previous parent, then parents and stores
     * it; null just empties the slot.
     */
    public void setEnumeratedValueRef(PEnumeratedValueRef node)
    {
        if(this._enumeratedValueRef_ != null)
        {
            this._enumeratedValueRef_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._enumeratedValueRef_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._enumeratedValueRef_);
    }

    /**
     * Clears only the reference; the child's parent link is left for the caller, as the setters
     * reset it right after calling this.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._enumeratedValueRef_ == child)
        {
            this._enumeratedValueRef_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Delegates to the setter, so a null newChild empties the slot and a wrong type throws
     * ClassCastException from the cast.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._enumeratedValueRef_ == oldChild)
        {
            setEnumeratedValueRef((PEnumeratedValueRef) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
