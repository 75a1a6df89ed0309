/*
 * Represents an hours component with an hour integer token and a fractional-part token, held in
 * _hour_ and _fractionalPart_. Construction and clone go through setHour and setFractionalPart,
 * and apply hands the node to the Analysis visitor. removeChild and replaceChild let a child
 * detach or swap itself by reference match.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("all")
public final class AHours extends PHours
{

    public AHours()
    {
        // Constructor
    }

    public AHours(
        @SuppressWarnings("hiding") TTkInteger _hour_,
        @SuppressWarnings("hiding") TTkInteger _fractionalPart_)
    {
        // Constructor
        setHour(_hour_);

        setFractionalPart(_fractionalPart_);

    }

    @Override
    public Object clone()
    {
        return new AHours(
            cloneNode(this._hour_),
            cloneNode(this._fractionalPart_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAHours(this);
    }

    @Override
    public String toString()
    {
        // The hour text is followed directly by the fractional text, with no separator.
        return ""
            + toString(this._hour_)
            + toString(this._fractionalPart_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._hour_ == child)
        {
            this._hour_ = null;
            return;
        }

        if(this._fractionalPart_ == child)
        {
            this._fractionalPart_ = null;
            return;
        }

        // Thrown when child is neither token.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._hour_ == oldChild)
        {
            // The cast accepts a null newChild, which is passed to setHour as is.
            setHour((TTkInteger) newChild);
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
