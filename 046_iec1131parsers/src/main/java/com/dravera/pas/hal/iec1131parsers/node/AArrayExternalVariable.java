/*
 * External-variable declaration node pairing an identifier token, held in an inherited _name_
 * field with its setter, with an anonymous array type kept in a private field here. The
 * constructor installs both through their setters; clone deep-copies them, apply dispatches to
 * Analysis, and toString concatenates name then type. removeChild and replaceChild match by
 * reference, name first, and throw RuntimeException for any other node.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AArrayExternalVariable extends PExternalVariable 
{
    public AArrayExternalVariable()
    {
        // Constructor
    }

    public AArrayExternalVariable(
        @SuppressWarnings("hiding") TTkIdentifier _name_,
        @SuppressWarnings("hiding") PArrayType _anonType_)
    {
        // Constructor
        setName(_name_);

        setAnonType(_anonType_);

    }

    @Override
    public Object clone()
    {
        return new AArrayExternalVariable(
            cloneNode(this._name_),
            cloneNode(this.anonType));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAArrayExternalVariable(this);
    }

    public PArrayType getAnonType()
    {
        return this.anonType;
    }

    /**
     * Clears the old type's parent and pulls the incoming type out of its previous parent before
     * adopting it; passing null just empties the slot.
     */
    public void setAnonType(PArrayType node)
    {
        if(this.anonType != null)
        {
            this.anonType.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.anonType = node;
    }

    private PArrayType anonType;

    @Override
    public String toString()
    {
        return ""
            + toString(this._name_)
            + toString(this.anonType);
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

        if(this.anonType == child)
        {
            this.anonType = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Each branch casts to its slot's type, so a replacement of the wrong kind throws
     * ClassCastException before anything changes.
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

        if(this.anonType == oldChild)
        {
            setAnonType((PArrayType) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
