/*
 * Qualifier node holding one TTkWord token; setWord keeps that token's parent link consistent, and
 * apply dispatches to caseAWordQualifier.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AWordQualifier extends PQualifier
{
    private TTkWord _word_;

    public AWordQualifier()
    {
        // Constructor
    }

    public AWordQualifier(
        @SuppressWarnings("hiding") TTkWord _word_)
    {
        // Constructor
        setWord(_word_);

    }

    @Override
    public Object clone()
    {
        return new AWordQualifier(
            cloneNode(this._word_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAWordQualifier(this);
    }

    public TTkWord getWord()
    {
        return this._word_;
    }

    public void setWord(TTkWord node)
    {
        // Detaching the old token first also means setWord(getWord()) skips the removeChild below
        // and reattaches the same token.
        if(this._word_ != null)
        {
            this._word_.setParent(null);
        }

        if(node != null)
        {
            // Takes the token from any earlier parent so it never sits under two nodes.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._word_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._word_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._word_ == child)
        {
            this._word_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._word_ == oldChild)
        {
            setWord((TTkWord) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

}
