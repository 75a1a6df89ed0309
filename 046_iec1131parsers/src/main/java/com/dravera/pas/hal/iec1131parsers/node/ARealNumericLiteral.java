/*
 * Numeric literal node split into optional parts: a PRealPpToken, a qualifier from the superclass,
 * a minus token, integral and fraction integer tokens, and an exponent that is itself a
 * PNumericLiteral, so one literal can hold another. Each part has a setter that keeps parent links
 * consistent. The constructor, clone and replaceChild all go through those setters, while
 * removeChild only nulls a field. Nothing here checks which combination of parts is present.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ARealNumericLiteral extends PNumericLiteral
{
    /**
     * Any PRealPpToken subclass can sit here, for example AQualRealPpToken.
     */
    private PRealPpToken realLitForPp;
    private TTkMinus sign;
    /**
     * integral and fraction share the type TTkInteger, so the child hooks tell them apart only by
     * reference.
     */
    private TTkInteger integral;
    private TTkInteger fraction;
    /**
     * Typed as PNumericLiteral, so another ARealNumericLiteral can be stored here and the tree
     * recurses.
     */
    private PNumericLiteral exponent;

    public ARealNumericLiteral()
    {
        // Constructor
    }

    /**
     * Setter order follows field order. Each call detaches its argument from any earlier parent,
     * so parts taken from another literal are moved here, not shared.
     */
    public ARealNumericLiteral(
        @SuppressWarnings("hiding") PRealPpToken realLitForPp,
        @SuppressWarnings("hiding") PQualifier qualifier,
        @SuppressWarnings("hiding") TTkMinus sign,
        @SuppressWarnings("hiding") TTkInteger integral,
        @SuppressWarnings("hiding") TTkInteger fraction,
        @SuppressWarnings("hiding") PNumericLiteral exponent)
    {
        // Constructor
        setRealLitForPp(realLitForPp);

        setQualifier(qualifier);

        setSign(sign);

        setIntegral(integral);

        setFraction(fraction);

        setExponent(exponent);

    }

    @Override
    public Object clone()
    {
        // Copies all six parts and lets the constructor link the copies to the new literal.
        return new ARealNumericLiteral(
            cloneNode(this.realLitForPp),
            cloneNode(this._qualifier_),
            cloneNode(this.sign),
            cloneNode(this.integral),
            cloneNode(this.fraction),
            cloneNode(this.exponent));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseARealNumericLiteral(this);
    }

    public PRealPpToken getRealLitForPp()
    {
        return this.realLitForPp;
    }

    /**
     * Unlinks the current token, removes node from its former parent through removeChild, then
     * links it here. null only clears the slot.
     */
    public void setRealLitForPp(PRealPpToken node)
    {
        if(this.realLitForPp != null)
        {
            this.realLitForPp.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.realLitForPp = node;
    }

    public TTkMinus getSign()
    {
        return this.sign;
    }

    public void setSign(TTkMinus node)
    {
        if(this.sign != null)
        {
            this.sign.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.sign = node;
    }

    public TTkInteger getIntegral()
    {
        return this.integral;
    }

    /**
     * Passing the token already stored here still works: the first step clears its parent, so no
     * removeChild runs, and it is linked back to this node.
     */
    public void setIntegral(TTkInteger node)
    {
        if(this.integral != null)
        {
            this.integral.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.integral = node;
    }

    public TTkInteger getFraction()
    {
        return this.fraction;
    }

    public void setFraction(TTkInteger node)
    {
        if(this.fraction != null)
        {
            this.fraction.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.fraction = node;
    }

    public PNumericLiteral getExponent()
    {
        return this.exponent;
    }

    /**
     * A literal moved in from another literal's exponent slot is first cleared there through that
     * literal's removeChild, then linked here.
     */
    public void setExponent(PNumericLiteral node)
    {
        if(this.exponent != null)
        {
            this.exponent.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.exponent = node;
    }

    @Override
    public String toString()
    {
        // Prints the parts in constructor order: realLitForPp, qualifier, sign, integral,
        // fraction, exponent.
        return ""
            + toString(this.realLitForPp)
            + toString(this._qualifier_)
            + toString(this.sign)
            + toString(this.integral)
            + toString(this.fraction)
            + toString(this.exponent);
    }

    /**
     * Fields are checked in declaration order and matched by reference, so the integral and
     * fraction tokens cannot be confused. Only the field is nulled; an unknown child throws
     * RuntimeException.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this.realLitForPp == child)
        {
            this.realLitForPp = null;
            return;
        }

        if(this._qualifier_ == child)
        {
            this._qualifier_ = null;
            return;
        }

        if(this.sign == child)
        {
            this.sign = null;
            return;
        }

        if(this.integral == child)
        {
            this.integral = null;
            return;
        }

        if(this.fraction == child)
        {
            this.fraction = null;
            return;
        }

        if(this.exponent == child)
        {
            this.exponent = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Each branch delegates to the matching setter, so the old part is unlinked and the new one
     * detached from its former parent. A null newChild clears the part; a wrong type fails the
     * cast with ClassCastException.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this.realLitForPp == oldChild)
        {
            setRealLitForPp((PRealPpToken) newChild);
            return;
        }

        if(this._qualifier_ == oldChild)
        {
            setQualifier((PQualifier) newChild);
            return;
        }

        if(this.sign == oldChild)
        {
            setSign((TTkMinus) newChild);
            return;
        }

        if(this.integral == oldChild)
        {
            setIntegral((TTkInteger) newChild);
            return;
        }

        if(this.fraction == oldChild)
        {
            setFraction((TTkInteger) newChild);
            return;
        }

        if(this.exponent == oldChild)
        {
            setExponent((PNumericLiteral) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

}
