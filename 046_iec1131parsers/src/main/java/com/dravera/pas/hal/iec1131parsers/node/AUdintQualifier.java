/*
 * Parse-tree qualifier node that wraps a single TTkUdint token. setUdint keeps the parent links
 * consistent: it releases the previous token, removes the new one from the parent that held it,
 * and then adopts it. clone, apply (through caseAUdintQualifier) and the child hooks follow the
 * same pattern as the other nodes.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AUdintQualifier extends PQualifier
{
    private TTkUdint _udint_;

    public AUdintQualifier()
    {
    }

    public AUdintQualifier(
        @SuppressWarnings("hiding") TTkUdint _udint_)
    {
        setUdint(_udint_);
    }

    @Override
    public Object clone()
    {
        return new AUdintQualifier(
            cloneNode(this._udint_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAUdintQualifier(this);
    }

    public TTkUdint getUdint()
    {
        return this._udint_;
    }

    public void setUdint(TTkUdint node)
    {
        // Example: moving token t here from qualifier q clears the old token's parent, calls
        // q.removeChild(t) so that q's field becomes null, and then sets t's parent to this node.
        if(this._udint_ != null)
        {
            this._udint_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._udint_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._udint_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        if(this._udint_ == child)
        {
            // The removed token keeps its parent link here; the caller that moved it sets that
            // link.
            this._udint_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        if(this._udint_ == oldChild)
        {
            // A null newChild clears the token through setUdint; any other type fails the cast.
            setUdint((TTkUdint) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
