/*
 * Date specification node made of year and month integer tokens and a day part, all held in
 * inherited fields with inherited setters. Constructor and clone fill the three slots in year,
 * month, day order, removeChild clears whichever slot holds the child, and replaceChild hands the
 * new child to the matching setter after a cast to that slot's type.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ADateSpec extends PDateSpec
{

    public ADateSpec()
    {
        // Constructor
    }

    public ADateSpec(
        @SuppressWarnings("hiding") TTkInteger year,
        @SuppressWarnings("hiding") TTkInteger month,
        @SuppressWarnings("hiding") PDays day)
    {
        // Constructor
        setYear(year);

        setMonth(month);

        setDay(day);

    }

    @Override
    public Object clone()
    {
        return new ADateSpec(
            cloneNode(this.year),
            cloneNode(this.month),
            cloneNode(this.day));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADateSpec(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.year)
            + toString(this.month)
            + toString(this.day);
    }

    /**
     * Clears the slot but not the child's parent link, which the caller resets; a node found in
     * none of the three slots causes a RuntimeException.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this.year == child)
        {
            this.year = null;
            return;
        }

        if(this.month == child)
        {
            this.month = null;
            return;
        }

        if(this.day == child)
        {
            this.day = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Year and month share a type, so only identity decides which of them is replaced.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this.year == oldChild)
        {
            setYear((TTkInteger) newChild);
            return;
        }

        if(this.month == oldChild)
        {
            setMonth((TTkInteger) newChild);
            return;
        }

        if(this.day == oldChild)
        {
            setDay((PDays) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

}
