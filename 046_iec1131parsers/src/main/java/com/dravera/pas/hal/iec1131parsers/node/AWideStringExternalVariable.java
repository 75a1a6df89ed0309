/*
 * External variable node that pairs the inherited TTkIdentifier name with its own TTkInteger
 * length child. The name slot and setName come from PExternalVariable; the length is held here
 * with the same detach-then-reparent setter. removeChild and replaceChild cover both slots by
 * reference, and apply dispatches to caseAWideStringExternalVariable.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AWideStringExternalVariable extends PExternalVariable
{
    private TTkInteger _length_;

    public AWideStringExternalVariable()
    {
        // Constructor
    }

    public AWideStringExternalVariable(
        @SuppressWarnings("hiding") TTkIdentifier _name_,
        @SuppressWarnings("hiding") TTkInteger _length_)
    {
        // Constructor
        setName(_name_);

        setLength(_length_);

    }

    @Override
    public Object clone()
    {
        // Passes cloneNode of both children to the constructor, whose setters reparent the copies
        // to the new node.
        return new AWideStringExternalVariable(
            cloneNode(this._name_),
            cloneNode(this._length_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAWideStringExternalVariable(this);
    }

    public TTkInteger getLength()
    {
        return this._length_;
    }

    public void setLength(TTkInteger node)
    {
        // Detaching the old length first lets setLength(getLength()) skip the removeChild below
        // and just reattach it.
        if(this._length_ != null)
        {
            this._length_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._length_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._name_)
            + toString(this._length_);
    }

    /**
     * Name is checked before length; the first reference match is cleared, and any other node
     * throws.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._name_ == child)
        {
            this._name_ = null;
            return;
        }

        if(this._length_ == child)
        {
            this._length_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Each slot goes through its setter, so a null newChild clears it and a mismatched type fails
     * the cast.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._name_ == oldChild)
        {
            setName((TTkIdentifier) newChild);
            return;
        }

        if(this._length_ == oldChild)
        {
            setLength((TTkInteger) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

}
