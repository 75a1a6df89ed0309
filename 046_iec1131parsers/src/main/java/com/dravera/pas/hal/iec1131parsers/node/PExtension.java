/*
 * Abstract node with a single name identifier child. Its setter detaches the old child and pulls
 * the new one from its former parent.
 */
package com.dravera.pas.hal.iec1131parsers.node;

public abstract class PExtension extends TextNode
{
    protected TTkIdentifier _name_;

    public TTkIdentifier getName()
    {
        return this._name_;
    }

    public void setName(TTkIdentifier node)
    {
        if (this._name_ != null)
            this._name_.setParent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.setParent(this);
        }

        this._name_ = node;
    }
}
