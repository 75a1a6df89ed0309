/*
 * Abstract node carrying an identifier child as its node id. setNodeId releases the old id and
 * moves the new one here from any prior parent.
 */
package com.dravera.pas.hal.iec1131parsers.node;

public abstract class PIdable extends TextNode
{
    protected TTkIdentifier _nodeId_;

    public TTkIdentifier getNodeId()
    {
        return this._nodeId_;
    }

    public void setNodeId(TTkIdentifier node)
    {
        if (this._nodeId_ != null)
            this._nodeId_.setParent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.setParent(this);
        }

        this._nodeId_ = node;
    }
}
