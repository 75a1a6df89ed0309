package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Owns the hour and fractional-part integers as child nodes.
 */
public abstract class PHours extends TextNode
{
    protected TTkInteger hour;
    protected TTkInteger fractionalPart;


    public TTkInteger getHour()
    {
        return this.hour;
    }

    /**
     * Orphans the old node, detaches the new one from its previous parent, then adopts it. Null
     * clears the field.
     */
    public void setHour(TTkInteger node)
    {
        if (this.hour != null)
            this.hour.setParent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.setParent(this);
        }

        this.hour = node;
    }


    public TTkInteger getFractionalPart()
    {
        return this.fractionalPart;
    }

    /**
     * Same reparenting rules as setHour.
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
