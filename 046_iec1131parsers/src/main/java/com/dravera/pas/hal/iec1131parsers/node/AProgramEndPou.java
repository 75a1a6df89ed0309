/*
 * Wraps one TTkEndProgram token child and keeps its parent link in step through setTkEndProgram,
 * which the constructor, clone and replaceChild all use. removeChild only clears the field, and
 * apply dispatches to an Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AProgramEndPou extends PEndPou
{
    private TTkEndProgram tkEndProgram;

    public AProgramEndPou()
    {
        // Constructor
    }

    public AProgramEndPou(
        @SuppressWarnings("hiding") TTkEndProgram tkEndProgram)
    {
        // Constructor
        setTkEndProgram(tkEndProgram);

    }

    @Override
    public Object clone()
    {
        return new AProgramEndPou(
            cloneNode(this.tkEndProgram));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAProgramEndPou(this);
    }

    public TTkEndProgram getTkEndProgram()
    {
        return this.tkEndProgram;
    }

    /**
     * The token is detached from any earlier parent before it is linked here, so only one node
     * holds it. null detaches the current token and empties the field.
     */
    public void setTkEndProgram(TTkEndProgram node)
    {
        if(this.tkEndProgram != null)
        {
            this.tkEndProgram.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.tkEndProgram = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.tkEndProgram);
    }

    /**
     * Clears the field only; the caller re-links the child. Any other node throws
     * RuntimeException.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this.tkEndProgram == child)
        {
            this.tkEndProgram = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this.tkEndProgram == oldChild)
        {
            // A null newChild empties the slot; a node of another type fails the cast.
            setTkEndProgram((TTkEndProgram) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

}
