/*
 * An external-variable node with an inherited name identifier and its own length integer token.
 * The constructor routes both through their setters, and clone rebuilds the node from the cloned
 * children. removeChild and replaceChild search the name slot first, then the length slot.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class AStringExternalVariable extends PExternalVariable
{
    /**
     * Integer token for the length; null when unset or after removal.
     */
    private TTkInteger _length_;

    public AStringExternalVariable()
    {
        // Constructor
    }

    public AStringExternalVariable(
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
        return new AStringExternalVariable(
            (TTkIdentifier) cloneNode(this._name_),
            (TTkInteger) cloneNode(this._length_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAStringExternalVariable(this);
    }

    public TTkInteger getLength()
    {
        return this._length_;
    }

    /**
     * Releases the old token, takes node from any former parent, then attaches it here; null just
     * clears the slot.
     */
    public void setLength(TTkInteger node)
    {
        if(this._length_ != null)
        {
            this._length_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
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

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._name_ == oldChild)
        {
            // The cast throws ClassCastException for any node that is not a TTkIdentifier; null
            // empties the name slot through setName.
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
