/*
 * Qualifier node that wraps one DWORD keyword token, kept in a private field whose setter
 * maintains the two-way parent link. clone, toString, removeChild and replaceChild each act on
 * that one token, and apply dispatches to the Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ADwordQualifier extends PQualifier
{
    private TTkDword _dword_;

    public ADwordQualifier()
    {
        // Constructor
    }

    public ADwordQualifier(
        @SuppressWarnings("hiding") TTkDword _dword_)
    {
        // Constructor
        setDword(_dword_);

    }

    @Override
    public Object clone()
    {
        return new ADwordQualifier(
            cloneNode(this._dword_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADwordQualifier(this);
    }

    public TTkDword getDword()
    {
        return this._dword_;
    }

    /**
     * The setter first detaches the current token. It then pulls node out of whatever parent holds
     * it through that parent's removeChild, and only then adopts it, since without that step the
     * node would sit in two trees. A null node just clears the slot after the old token is
     * detached.
     */
    public void setDword(TTkDword node)
    {
        if(this._dword_ != null)
        {
            this._dword_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._dword_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._dword_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._dword_ == child)
        {
            // Only the field is cleared, and the removed token's parent link is left to the
            // caller; setDword relies on this when it moves a token between parents.
            this._dword_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._dword_ == oldChild)
        {
            // The cast runs before setDword, so a node that is not a TTkDword throws before any
            // link changes.
            setDword((TTkDword) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
