/*
 * Holds one TTkReal token as the only child of a qualifier node and keeps that token's parent link
 * in step with the field. The setter, removeChild and replaceChild together keep the rule that a
 * token has one parent at a time, and apply passes the node to an Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ARealQualifier extends PQualifier
{
    private TTkReal _real_;

    public ARealQualifier()
    {
        // Constructor
    }

    public ARealQualifier(
        @SuppressWarnings("hiding") TTkReal _real_)
    {
        // Constructor
        setReal(_real_);

    }

    @Override
    public Object clone()
    {
        return new ARealQualifier(
            cloneNode(this._real_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseARealQualifier(this);
    }

    public TTkReal getReal()
    {
        return this._real_;
    }

    /**
     * Clears the old token's parent, takes the new token out of any former parent through that
     * parent's removeChild, and then adopts it. A null argument just empties the slot.
     */
    public void setReal(TTkReal node)
    {
        if(this._real_ != null)
        {
            this._real_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._real_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._real_);
    }

    /**
     * Reached through another node's setter when that node adopts this token. Only the field is
     * cleared, because the adopting setter sets the parent link itself.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._real_ == child)
        {
            this._real_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Goes through setReal so both parent links are updated; a newChild that is not a TTkReal
     * fails the cast with ClassCastException.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._real_ == oldChild)
        {
            setReal((TTkReal) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
