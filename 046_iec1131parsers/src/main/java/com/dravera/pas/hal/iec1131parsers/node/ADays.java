/*
 * Tree node with two TTkInteger children, _day_ and _fractionalPart_, kept in fields and setters
 * inherited from PDays; clone, toString, removeChild and replaceChild all handle them day first,
 * then fractional part.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class ADays
        extends PDays
{
    public ADays()
    {
        // Constructor
    }

    /**
     * Both arguments go through the inherited setters setDay and setFractionalPart; either may be
     * null.
     */
    public ADays(
            @SuppressWarnings("hiding") TTkInteger _day_,
            @SuppressWarnings("hiding") TTkInteger _fractionalPart_)
    {
        // Constructor
        setDay(_day_);

        setFractionalPart(_fractionalPart_);

    }

    @Override
    public Object clone()
    {
        return new ADays(
                cloneNode(this._day_),
                cloneNode(this._fractionalPart_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADays(this);
    }

    @Override
    public String toString()
    {
        return ""
                + toString(this._day_)
                + toString(this._fractionalPart_);
    }

    /**
     * Matching is by reference, day slot first; a node held in neither slot throws
     * RuntimeException.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._day_ == child)
        {
            this._day_ = null;
            return;
        }

        if(this._fractionalPart_ == child)
        {
            this._fractionalPart_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Each slot forwards to its setter, so a newChild that is neither null nor a TTkInteger fails
     * the cast with ClassCastException.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._day_ == oldChild)
        {
            setDay((TTkInteger) newChild);
            return;
        }

        if(this._fractionalPart_ == oldChild)
        {
            setFractionalPart((TTkInteger) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
