/*
 * Time literal node for a date, holding a date literal token and a separate date specification.
 * Both fields change only through their setters, which unlink the previous child, remove the new
 * one from any earlier parent and then adopt it. Constructor, clone and replaceChild reuse these
 * setters, while removeChild clears a field directly for use when a child moves elsewhere.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ADateTimeLiteral extends PTimeLiteral
{
    /**
     * Emitted first by toString, before the date specification.
     */
    private TTkDateLiteral _fullToken_;
    private PDateSpec _dateSpec_;

    public ADateTimeLiteral()
    {
        // Constructor
    }

    public ADateTimeLiteral(
        @SuppressWarnings("hiding") TTkDateLiteral _fullToken_,
        @SuppressWarnings("hiding") PDateSpec _dateSpec_)
    {
        // Constructor
        setFullToken(_fullToken_);

        setDateSpec(_dateSpec_);

    }

    @Override
    public Object clone()
    {
        return new ADateTimeLiteral(
            cloneNode(this._fullToken_),
            cloneNode(this._dateSpec_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADateTimeLiteral(this);
    }

    public TTkDateLiteral getFullToken()
    {
        return this._fullToken_;
    }

    public void setFullToken(TTkDateLiteral node)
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

    /**
     * Because the incoming spec is removed from its old parent first, passing one that already
     * belongs to another literal moves it here instead of sharing it.
     */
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

    @Override
    public String toString()
    {
        return ""
            + toString(this._fullToken_)
            + toString(this._dateSpec_);
    }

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

        throw new RuntimeException("Not a child.");
    }

    /**
     * Casts decide validity: a replacement of the wrong type throws ClassCastException, while null
     * clears the matching slot through its setter.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._fullToken_ == oldChild)
        {
            setFullToken((TTkDateLiteral) newChild);
            return;
        }

        if(this._dateSpec_ == oldChild)
        {
            setDateSpec((PDateSpec) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

}
