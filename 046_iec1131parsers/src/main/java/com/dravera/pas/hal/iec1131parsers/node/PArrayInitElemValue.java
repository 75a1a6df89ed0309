/*
 * Abstract base for an array initial-value entry that may carry an integer repeat-count token as a
 * child, attached through setRepeat.
 */
package com.dravera.pas.hal.iec1131parsers.node;

@SuppressWarnings("nls")
public abstract class PArrayInitElemValue extends TextNode
{
    protected TTkInteger _repeat_;

    public TTkInteger getRepeat()
    {
        return this._repeat_;
    }

    /**
     * Unlinks the old token, then detaches the new one from its former parent and links it here;
     * null clears it.
     */
    public void setRepeat(TTkInteger node)
    {
        if(this._repeat_ != null)
        {
            this._repeat_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._repeat_ = node;
    }

}
