/*
 * Represents a hexadecimal numeric literal with three children: a qualified hex token, a qualifier
 * node and a plain hex token. Each child has a setter that orphans the previous child, pulls the
 * new one from any other parent and adopts it. The constructor and clone assign all three through
 * those setters. removeChild and replaceChild check the slots in the order qualified value,
 * qualifier, value, matching by reference.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("all")
public final class AHexNumericLiteral extends PNumericLiteral
{
    /**
     * Qualified hex token; null after the no-argument constructor, which leaves every slot null.
     */
    private TTkQualifiedHexInteger _qualifiedValue_;
    /**
     * Plain hex token slot.
     */
    private TTkHexInteger _value_;

    public AHexNumericLiteral()
    {
        // Constructor
    }

    public AHexNumericLiteral(
        @SuppressWarnings("hiding") TTkQualifiedHexInteger _qualifiedValue_,
        @SuppressWarnings("hiding") PQualifier _qualifier_,
        @SuppressWarnings("hiding") TTkHexInteger _value_)
    {
        // Constructor
        setQualifiedValue(_qualifiedValue_);

        setQualifier(_qualifier_);

        setValue(_value_);

    }

    @Override
    public Object clone()
    {
        return new AHexNumericLiteral(
            cloneNode(this._qualifiedValue_),
            cloneNode(this._qualifier_),
            cloneNode(this._value_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAHexNumericLiteral(this);
    }

    public TTkQualifiedHexInteger getQualifiedValue()
    {
        return this._qualifiedValue_;
    }

    public void setQualifiedValue(TTkQualifiedHexInteger node)
    {
        if(this._qualifiedValue_ != null)
        {
            this._qualifiedValue_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                // Detaching from the old parent first keeps two parents from holding the token; if
                // that parent is this node, the slot the token occupied is cleared.
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._qualifiedValue_ = node;
    }

    public TTkHexInteger getValue()
    {
        return this._value_;
    }

    public void setValue(TTkHexInteger node)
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
        // The text is the three children concatenated in slot order, with no separators.
        return ""
            + toString(this._qualifiedValue_)
            + toString(this._qualifier_)
            + toString(this._value_);
    }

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

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._qualifiedValue_ == oldChild)
        {
            setQualifiedValue((TTkQualifiedHexInteger) newChild);
            return;
        }

        if(this._qualifier_ == oldChild)
        {
            // newChild must be a PQualifier or null, or the cast throws ClassCastException.
            setQualifier((PQualifier) newChild);
            return;
        }

        if(this._value_ == oldChild)
        {
            setValue((TTkHexInteger) newChild);
            return;
        }

        // Reached when oldChild is none of the three slots.
        throw new RuntimeException("Not a child.");
    }

}
