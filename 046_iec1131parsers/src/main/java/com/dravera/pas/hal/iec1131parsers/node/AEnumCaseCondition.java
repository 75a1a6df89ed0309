/*
 * CASE condition that matches an enumerated value, holding one enumerated value reference as its
 * only child. The private name field changes only through setName, which keeps parent links
 * consistent. removeChild, replaceChild, clone and toString all act on that one field.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AEnumCaseCondition extends PCaseCondition
{
    private PEnumeratedValueRef name;

    public AEnumCaseCondition()
    {
        // Constructor
    }

    public AEnumCaseCondition(
        @SuppressWarnings("hiding") PEnumeratedValueRef name)
    {
        // Constructor
        setName(name);

    }

    @Override
    public Object clone()
    {
        return new AEnumCaseCondition(
            cloneNode(this.name));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAEnumCaseCondition(this);
    }

    public PEnumeratedValueRef getName()
    {
        return this.name;
    }

    /**
     * The old reference is detached, then node is pulled from its former parent and adopted, and
     * then it is stored. The former parent's removeChild runs before node.parent(this), so that
     * parent still finds the node among its children when asked to drop it.
     */
    public void setName(PEnumeratedValueRef node)
    {
        if(this.name != null)
        {
            this.name.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.name = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.name);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.name == child)
        {
            // The removed reference keeps its parent link here; the setter that triggered the
            // removal resets it.
            this.name = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.name == oldChild)
        {
            // A null newChild clears the condition through the setter.
            setName((PEnumeratedValueRef) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
