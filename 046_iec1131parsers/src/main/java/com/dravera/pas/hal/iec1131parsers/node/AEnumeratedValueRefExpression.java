/*
 * An expression node that wraps one PEnumeratedValueRef so it can stand where a PExpression is
 * expected, for example as an operand of an AEqExpression. The setter keeps the parent link in
 * step and takes the new child away from an earlier parent; removeChild and replaceChild are the
 * hooks used for that, and clone copies the wrapped reference into a new expression.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AEnumeratedValueRefExpression extends PExpression
{
    private PEnumeratedValueRef _enumeratedValueRef_;

    public AEnumeratedValueRefExpression()
    {
        // Constructor
    }

    public AEnumeratedValueRefExpression(
        @SuppressWarnings("hiding") PEnumeratedValueRef _enumeratedValueRef_)
    {
        // Constructor
        setEnumeratedValueRef(_enumeratedValueRef_);

    }

    @Override
    public Object clone()
    {
        return new AEnumeratedValueRefExpression(
            cloneNode(this._enumeratedValueRef_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAEnumeratedValueRefExpression(this);
    }

    public PEnumeratedValueRef getEnumeratedValueRef()
    {
        return this._enumeratedValueRef_;
    }

    /**
     * Orphans the old reference before attaching the new one; if node is already this slot's
     * value, it ends up re-parented here with no removeChild call.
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
     * Only the field is cleared; the setter that triggers this sets the child's parent itself.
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
     * Null empties the wrapper, and a non-PEnumeratedValueRef throws ClassCastException from the
     * cast.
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
