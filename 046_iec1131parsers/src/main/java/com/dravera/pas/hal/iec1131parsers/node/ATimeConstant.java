/*
 * Constant node wrapping one time literal child. setTime keeps the child's parent link pointing
 * here, and replaceChild reuses it, so a replacement is reparented the same way.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class ATimeConstant extends PConstant
{
    /**
     * The literal child, or null when absent or after removeChild.
     */
    private PTimeLiteral _time_;

    public ATimeConstant()
    {
        // Constructor
    }

    public ATimeConstant(
        @SuppressWarnings("hiding") PTimeLiteral _time_)
    {
        // Constructor
        setTime(_time_);

    }

    @Override
    public Object clone()
    {
        return new ATimeConstant(
            cloneNode(this._time_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseATimeConstant(this);
    }

    public PTimeLiteral getTime()
    {
        return this._time_;
    }

    /**
     * Orphans the old literal, detaches node from any earlier parent, then adopts it. Null empties
     * the slot.
     */
    public void setTime(PTimeLiteral node)
    {
        if(this._time_ != null)
        {
            this._time_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._time_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._time_);
    }

    /**
     * Clears the slot without resetting the removed child's parent.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._time_ == child)
        {
            this._time_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Casts newChild to PTimeLiteral inside setTime, so another node type throws
     * ClassCastException.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._time_ == oldChild)
        {
            setTime((PTimeLiteral) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
