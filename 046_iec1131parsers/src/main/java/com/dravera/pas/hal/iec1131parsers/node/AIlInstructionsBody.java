/*
 * Tree node for a body whose only child is an instruction list. The setter keeps parent links
 * consistent in both directions. removeChild and replaceChild let the child's new owner or a
 * rewriter edit that one slot. apply routes to the Analysis case for this type.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AIlInstructionsBody extends PBody
{
    private PIlInstructionList ilInstructionList;

    public AIlInstructionsBody()
    {
        // Constructor
    }

    public AIlInstructionsBody(
        @SuppressWarnings("hiding") PIlInstructionList ilInstructionList)
    {
        // Constructor
        setIlInstructionList(ilInstructionList);

    }

    @Override
    public Object clone()
    {
        return new AIlInstructionsBody(
            cloneNode(this.ilInstructionList));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAIlInstructionsBody(this);
    }

    public PIlInstructionList getIlInstructionList()
    {
        return this.ilInstructionList;
    }

    public void setIlInstructionList(PIlInstructionList node)
    {
        // Detach the current child first, so it no longer reports this node as parent once it is
        // replaced.
        if(this.ilInstructionList != null)
        {
            this.ilInstructionList.setParent(null);
        }

        if(node != null)
        {
            // The new node is pulled out of its previous parent before being adopted, so it never
            // sits in two parents' fields. If node is already the current child, its parent was
            // just cleared above, and this step is skipped.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.ilInstructionList = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.ilInstructionList);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.ilInstructionList == child)
        {
            // Only the field is cleared. The child's parent link is left for the caller, as
            // setIlInstructionList does right after calling this.
            this.ilInstructionList = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.ilInstructionList == oldChild)
        {
            // Goes through the setter, so the old child is detached and the new one reparented. A
            // null newChild simply empties the slot.
            setIlInstructionList((PIlInstructionList) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
