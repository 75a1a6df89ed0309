/*
 * Time interval node built from up to four children: a minus sign token, days, daytime and
 * milliseconds, all held in inherited fields. The constructor and clone pass them in that order,
 * and toString joins their text in the same order. removeChild and replaceChild test each field by
 * identity in turn, stop at the first match, and throw when none matches.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AInterval extends PInterval
{
    public AInterval()
    {
        // Constructor
    }

    public AInterval(
        @SuppressWarnings("hiding") TTkMinus _sign_,
        @SuppressWarnings("hiding") PDays _days_,
        @SuppressWarnings("hiding") PDaytime _daytime_,
        @SuppressWarnings("hiding") PMillisecs _millisecs_)
    {
        // Constructor
        setSign(_sign_);

        setDays(_days_);

        setDaytime(_daytime_);

        setMillisecs(_millisecs_);

    }

    @Override
    public Object clone()
    {
        // Each part goes through cloneNode and is attached by the four-argument constructor.
        return new AInterval(
            cloneNode(this._sign_),
            cloneNode(this._days_),
            cloneNode(this._daytime_),
            cloneNode(this._millisecs_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAInterval(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._sign_)
            + toString(this._days_)
            + toString(this._daytime_)
            + toString(this._millisecs_);
    }

   @Override
   void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._sign_ == child)
        {
            this._sign_ = null;
            return;
        }

        if(this._days_ == child)
        {
            this._days_ = null;
            return;
        }

        if(this._daytime_ == child)
        {
            this._daytime_ = null;
            return;
        }

        if(this._millisecs_ == child)
        {
            this._millisecs_ = null;
            return;
        }

        // A node that is none of the four parts gets this exception, so callers must pass the
        // exact instance held, not an equal copy.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._sign_ == oldChild)
        {
            // The cast throws ClassCastException if newChild is not a minus token; a null newChild
            // passes the cast and is handed to setSign.
            setSign((TTkMinus) newChild);
            return;
        }

        if(this._days_ == oldChild)
        {
            setDays((PDays) newChild);
            return;
        }

        if(this._daytime_ == oldChild)
        {
            setDaytime((PDaytime) newChild);
            return;
        }

        if(this._millisecs_ == oldChild)
        {
            setMillisecs((PMillisecs) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
