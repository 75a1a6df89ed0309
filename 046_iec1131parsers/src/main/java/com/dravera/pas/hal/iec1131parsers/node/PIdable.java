package com.dravera.pas.hal.iec1131parsers.node;

public abstract class PIdable extends TextNode
{
    protected TTkIdentifier nodeId;

    public TTkIdentifier getNodeId()
    {
        return this.nodeId;
    }

    /**
     * Orphans the old identifier, then moves the new node here from any previous parent. Null
     * clears the field.
     */
    public void setNodeId(TTkIdentifier node)
    {
        if (this.nodeId != null)
            this.nodeId.setParent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.setParent(this);
        }

        this.nodeId = node;
    }
}
