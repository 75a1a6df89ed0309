/*
 * Parse-tree qualifier node that wraps a single TTkUint token. setUint keeps the parent links
 * consistent by releasing the previous token, removing the new one from its former parent, and
 * then adopting it. clone, apply (through caseAUintQualifier) and the child hooks follow the same
 * pattern as the other nodes.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AUintQualifier extends PQualifier
{
    private TTkUint _uint_;

    public AUintQualifier()
    {
    }

    public AUintQualifier(
        @SuppressWarnings("hiding") TTkUint _uint_)
    {
        setUint(_uint_);
    }

    @Override
    public Object clone()
    {
        return new AUintQualifier(
            cloneNode(this._uint_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAUintQualifier(this);
    }

    public TTkUint getUint()
    {
        return this._uint_;
    }

    public void setUint(TTkUint node)
    {
        // Example: moving token t here from qualifier q clears the old token's parent, calls
        // q.removeChild(t) so that q's field becomes null, and then points t at this node.
        if(this._uint_ != null)
        {
            this._uint_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._uint_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._uint_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        if(this._uint_ == child)
        {
            // The removed token keeps its parent link; the caller that moved it sets that link.
            this._uint_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        if(this._uint_ == oldChild)
        {
            // A null newChild clears the token through setUint; any other type fails the cast.
            setUint((TTkUint) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
