package com.dravera.pas.hal.iec1131parsers.node;

@SuppressWarnings("nls")
public abstract class PArrayInitElemValue extends TextNode
{
    protected TTkInteger repeat;

    public TTkInteger getRepeat()
    {
        return this.repeat;
    }

    /**
     * Releases the old repeat node, detaches the new one from its former parent, then attaches it.
     * Null clears it.
     */
    public void setRepeat(TTkInteger node)
    {
        if(this.repeat != null)
        {
            this.repeat.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.repeat = node;
    }

}
