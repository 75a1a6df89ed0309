package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * Comment node whose only child is the inherited text token.
 */
@SuppressWarnings("nls")
public final class AComment extends PComment
{

    public AComment()
    {
    }

    public AComment(
        @SuppressWarnings("hiding") TTkIdentifier _text_)
    {
        setText(_text_);

    }

    @Override
    public Object clone()
    {
        return new AComment(
            cloneNode(this.text));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAComment(this);
    }

    @Override
    public String toString()
    {
        return ""
            + nodeToString(this.text);
    }

    @Override
    void removeChild(final Node child)
    {
        // Matched by identity. Any other node throws.
        if(this.text == child)
        {
            this.text = null;

            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(final Node parentNode, final Node newChild)
    {
        // Goes through setText, so null clears the text.
        if(this.text == parentNode)
        {
            setText((TTkIdentifier) newChild);

            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
