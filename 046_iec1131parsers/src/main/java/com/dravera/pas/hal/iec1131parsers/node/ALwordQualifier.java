/*
 * Keeps one TTkLword token as the qualifier node's only child, and setLword keeps the token's
 * parent link in step with the field. Construction, clone and replaceChild all go through
 * setLword, while removeChild only clears the field.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * AST node ALwordQualifier, built the same way as ADwordQualifier.
 */
@SuppressWarnings("nls")
public final class ALwordQualifier extends PQualifier
{
    private TTkLword _lword_;

    public ALwordQualifier()
    {
        // Constructor
    }

    public ALwordQualifier(
        @SuppressWarnings("hiding") TTkLword _lword_)
    {
        // Constructor
        setLword(_lword_);

    }

    @Override
    public Object clone()
    {
        return new ALwordQualifier(
            cloneNode(this._lword_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALwordQualifier(this);
    }

    public TTkLword getLword()
    {
        return this._lword_;
    }

    /**
     * Releases the current token, detaches node from any earlier parent so only one node holds it,
     * then adopts it; null just empties the field.
     */
    public void setLword(TTkLword node)
    {
        if(this._lword_ != null)
        {
            this._lword_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._lword_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._lword_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._lword_ == child)
        {
            // The removed token's parent link is left unchanged here; when a setter moves the
            // token, it calls this method and then re-parents the token itself.
            this._lword_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._lword_ == oldChild)
        {
            setLword((TTkLword) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
