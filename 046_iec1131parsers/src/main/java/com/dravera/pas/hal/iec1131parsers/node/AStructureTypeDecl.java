/*
 * Wraps exactly one structure type as a type declaration. The single child is owned the usual way:
 * setting it orphans the previous child and detaches the new one from any other parent before
 * adopting it, and removeChild and replaceChild accept only that child.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class AStructureTypeDecl extends PTypeDecl
{
    private PStructureType structureType;

    public AStructureTypeDecl()
    {
        // Constructor
    }

    public AStructureTypeDecl(
        @SuppressWarnings("hiding") PStructureType structureType)
    {
        // Constructor
        setStructureType(structureType);

    }

    @Override
    public Object clone()
    {
        return new AStructureTypeDecl(
            cloneNode(this.structureType));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAStructureTypeDecl(this);
    }

    public PStructureType getStructureType()
    {
        return this.structureType;
    }

    /**
     * Order matters: the old child's parent is cleared first, so setting the same node again skips
     * the removeChild branch and just restores the parent link and field. Detaching from the old
     * parent must come before setParent(this), while parent() still names that old parent.
     */
    public void setStructureType(PStructureType node)
    {
        if(this.structureType != null)
        {
            this.structureType.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.structureType = node;
    }

    @Override
    public String toString()
    {
        return "" + toString(this.structureType);
    }

    /**
     * Identity match on the single child; anything else throws RuntimeException.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this.structureType == child)
        {
            this.structureType = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this.structureType == oldChild)
        {
            // Goes through the setter so the new child is detached from its old parent; the cast
            // throws ClassCastException for other node types.
            setStructureType((PStructureType) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
