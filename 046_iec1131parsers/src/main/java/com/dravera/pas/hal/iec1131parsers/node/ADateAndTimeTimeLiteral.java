/*
 * Time literal node for a combined date and time value, holding a date-and-time literal token
 * together with date and daytime child nodes. Each field is assigned only through its setter,
 * which clears the old child's parent, removes the new child from any previous parent and then
 * adopts it. Constructor, clone and replaceChild all reuse those setters; removeChild is the one
 * path that clears a field directly and relies on the caller to set the new parent.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ADateAndTimeTimeLiteral extends PTimeLiteral
{
    /**
     * Kept alongside the structured parts; toString emits this token first, then the date part,
     * then the daytime part.
     */
    private TTkDateAndTimeLiteral _fullToken_;
    private PDateSpec _dateSpec_;
    private PDaytime _daytime_;

    public ADateAndTimeTimeLiteral()
    {
        // Constructor
    }

    public ADateAndTimeTimeLiteral(
        @SuppressWarnings("hiding") TTkDateAndTimeLiteral _fullToken_,
        @SuppressWarnings("hiding") PDateSpec _dateSpec_,
        @SuppressWarnings("hiding") PDaytime _daytime_)
    {
        // Constructor
        setFullToken(_fullToken_);

        setDateSpec(_dateSpec_);

        setDaytime(_daytime_);

    }

    @Override
    public Object clone()
    {
        return new ADateAndTimeTimeLiteral(
            cloneNode(this._fullToken_),
            cloneNode(this._dateSpec_),
            cloneNode(this._daytime_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADateAndTimeTimeLiteral(this);
    }

    public TTkDateAndTimeLiteral getFullToken()
    {
        return this._fullToken_;
    }

    /**
     * Order matters: the old token is unlinked before the new one is adopted, and
     * node.parent().removeChild(node) must run before node.parent(this) or the former parent would
     * keep a reference to the node.
     */
    public void setFullToken(TTkDateAndTimeLiteral node)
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

    public PDateSpec getDateSpec()
    {
        return this._dateSpec_;
    }

    public void setDateSpec(PDateSpec node)
    {
        if(this._dateSpec_ != null)
        {
            this._dateSpec_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._dateSpec_ = node;
    }

    public PDaytime getDaytime()
    {
        return this._daytime_;
    }

    public void setDaytime(PDaytime node)
    {
        if(this._daytime_ != null)
        {
            this._daytime_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._daytime_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._fullToken_)
            + toString(this._dateSpec_)
            + toString(this._daytime_);
    }

    /**
     * Returns after clearing the first matching slot, checked as token, date, daytime; the
     * detached child's parent link is left for the caller to reset.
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

        if(this._dateSpec_ == child)
        {
            this._dateSpec_ = null;
            return;
        }

        if(this._daytime_ == child)
        {
            this._daytime_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Each branch casts to its slot's type, so passing a PDaytime to replace the date part throws
     * ClassCastException.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._fullToken_ == oldChild)
        {
            setFullToken((TTkDateAndTimeLiteral) newChild);
            return;
        }

        if(this._dateSpec_ == oldChild)
        {
            setDateSpec((PDateSpec) newChild);
            return;
        }

        if(this._daytime_ == oldChild)
        {
            setDaytime((PDaytime) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

}
