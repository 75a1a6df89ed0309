/*
 * Holds a qualifier node whose only child is a TTkLreal token. setLreal keeps the token's parent
 * link in step with the field and is used by the constructor, and so by clone, and by
 * replaceChild, while removeChild only clears the field.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * AST node ALrealQualifier, built the same way as ARealQualifier.
 */
@SuppressWarnings("nls")
public final class ALrealQualifier extends PQualifier
{
    private TTkLreal _lreal_;

    public ALrealQualifier()
    {
        // Constructor
    }

    public ALrealQualifier(
        @SuppressWarnings("hiding") TTkLreal _lreal_)
    {
        // Constructor
        setLreal(_lreal_);

    }

    @Override
    public Object clone()
    {
        return new ALrealQualifier(
            cloneNode(this._lreal_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALrealQualifier(this);
    }

    public TTkLreal getLreal()
    {
        return this._lreal_;
    }

    public void setLreal(TTkLreal node)
    {
        // Clearing the old token's parent first means that, if node is that same token, the check
        // below finds no parent and skips removeChild.
        if(this._lreal_ != null)
        {
            this._lreal_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._lreal_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._lreal_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._lreal_ == child)
        {
            // Only the field is cleared; the token keeps its parent link until the caller that
            // removed it attaches it elsewhere.
            this._lreal_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._lreal_ == oldChild)
        {
            // Goes through setReal so the replacement is reparented here; a newChild that is not a
            // TTkLreal fails the cast.
            setLreal((TTkLreal) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
