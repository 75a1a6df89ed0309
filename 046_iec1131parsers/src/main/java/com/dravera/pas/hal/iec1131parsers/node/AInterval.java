package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * Interval node built from four children: sign, days, daytime and millisecs.
 */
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

    /**
     * Arguments follow constructor order: sign, days, daytime, millisecs. Keep both in step.
     */
    @Override
    public Object clone()
    {
        return new AInterval(
            cloneNode(this.sign),
            cloneNode(this.days),
            cloneNode(this.daytime),
            cloneNode(this.millisecs));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAInterval(this);
    }

    /**
     * Text is joined in the same child order as the constructor.
     */
    @Override
    public String toString()
    {
        return ""
            + toString(this.sign)
            + toString(this.days)
            + toString(this.daytime)
            + toString(this.millisecs);
    }

   /**
    * Each field is compared by identity in order. Only the first match is cleared, and the removed
    * node keeps its parent link.
    */
   @Override
   void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.sign == child)
        {
            this.sign = null;
            return;
        }

        if(this.days == child)
        {
            this.days = null;
            return;
        }

        if(this.daytime == child)
        {
            this.daytime = null;
            return;
        }

        if(this.millisecs == child)
        {
            this.millisecs = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.sign == oldChild)
        {
            // A newChild of the wrong type throws ClassCastException before any field changes.
            setSign((TTkMinus) newChild);
            return;
        }

        if(this.days == oldChild)
        {
            setDays((PDays) newChild);
            return;
        }

        if(this.daytime == oldChild)
        {
            setDaytime((PDaytime) newChild);
            return;
        }

        if(this.millisecs == oldChild)
        {
            setMillisecs((PMillisecs) newChild);
            return;
        }

        // oldChild is none of the four children.
        throw new RuntimeException("Not a child.");
    }
}
