/*
 * Default-assignment node whose single child is an array initialiser element. The constructor
 * installs the child through setArrayInitElem; clone deep-copies it with cloneNode, apply passes
 * the node to the Analysis visitor, and toString yields the child's text.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AArrayDefaultAssignment extends PDefaultAssignment 
{
    public AArrayDefaultAssignment()
    {
        // Constructor
    }

    public AArrayDefaultAssignment(
        @SuppressWarnings("hiding") PArrayInitElem _arrayInitElem_)
    {
        // Constructor
        setArrayInitElem(_arrayInitElem_);

    }

    @Override
    public Object clone()
    {
        return new AArrayDefaultAssignment(
            cloneNode(this.arrayInitElem));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAArrayDefaultAssignment(this);
    }

    public PArrayInitElem getArrayInitElem()
    {
        return this.arrayInitElem;
    }

    /**
     * Keeps parent links in step: the old child loses its parent, and the incoming node is first
     * removed from whatever parent held it before being adopted here.
     */
    public void setArrayInitElem(PArrayInitElem node)
    {
        if(this.arrayInitElem != null)
        {
            this.arrayInitElem.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.arrayInitElem = node;
    }

    private PArrayInitElem arrayInitElem;

    @Override
    public String toString()
    {
        return ""
            + toString(this.arrayInitElem);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this.arrayInitElem == child)
        {
            this.arrayInitElem = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * The cast throws ClassCastException if the replacement is not a PArrayInitElem, while a null
     * replacement goes through the setter and simply empties the slot.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this.arrayInitElem == oldChild)
        {
            setArrayInitElem((PArrayInitElem) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
