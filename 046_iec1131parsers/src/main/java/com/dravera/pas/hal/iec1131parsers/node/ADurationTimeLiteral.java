/*
 * Time literal node with two children kept in fields declared here: a TTkTimeLiteral token and a
 * PInterval duration. Each has a getter and a setter that keep parent links in step, and the
 * constructor, clone, toString, removeChild and replaceChild all treat the token before the
 * duration.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class ADurationTimeLiteral
        extends PTimeLiteral
{
    private TTkTimeLiteral _fullToken_;
    private PInterval _duration_;

    public ADurationTimeLiteral()
    {
        // Constructor
    }

    public ADurationTimeLiteral(
            @SuppressWarnings("hiding") TTkTimeLiteral _fullToken_,
            @SuppressWarnings("hiding") PInterval _duration_)
    {
        // Constructor
        setFullToken(_fullToken_);

        setDuration(_duration_);

    }

    @Override
    public Object clone()
    {
        return new ADurationTimeLiteral(
                cloneNode(this._fullToken_),
                cloneNode(this._duration_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADurationTimeLiteral(this);
    }

    public TTkTimeLiteral getFullToken()
    {
        return this._fullToken_;
    }

    /**
     * Unlinks the old token, takes node away from its current parent through removeChild, then
     * links it here; null clears the slot.
     */
    public void setFullToken(TTkTimeLiteral node)
    {
        if(this._fullToken_ != null)
        {
            this._fullToken_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._fullToken_ = node;
    }

    public PInterval getDuration()
    {
        return this._duration_;
    }

    /**
     * Same steps for the duration. Example: setDuration(i) where i is the duration of another
     * literal leaves that literal's _duration_ null and makes this node i's parent.
     */
    public void setDuration(PInterval node)
    {
        if(this._duration_ != null)
        {
            this._duration_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._duration_ = node;
    }

    @Override
    public String toString()
    {
        return ""
                + toString(this._fullToken_)
                + toString(this._duration_);
    }

    /**
     * Clears the field that holds child by reference, token first; a node in neither slot throws
     * RuntimeException.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._fullToken_ == child)
        {
            this._fullToken_ = null;
            return;
        }

        if(this._duration_ == child)
        {
            this._duration_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Forwards to setFullToken or setDuration, so a newChild of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._fullToken_ == oldChild)
        {
            setFullToken((TTkTimeLiteral) newChild);
            return;
        }

        if(this._duration_ == oldChild)
        {
            setDuration((PInterval) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
