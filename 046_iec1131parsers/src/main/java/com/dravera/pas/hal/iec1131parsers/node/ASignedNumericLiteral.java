/*
 * Represents a numeric literal that may carry a qualified signed-integer token, a minus sign, a
 * type qualifier and an integer value. The three token fields live here, while the qualifier slot
 * is inherited and set through setQualifier. The token setters, used by the constructor, clone and
 * replaceChild, detach each child from its former parent and then link it to this node.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ASignedNumericLiteral extends PNumericLiteral
{
    /**
     * Each of these three may be null independently; none of the methods shown requires any
     * particular one of them to be set.
     */
    private TTkQualifiedSignedInteger qualifiedValue;
    private TTkMinus sign;
    private TTkInteger value;

    public ASignedNumericLiteral()
    {
        // Constructor
    }

    /**
     * Attaches the four children in field order; null arguments leave their slots empty.
     */
    public ASignedNumericLiteral(
        @SuppressWarnings("hiding") TTkQualifiedSignedInteger qualifiedValue,
        @SuppressWarnings("hiding") TTkMinus sign,
        @SuppressWarnings("hiding") PQualifier qualifier,
        @SuppressWarnings("hiding") TTkInteger value)
    {
        // Constructor
        setQualifiedValue(qualifiedValue);

        setSign(sign);

        setQualifier(qualifier);

        setValue(value);

    }

    @Override
    public Object clone()
    {
        // Built from cloneNode results, since handing the original tokens to the constructor would
        // strip them from this literal through the token setters.
        return new ASignedNumericLiteral(
            cloneNode(this.qualifiedValue),
            cloneNode(this.sign),
            cloneNode(this._qualifier_),
            cloneNode(this.value));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASignedNumericLiteral(this);
    }

    public TTkQualifiedSignedInteger getQualifiedValue()
    {
        return this.qualifiedValue;
    }

    public void setQualifiedValue(TTkQualifiedSignedInteger node)
    {
        if(this.qualifiedValue != null)
        {
            this.qualifiedValue.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.qualifiedValue = node;
    }

    public TTkMinus getSign()
    {
        return this.sign;
    }

    /**
     * Same sequence as setQualifiedValue: release the old sign, remove node from its previous
     * parent, then adopt it. Passing null just drops the minus token.
     */
    public void setSign(TTkMinus node)
    {
        if(this.sign != null)
        {
            this.sign.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.sign = node;
    }

    public TTkInteger getValue()
    {
        return this.value;
    }

    public void setValue(TTkInteger node)
    {
        if(this.value != null)
        {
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
        // Concatenates the children in the order qualifiedValue, sign, qualifier, value, passing
        // each through the inherited toString helper.
        return ""
            + toString(this.qualifiedValue)
            + toString(this.sign)
            + toString(this._qualifier_)
            + toString(this.value);
    }

    /**
     * Fields are compared by identity in the order qualifiedValue, sign, qualifier, value; the
     * first match is nulled, and a node matching none throws RuntimeException.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.qualifiedValue == child)
        {
            this.qualifiedValue = null;
            return;
        }

        if(this.sign == child)
        {
            this.sign = null;
            return;
        }

        if(this._qualifier_ == child)
        {
            this._qualifier_ = null;
            return;
        }

        if(this.value == child)
        {
            this.value = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Each branch calls the slot's setter with a cast, so a replacement of the wrong kind throws
     * ClassCastException before any link changes.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.qualifiedValue == oldChild)
        {
            setQualifiedValue((TTkQualifiedSignedInteger) newChild);
            return;
        }

        if(this.sign == oldChild)
        {
            setSign((TTkMinus) newChild);
            return;
        }

        if(this._qualifier_ == oldChild)
        {
            setQualifier((PQualifier) newChild);
            return;
        }

        if(this.value == oldChild)
        {
            setValue((TTkInteger) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
