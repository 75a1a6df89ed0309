package com.dravera.pas.hal.iec1131parsers.node;

public abstract class PComment extends TextNode
{
    protected TTkIdentifier text;

    public TTkIdentifier getText()
    {
        return this.text;
    }

    /**
     * Orphans the old text, then moves the new node here from any previous parent. Null just
     * clears the text.
     */
    public void setText(TTkIdentifier node)
    {
        if (this.text != null)
            this.text.setParent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.setParent(this);
        }

        this.text = node;
    }
}
