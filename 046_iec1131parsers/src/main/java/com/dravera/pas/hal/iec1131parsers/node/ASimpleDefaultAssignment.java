/*
 * Represents a default assignment whose only child is a constant, with its parent link maintained
 * by setConstant.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ASimpleDefaultAssignment extends PDefaultAssignment
{
    private PConstant constant;

    public ASimpleDefaultAssignment()
    {
        // Constructor
    }

    public ASimpleDefaultAssignment(
        @SuppressWarnings("hiding") PConstant constant)
    {
        // Constructor
        setConstant(constant);

    }

    @Override
    public Object clone()
    {
        // Copies via cloneNode so that setConstant does not move the constant attached here over
        // to the clone.
        return new ASimpleDefaultAssignment(
            cloneNode(this.constant));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASimpleDefaultAssignment(this);
    }

    public PConstant getConstant()
    {
        return this.constant;
    }

    /**
     * Detach, then adopt: the previous constant loses its parent, and node is removed from any
     * earlier parent before this node claims it. Reassigning a constant therefore moves it rather
     * than sharing it.
     */
    public void setConstant(PConstant node)
    {
        if(this.constant != null)
        {
            this.constant.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.constant = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.constant);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.constant == child)
        {
            this.constant = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Swaps the constant through setConstant; a newChild that is not a PConstant throws
     * ClassCastException, and null leaves the assignment without a constant.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.constant == oldChild)
        {
            setConstant((PConstant) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
