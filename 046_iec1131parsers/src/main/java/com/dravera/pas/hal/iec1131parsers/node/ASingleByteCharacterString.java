/*
 * Represents a single-byte character string whose only child is the token that carries it; the
 * setter keeps that token's parent pointing here.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ASingleByteCharacterString extends PCharacterString
{
    private TTkSingleByteCharacter tkSingleByteCharacter;

    public ASingleByteCharacterString()
    {
        // Constructor
    }

    public ASingleByteCharacterString(
        @SuppressWarnings("hiding") TTkSingleByteCharacter tkSingleByteCharacter)
    {
        // Constructor
        setTkSingleByteCharacter(tkSingleByteCharacter);

    }

    @Override
    public Object clone()
    {
        // Clones the token with cloneNode; passing the original would detach it from this string
        // through the setter.
        return new ASingleByteCharacterString(
            cloneNode(this.tkSingleByteCharacter));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASingleByteCharacterString(this);
    }

    public TTkSingleByteCharacter getTkSingleByteCharacter()
    {
        return this.tkSingleByteCharacter;
    }

    /**
     * Order is fixed: unlink the old token, remove node from any previous parent, then link it
     * here. Setting the same token again works, because its parent is cleared before the
     * removeChild check.
     */
    public void setTkSingleByteCharacter(TTkSingleByteCharacter node)
    {
        if(this.tkSingleByteCharacter != null)
        {
            this.tkSingleByteCharacter.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.tkSingleByteCharacter = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.tkSingleByteCharacter);
    }

    /**
     * Clears the token slot when another node adopts it; a node other than the current token
     * throws RuntimeException.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.tkSingleByteCharacter == child)
        {
            this.tkSingleByteCharacter = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * The cast lets only a TTkSingleByteCharacter or null through; other types throw
     * ClassCastException.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.tkSingleByteCharacter == oldChild)
        {
            setTkSingleByteCharacter((TTkSingleByteCharacter) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
