/*
 * External variable declaration whose type is an enumerated type given inline. It pairs an
 * inherited name identifier with a private enumerated-type child. clone, toString, removeChild and
 * replaceChild handle them in the order name, then type, matching children by identity.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AEnumExternalVariable extends PExternalVariable
{
    /**
     * Inline enumerated type of this variable, kept private and consistent through setAnonType.
     */
    private PEnumeratedType anonType;

    public AEnumExternalVariable()
    {
        // Constructor
    }

    public AEnumExternalVariable(
        @SuppressWarnings("hiding") TTkIdentifier name,
        @SuppressWarnings("hiding") PEnumeratedType anonType)
    {
        // Constructor
        setName(name);

        setAnonType(anonType);

    }

    @Override
    public Object clone()
    {
        return new AEnumExternalVariable(
            cloneNode(this._name_),
            cloneNode(this.anonType));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAEnumExternalVariable(this);
    }

    public PEnumeratedType getAnonType()
    {
        return this.anonType;
    }

    /**
     * The old type is detached, the new one is taken from any former parent through removeChild
     * and linked here, and then it is stored. A null node leaves the variable with no type.
     */
    public void setAnonType(PEnumeratedType node)
    {
        if(this.anonType != null)
        {
            this.anonType.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.anonType = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._name_)
            + toString(this.anonType);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._name_ == child)
        {
            this._name_ = null;
            return;
        }

        if(this.anonType == child)
        {
            // Only the field is cleared; the parent link of the removed type is left for the
            // caller to reset.
            this.anonType = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._name_ == oldChild)
        {
            setName((TTkIdentifier) newChild);
            return;
        }

        if(this.anonType == oldChild)
        {
            // Routing through the setter makes newChild's former parent drop it. A node of another
            // kind fails the cast with a ClassCastException.
            setAnonType((PEnumeratedType) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
