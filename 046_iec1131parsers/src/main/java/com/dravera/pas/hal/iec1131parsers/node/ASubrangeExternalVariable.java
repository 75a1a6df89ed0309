/*
 * Holds an external variable whose type is an anonymous subrange type, with an inherited name
 * token and its own type child. The type setter orphans the previous type and detaches the new one
 * from any other parent before adopting it. Cloning, printing, removal and replacement handle the
 * name before the type.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class ASubrangeExternalVariable extends PExternalVariable
{
    /**
     * The subrange type given in place of a named type; null when absent or removed.
     */
    private PSubrangeType anonType;

    public ASubrangeExternalVariable()
    {
        // Constructor
    }

    public ASubrangeExternalVariable(
        @SuppressWarnings("hiding") TTkIdentifier name,
        @SuppressWarnings("hiding") PSubrangeType anonType)
    {
        // Constructor
        setName(name);

        setAnonType(anonType);

    }

    @Override
    public Object clone()
    {
        return new ASubrangeExternalVariable(
            cloneNode(this._name_),
            cloneNode(this.anonType));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASubrangeExternalVariable(this);
    }

    public PSubrangeType getAnonType()
    {
        return this.anonType;
    }

    /**
     * The old type is orphaned before the new one is adopted, so setting the same node again keeps
     * its parent link; null empties the slot.
     */
    public void setAnonType(PSubrangeType node)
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

    @Override
    public String toString()
    {
        return "" + toString(this._name_)
                + toString(this.anonType);
    }

    /**
     * Checks the name and then the type by identity; a node matching neither throws
     * RuntimeException.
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

        if(this.anonType == child)
        {
            this.anonType = null;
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
            // Each branch delegates to a setter; newChild of the wrong type fails the cast with
            // ClassCastException.
            setName((TTkIdentifier) newChild);
            return;
        }

        if(this.anonType == oldChild)
        {
            setAnonType((PSubrangeType) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
