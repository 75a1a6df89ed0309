/*
 * Abstract comment node with one identifier child. Its setter unlinks the old child and moves the
 * new one here from any prior parent.
 */
package com.dravera.pas.hal.iec1131parsers.node;

public abstract class PComment extends TextNode
{
    protected TTkIdentifier _text_;

    public TTkIdentifier getText()
    {
        return this._text_;
    }

    public void setText(TTkIdentifier node)
    {
        if (this._text_ != null)
            this._text_.setParent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.setParent(this);
        }

        this._text_ = node;
    }
}
