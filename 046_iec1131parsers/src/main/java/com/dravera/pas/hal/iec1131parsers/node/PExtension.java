package com.dravera.pas.hal.iec1131parsers.node;

public abstract class PExtension extends TextNode
{
    protected TTkIdentifier name;

    public TTkIdentifier getName()
    {
        return this.name;
    }

    /**
     * Orphans the old name, then moves the new node here from any previous parent. Null clears the
     * name.
     */
    public void setName(TTkIdentifier node)
    {
        if (this.name != null)
            this.name.setParent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.setParent(this);
        }

        this.name = node;
    }
}
