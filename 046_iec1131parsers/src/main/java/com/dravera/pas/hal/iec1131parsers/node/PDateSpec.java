/*
 * Abstract date node with three children, year, month and day, each held in one field and set
 * through the same single-child routine.
 */
package com.dravera.pas.hal.iec1131parsers.node;

public abstract class PDateSpec extends TextNode
{
    protected TTkInteger year;
    protected TTkInteger month;
    protected PDays day;


    public TTkInteger getYear()
    {
        return this.year;
    }

    /**
     * Releases the old year first, then takes the new node off its previous parent before storing
     * it. Passing null only clears the slot.
     */
    public void setYear(TTkInteger node)
    {
        if (this.year != null)
            this.year.setParent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.setParent(this);
        }

        this.year = node;
    }


    public TTkInteger getMonth()
    {
        return this.month;
    }

    public void setMonth(TTkInteger node)
    {
        if (this.month != null)
            this.month.setParent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.setParent(this);
        }

        this.month = node;
    }


    public PDays getDay()
    {
        return this.day;
    }

    /**
     * The day is a PDays node rather than a TTkInteger, so it can carry a fractional part.
     */
    public void setDay(PDays node)
    {
        if (this.day != null)
            this.day.setParent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.setParent(this);
        }

        this.day = node;
    }

}
