/*
 * Tree node with three children, hour (PHours), minute (PMinutes) and second (PSeconds), held in
 * fields and setters inherited from PDaytime. Construction, cloning, text output and child removal
 * or replacement all handle them in hour, minute, second order, and apply passes the node to
 * Analysis.caseADaytime.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class ADaytime
        extends PDaytime
{
    public ADaytime()
    {
        // Constructor
    }

    /**
     * Arguments are set hour, minute, second through the inherited setters; any of them may be
     * null.
     */
    public ADaytime(
            @SuppressWarnings("hiding") PHours _hour_,
            @SuppressWarnings("hiding") PMinutes _minute,
            @SuppressWarnings("hiding") PSeconds _second)
    {
        // Constructor
        setHour(_hour_);

        setMinute(_minute);

        setSecond(_second);

    }

    @Override
    public Object clone()
    {
        return new ADaytime(
                cloneNode(this.hour),
                cloneNode(this.minute),
                cloneNode(this.second));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADaytime(this);
    }

    @Override
    public String toString()
    {
        return ""
                + toString(this.hour)
                + toString(this.minute)
                + toString(this.second);
    }

    /**
     * Each slot is compared by reference and cleared on the first match; a node that is none of
     * the three throws RuntimeException.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this.hour == child)
        {
            this.hour = null;
            return;
        }

        if(this.minute == child)
        {
            this.minute = null;
            return;
        }

        if(this.second == child)
        {
            this.second = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Delegates to the matching setter, casting newChild to that slot's type, so a wrong type
     * throws ClassCastException and null is passed on unchanged.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this.hour == oldChild)
        {
            setHour((PHours) newChild);
            return;
        }

        if(this.minute == oldChild)
        {
            setMinute((PMinutes) newChild);
            return;
        }

        if(this.second == oldChild)
        {
            setSecond((PSeconds) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
