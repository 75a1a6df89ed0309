/*
 * Represents a type qualifier node whose only child is a TTkSint token, linked to this node
 * through setSint.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ASintQualifier extends PQualifier
{
    private TTkSint sint;

    public ASintQualifier()
    {
        // Constructor
    }

    public ASintQualifier(
        @SuppressWarnings("hiding") TTkSint sint)
    {
        // Constructor
        setSint(sint);

    }

    @Override
    public Object clone()
    {
        // cloneNode is used so the token stays under this qualifier instead of being moved by
        // setSint.
        return new ASintQualifier(
            cloneNode(this.sint));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASintQualifier(this);
    }

    public TTkSint getSint()
    {
        return this.sint;
    }

    /**
     * Detaches the previous token, then moves node here from any earlier parent before claiming
     * it; null leaves the qualifier without a token.
     */
    public void setSint(TTkSint node)
    {
        if(this.sint != null)
        {
            this.sint.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.sint = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.sint);
    }

    /**
     * Clears the token slot when the token is adopted elsewhere; otherwise throws
     * RuntimeException.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.sint == child)
        {
            this.sint = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Delegates to setSint, so the cast rejects anything but a TTkSint or null with
     * ClassCastException.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.sint == oldChild)
        {
            setSint((TTkSint) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
