/*
 * Represents a comment node whose only child is an inherited text token, with cloning, Analysis
 * dispatch, text output and the removal and replacement callbacks for that token.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AComment extends PComment
{

    public AComment()
    {
    }

    public AComment(
        @SuppressWarnings("hiding") TTkIdentifier _text_)
    {
        // The inherited setter takes care of adopting the token.
        setText(_text_);

    }

    @Override
    public Object clone()
    {
        return new AComment(
            cloneNode(this._text_));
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
            + nodeToString(this._text_);
    }

    @Override
    void removeChild(final Node child)
    {
        // Only the reference is dropped; the caller that takes the token sets its new parent.
        if(this._text_ == child)
        {
            this._text_ = null;

            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(final Node parentNode, final Node newChild)
    {
        // A null newChild leaves the comment without text.
        if(this._text_ == parentNode)
        {
            setText((TTkIdentifier) newChild);

            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
