/*
 * Tree node wrapping a single TTkDint child in its own field. setDint links the child: the
 * constructor uses it and replaceChild forwards to it, while removeChild clears the field when the
 * child is moved to another parent.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class ADintQualifier
        extends PQualifier
{
    private TTkDint _dint_;

    public ADintQualifier()
    {
        // Constructor
    }

    public ADintQualifier(
            @SuppressWarnings("hiding") TTkDint _dint_)
    {
        // Constructor
        setDint(_dint_);

    }

    @Override
    public Object clone()
    {
        return new ADintQualifier(
                cloneNode(this._dint_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADintQualifier(this);
    }

    public TTkDint getDint()
    {
        return this._dint_;
    }

    /**
     * Unlinks the current token, takes node away from any other parent, then links it here; e.g.
     * setDint(t) where t belongs to another qualifier leaves that qualifier's _dint_ null. Null
     * just empties the slot.
     */
    public void setDint(TTkDint node)
    {
        if(this._dint_ != null)
        {
            this._dint_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._dint_ = node;
    }

    @Override
    public String toString()
    {
        return ""
                + toString(this._dint_);
    }

    /**
     * Leaves child's parent pointer alone; a caller such as setDint sets it afterwards.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._dint_ == child)
        {
            this._dint_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._dint_ == oldChild)
        {
            setDint((TTkDint) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
