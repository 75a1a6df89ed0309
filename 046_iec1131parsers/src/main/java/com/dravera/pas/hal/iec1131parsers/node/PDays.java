package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Owns the day and fractional-part integers as child nodes.
 */
public abstract class PDays extends TextNode
{
    protected TTkInteger day;
    protected TTkInteger fractionalPart;


    public TTkInteger getDay()
    {
        return this.day;
    }

    /**
     * Orphans the old node, detaches the new one from its previous parent, then adopts it. Null
     * clears the field.
     */
    public void setDay(TTkInteger node)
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


    public TTkInteger getFractionalPart()
    {
        return this.fractionalPart;
    }

    /**
     * Same reparenting rules as setDay.
     */
    public void setFractionalPart(TTkInteger node)
    {
        if (this.fractionalPart != null)
            this.fractionalPart.setParent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.setParent(this);
        }

        this.fractionalPart = node;
    }

}
