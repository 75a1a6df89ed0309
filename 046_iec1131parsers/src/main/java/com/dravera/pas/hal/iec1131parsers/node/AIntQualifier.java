/*
 * Qualifier node whose only child is an integer token. setInt keeps the token's parent link
 * consistent with the intToken field, and removeChild and replaceChild are the hooks another
 * node's setter calls when it takes the token away.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AIntQualifier extends PQualifier
{
    /**
     * The integer token child; null until set, or after removeChild detaches it.
     */
    private TTkInt intToken;

    public AIntQualifier()
    {
        // Constructor
    }

    public AIntQualifier(
        @SuppressWarnings("hiding") TTkInt _int_)
    {
        // Constructor
        setInt(_int_);

    }

    @Override
    public Object clone()
    {
        return new AIntQualifier(
            cloneNode(this.intToken));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAIntQualifier(this);
    }

    public TTkInt getInt()
    {
        return this.intToken;
    }

    public void setInt(TTkInt node)
    {
        // Release the current token first so it no longer reports this node as its parent.
        if(this.intToken != null)
        {
            this.intToken.setParent(null);
        }

        if(node != null)
        {
            // A token has one parent, so it is first unlinked from its old owner, which calls back
            // into that owner's removeChild and clears the owner's field.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.intToken = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.intToken);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.intToken == child)
        {
            this.intToken = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.intToken == oldChild)
        {
            setInt((TTkInt) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
