/*
 * A constant node that wraps one TTkSingleByteCharacter token as its string value. Its setter
 * keeps the token's parent link here, and removeChild and replaceChild are the hooks other nodes
 * call to take the token away. apply dispatches to caseAStringConstant on an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class AStringConstant extends PConstant
{
    private TTkSingleByteCharacter _string_;

    public AStringConstant()
    {
        // Constructor
    }

    public AStringConstant(
        @SuppressWarnings("hiding") TTkSingleByteCharacter _string_)
    {
        // Constructor
        setString(_string_);

    }

    @Override
    public Object clone()
    {
        return new AStringConstant(
            (TTkSingleByteCharacter) cloneNode(this._string_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAStringConstant(this);
    }

    public TTkSingleByteCharacter getString()
    {
        return this._string_;
    }

    /**
     * Releases the old token before attaching the new one; null empties the slot.
     */
    public void setString(TTkSingleByteCharacter node)
    {
        if(this._string_ != null)
        {
            this._string_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                // The former parent clears its own field, so it no longer refers to this token.
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._string_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._string_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._string_ == child)
        {
            this._string_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._string_ == oldChild)
        {
            // A newChild that is not a TTkSingleByteCharacter fails the cast with
            // ClassCastException.
            setString((TTkSingleByteCharacter) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

}
