/*
 * Models a boolean literal as a single value token. setValue keeps the parent link consistent, and
 * removeChild and replaceChild detach or swap that token by reference.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ABoolLiteral extends PBoolLiteral
{
    /**
     * Boolean value token; null when unset or removed.
     */
    private TTkBooleanLiteralValue _value_;

    public ABoolLiteral()
    {
        // Constructor
    }

    public ABoolLiteral(
        @SuppressWarnings("hiding") TTkBooleanLiteralValue _value_)
    {
        // Constructor
        setValue(_value_);

    }

    @Override
    public Object clone()
    {
        return new ABoolLiteral(
            cloneNode(this._value_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseABoolLiteral(this);
    }

    public TTkBooleanLiteralValue getValue()
    {
        return this._value_;
    }

    /**
     * Unlink the old token, take the new one from any other parent, then store it; null clears the
     * value.
     */
    public void setValue(TTkBooleanLiteralValue node)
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
     * Clears the value only when given that exact token, else throws.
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
     * Goes through setValue; a token of another type fails the cast.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._value_ == oldChild)
        {
            setValue((TTkBooleanLiteralValue) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
