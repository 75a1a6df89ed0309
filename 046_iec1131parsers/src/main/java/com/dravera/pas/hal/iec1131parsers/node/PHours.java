/*
 * Abstract hours node holding whole hours and an optional fractional part as two integer token
 * children.
 */
package com.dravera.pas.hal.iec1131parsers.node;

public abstract class PHours extends TextNode
{
    protected TTkInteger _hour_;
    protected TTkInteger _fractionalPart_;


    public TTkInteger getHour()
    {
        return this._hour_;
    }

    /**
     * Unlinks the old hour, moves the new token from its previous parent, then stores it. Null
     * just empties the slot.
     */
    public void setHour(TTkInteger node)
    {
        if (this._hour_ != null)
            this._hour_.setParent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.setParent(this);
        }

        this._hour_ = node;
    }


    public TTkInteger getFractionalPart()
    {
        return this._fractionalPart_;
    }

    /**
     * Same steps as setHour, applied to the fractional token.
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
