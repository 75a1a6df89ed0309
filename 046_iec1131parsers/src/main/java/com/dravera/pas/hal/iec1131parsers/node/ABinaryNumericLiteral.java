/*
 * Models a binary integer literal that carries a qualified value token, a qualifier and a plain
 * value token as children, with the qualifier an inherited field. Each child is attached through a
 * setter that keeps parent links consistent. removeChild and replaceChild detach or swap a child
 * by reference, and toString joins the three in field order.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ABinaryNumericLiteral extends PNumericLiteral
{
    /**
     * Token for the qualified form of the binary integer; null when absent.
     */
    private TTkQualifiedBinaryInteger _qualifiedValue_;
    /**
     * Token for the plain binary integer; null when absent.
     */
    private TTkBinaryInteger _value_;

    public ABinaryNumericLiteral()
    {
        // Constructor
    }

    /**
     * Any argument may be null; each setter then just leaves its slot empty.
     */
    public ABinaryNumericLiteral(
        @SuppressWarnings("hiding") TTkQualifiedBinaryInteger _qualifiedValue_,
        @SuppressWarnings("hiding") PQualifier _qualifier_,
        @SuppressWarnings("hiding") TTkBinaryInteger _value_)
    {
        // Constructor
        setQualifiedValue(_qualifiedValue_);

        setQualifier(_qualifier_);

        setValue(_value_);

    }

    @Override
    public Object clone()
    {
        // Clones all three slots, null ones included, and rebuilds through the constructor.
        return new ABinaryNumericLiteral(
            cloneNode(this._qualifiedValue_),
            cloneNode(this._qualifier_),
            cloneNode(this._value_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseABinaryNumericLiteral(this);
    }

    public TTkQualifiedBinaryInteger getQualifiedValue()
    {
        return this._qualifiedValue_;
    }

    /**
     * Detaches the current qualified token, removes the new one from any former parent, then
     * adopts it.
     */
    public void setQualifiedValue(TTkQualifiedBinaryInteger node)
    {
        if(this._qualifiedValue_ != null)
        {
            this._qualifiedValue_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._qualifiedValue_ = node;
    }

    public TTkBinaryInteger getValue()
    {
        return this._value_;
    }

    /**
     * The same adoption steps for the plain value token.
     */
    public void setValue(TTkBinaryInteger node)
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
        // Concatenates the children in slot order: qualified value, qualifier, value.
        return ""
            + toString(this._qualifiedValue_)
            + toString(this._qualifier_)
            + toString(this._value_);
    }

    /**
     * Clears the first slot holding this exact node; throws if none does.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._qualifiedValue_ == child)
        {
            this._qualifiedValue_ = null;
            return;
        }

        if(this._qualifier_ == child)
        {
            this._qualifier_ = null;
            return;
        }

        if(this._value_ == child)
        {
            this._value_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Each slot's setter handles the parent links, and its cast rejects a token of the wrong kind.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._qualifiedValue_ == oldChild)
        {
            setQualifiedValue((TTkQualifiedBinaryInteger) newChild);
            return;
        }

        if(this._qualifier_ == oldChild)
        {
            setQualifier((PQualifier) newChild);
            return;
        }

        if(this._value_ == oldChild)
        {
            setValue((TTkBinaryInteger) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
