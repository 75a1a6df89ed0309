/*
 * Tree node for a usint qualifier that holds one usint token. setUsint is where the parent link is
 * made, and the constructor and replaceChild both go through it. removeChild only nulls the field,
 * because it is called by another node's setter that then points the token at itself.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AUsintQualifier extends PQualifier
{
    private TTkUsint _usint_;

    public AUsintQualifier()
    {
    }

    public AUsintQualifier(
        @SuppressWarnings("hiding") TTkUsint _usint_)
    {
        // Constructor
        setUsint(_usint_);

    }

    @Override
    public Object clone()
    {
        return new AUsintQualifier(
            cloneNode(this._usint_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAUsintQualifier(this);
    }

    public TTkUsint getUsint()
    {
        return this._usint_;
    }

    /**
     * Order matters: the current token's parent is cleared, then the incoming token is taken out
     * of any previous parent through that parent's removeChild, and only then pointed at this
     * node. Null just clears the field.
     */
    public void setUsint(TTkUsint node)
    {
        if (this._usint_ != null)
        {
            this._usint_.parent(null);
        }

        if (node != null)
        {
            if (node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._usint_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._usint_);
    }

    /**
     * Matching is by identity; any node other than the current token throws.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if (this._usint_ == child)
        {
            this._usint_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if (this._usint_ == oldChild)
        {
            setUsint((TTkUsint) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
