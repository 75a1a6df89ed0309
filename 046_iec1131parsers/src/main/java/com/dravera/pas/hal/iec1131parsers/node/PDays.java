/*
 * Abstract day-count node with an integer part and a fractional part, each an integer token child.
 */
package com.dravera.pas.hal.iec1131parsers.node;

public abstract class PDays extends TextNode
{
    protected TTkInteger _day_;
    /**
     * A separate token from _day_; either one may be null.
     */
    protected TTkInteger _fractionalPart_;


    public TTkInteger getDay()
    {
        return this._day_;
    }

    public void setDay(TTkInteger node)
    {
        if (this._day_ != null)
            this._day_.setParent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.setParent(this);
        }

        this._day_ = node;
    }


    public TTkInteger getFractionalPart()
    {
        return this._fractionalPart_;
    }

    /**
     * Works like setDay: it detaches the old fraction, pulls the new one from its former parent,
     * then stores it. Null clears the slot.
     */
    public void setFractionalPart(TTkInteger node)
    {
        if (this._fractionalPart_ != null)
            this._fractionalPart_.setParent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.setParent(this);
        }

        this._fractionalPart_ = node;
    }

}
