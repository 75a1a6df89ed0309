/*
 * Single-child node wrapping a TTkRealQualifiedLiteral token. Because it is a PRealPpToken, it can
 * fill the realLitForPp slot of ARealNumericLiteral. Its setter keeps the token's parent link
 * consistent, and the constructor, clone and replaceChild all use that setter.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AQualRealPpToken extends PRealPpToken
{
    private TTkRealQualifiedLiteral tkRealQualifiedLiteral;

    public AQualRealPpToken()
    {
        // Constructor
    }

    /**
     * Routing through the setter detaches the token from any previous parent.
     */
    public AQualRealPpToken(
        @SuppressWarnings("hiding") TTkRealQualifiedLiteral tkRealQualifiedLiteral)
    {
        // Constructor
        setTkRealQualifiedLiteral(tkRealQualifiedLiteral);

    }

    @Override
    public Object clone()
    {
        return new AQualRealPpToken(
            cloneNode(this.tkRealQualifiedLiteral));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAQualRealPpToken(this);
    }

    public TTkRealQualifiedLiteral getTkRealQualifiedLiteral()
    {
        return this.tkRealQualifiedLiteral;
    }

    /**
     * Unlinks the old token, removes node from its former parent through removeChild, then links
     * it here. Passing null clears the slot.
     */
    public void setTkRealQualifiedLiteral(TTkRealQualifiedLiteral node)
    {
        if(this.tkRealQualifiedLiteral != null)
        {
            this.tkRealQualifiedLiteral.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.tkRealQualifiedLiteral = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.tkRealQualifiedLiteral);
    }

    /**
     * Nulls the field without touching the token's parent link; the adopting setter overwrites
     * that link. A different node throws RuntimeException.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this.tkRealQualifiedLiteral == child)
        {
            this.tkRealQualifiedLiteral = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this.tkRealQualifiedLiteral == oldChild)
        {
            // Null clears the slot; a node that is not a TTkRealQualifiedLiteral fails the cast.
            setTkRealQualifiedLiteral((TTkRealQualifiedLiteral) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

}
