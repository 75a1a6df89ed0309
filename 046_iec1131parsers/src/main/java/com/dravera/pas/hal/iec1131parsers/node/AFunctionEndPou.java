/*
 * Parse-tree node for the end of a function unit, wrapping a single end-function token. Its setter
 * keeps the token's parent link consistent, and removeChild and replaceChild accept only that
 * token and throw for anything else.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class AFunctionEndPou extends PEndPou
{
    private TTkEndFunction _tkEndFunction_;

    public AFunctionEndPou()
    {
        // Constructor
    }

    public AFunctionEndPou(
        @SuppressWarnings("hiding") TTkEndFunction _tkEndFunction_)
    {
        // Constructor
        setTkEndFunction(_tkEndFunction_);

    }

    @Override
    public Object clone()
    {
        // The token is cloned and adopted by the new node through the constructor's setter.
        return new AFunctionEndPou(
            cloneNode(this._tkEndFunction_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAFunctionEndPou(this);
    }

    public TTkEndFunction getTkEndFunction()
    {
        return this._tkEndFunction_;
    }

    public void setTkEndFunction(TTkEndFunction node)
    {
        if(this._tkEndFunction_ != null)
        {
            this._tkEndFunction_.parent(null);
        }

        if(node != null)
        {
            // A token still attached elsewhere is detached from that parent first, so it belongs
            // to one tree at a time.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._tkEndFunction_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._tkEndFunction_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._tkEndFunction_ == child)
        {
            this._tkEndFunction_ = null;
            return;
        }

        // Also reached after the token has been removed, since the field is then null and cannot
        // match a non-null child.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._tkEndFunction_ == oldChild)
        {
            setTkEndFunction((TTkEndFunction) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
