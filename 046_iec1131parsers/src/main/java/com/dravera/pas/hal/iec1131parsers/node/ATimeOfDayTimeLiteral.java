/*
 * Represents a time-of-day literal in the syntax tree as two children, the literal token and a
 * PDaytime node, and keeps their parent links consistent. The setters take a node in by first
 * pulling it out of any former parent through that parent's removeChild. removeChild and
 * replaceChild let other code do the same to this node. clone and toString walk the two children
 * in the same order as the constructor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ATimeOfDayTimeLiteral extends PTimeLiteral
{
    private TTkTimeOfDayLiteral _fullToken_;
    private PDaytime _daytime_;

    public ATimeOfDayTimeLiteral()
    {
        // Constructor
    }

    public ATimeOfDayTimeLiteral(
        @SuppressWarnings("hiding") TTkTimeOfDayLiteral _fullToken_,
        @SuppressWarnings("hiding") PDaytime _daytime_)
    {
        // Constructor
        setFullToken(_fullToken_);

        setDaytime(_daytime_);

    }

    @Override
    public Object clone()
    {
        return new ATimeOfDayTimeLiteral(
            cloneNode(this._fullToken_),
            cloneNode(this._daytime_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseATimeOfDayTimeLiteral(this);
    }

    public TTkTimeOfDayLiteral getFullToken()
    {
        return this._fullToken_;
    }

    public void setFullToken(TTkTimeOfDayLiteral node)
    {
        // Release the current token so it no longer points back here; passing null just empties
        // the slot.
        if(this._fullToken_ != null)
        {
            this._fullToken_.setParent(null);
        }

        if(node != null)
        {
            // A node has only one parent link, so taking it out of its old owner first keeps it
            // from staying listed there too.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._fullToken_ = node;
    }

    public PDaytime getDaytime()
    {
        return this._daytime_;
    }

    /**
     * Same detach, pull-out and adopt sequence as setFullToken, applied to the daytime child.
     */
    public void setDaytime(PDaytime node)
    {
        if(this._daytime_ != null)
        {
            this._daytime_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._daytime_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._fullToken_)
            + toString(this._daytime_);
    }

    @Override
    void removeChild(Node child)
    {
        // Matching is by reference, and the removed child's parent link is left alone, because
        // callers such as the setters re-point it straight after.
        if(this._fullToken_ == child)
        {
            this._fullToken_ = null;
            return;
        }

        if(this._daytime_ == child)
        {
            this._daytime_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Delegates to the setter so the old child is detached and the new one adopted; a
        // replacement of the wrong type throws ClassCastException before anything changes.
        if(this._fullToken_ == oldChild)
        {
            setFullToken((TTkTimeOfDayLiteral) newChild);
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
