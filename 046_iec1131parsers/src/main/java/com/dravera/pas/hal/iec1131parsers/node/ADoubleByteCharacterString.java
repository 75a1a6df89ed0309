/*
 * Tree node wrapping a single TTkDoubleByteCharacter token in its own field.
 * setTkDoubleByteCharacter links the token to this node and is used by both the constructor and
 * replaceChild; removeChild only clears the field, and toString passes the token to the inherited
 * toString helper.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class ADoubleByteCharacterString
        extends PCharacterString
{
    private TTkDoubleByteCharacter _tkDoubleByteCharacter_;

    public ADoubleByteCharacterString()
    {
        // Constructor
    }

    public ADoubleByteCharacterString(
            @SuppressWarnings("hiding") TTkDoubleByteCharacter _tkDoubleByteCharacter_)
    {
        // Constructor
        setTkDoubleByteCharacter(_tkDoubleByteCharacter_);

    }

    @Override
    public Object clone()
    {
        return new ADoubleByteCharacterString(
                cloneNode(this._tkDoubleByteCharacter_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADoubleByteCharacterString(this);
    }

    public TTkDoubleByteCharacter getTkDoubleByteCharacter()
    {
        return this._tkDoubleByteCharacter_;
    }

    /**
     * Order: the old token is unlinked, the new token is removed from its previous parent, then it
     * is linked and stored. Setting the current token again works because its parent is cleared in
     * the first step, so removeChild is not called on this node.
     */
    public void setTkDoubleByteCharacter(TTkDoubleByteCharacter node)
    {
        if(this._tkDoubleByteCharacter_ != null)
        {
            this._tkDoubleByteCharacter_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._tkDoubleByteCharacter_ = node;
    }

    @Override
    public String toString()
    {
        return ""
                + toString(this._tkDoubleByteCharacter_);
    }

    /**
     * Clears the field only when child is the held token by reference; any other node throws.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._tkDoubleByteCharacter_ == child)
        {
            this._tkDoubleByteCharacter_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * newChild must be a TTkDoubleByteCharacter or null, otherwise the cast throws
     * ClassCastException.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._tkDoubleByteCharacter_ == oldChild)
        {
            setTkDoubleByteCharacter((TTkDoubleByteCharacter) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
