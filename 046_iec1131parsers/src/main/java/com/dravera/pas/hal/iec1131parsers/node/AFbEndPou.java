/*
 * Syntax-tree end marker node whose only child is a single TTkEndFb token. setTkEndFb detaches the
 * token from any previous parent before adopting it. removeChild and replaceChild act only on that
 * token, and apply passes the node to Analysis.caseAFbEndPou.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AFbEndPou extends PEndPou
{
    private TTkEndFb _tkEndFb_;

    public AFbEndPou()
    {
        // Constructor
    }

    public AFbEndPou(
        @SuppressWarnings("hiding") TTkEndFb _tkEndFb_)
    {
        // Constructor
        setTkEndFb(_tkEndFb_);

    }

    @Override
    public Object clone()
    {
        return new AFbEndPou(
            cloneNode(this._tkEndFb_));
    }

    /**
     * The switch must be an Analysis; any other Switch makes the cast throw ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAFbEndPou(this);
    }

    public TTkEndFb getTkEndFb()
    {
        return this._tkEndFb_;
    }

    public void setTkEndFb(TTkEndFb node)
    {
        // The outgoing token is released before the new one is adopted, so passing the current
        // token again leaves it stored with this node as its parent.
        if(this._tkEndFb_ != null)
        {
            this._tkEndFb_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._tkEndFb_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._tkEndFb_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._tkEndFb_ == child)
        {
            this._tkEndFb_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._tkEndFb_ == oldChild)
        {
            setTkEndFb((TTkEndFb) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
