/*
 * IL operation node whose only child is a label reference. The visitor reaches it through apply,
 * whose cast requires the switch to be an Analysis, and every edit of the label goes through
 * setLabelRef, so the label's parent link follows the labelRef field.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AJmpIlOperation extends PIlOperation
{
    private PLabelRef labelRef;

    public AJmpIlOperation()
    {
        // Constructor
    }

    public AJmpIlOperation(
        @SuppressWarnings("hiding") PLabelRef _labelRef_)
    {
        // Constructor
        setLabelRef(_labelRef_);

    }

    @Override
    public Object clone()
    {
        return new AJmpIlOperation(
            cloneNode(this.labelRef));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAJmpIlOperation(this);
    }

    public PLabelRef getLabelRef()
    {
        return this.labelRef;
    }

    public void setLabelRef(PLabelRef node)
    {
        if(this.labelRef != null)
        {
            this.labelRef.setParent(null);
        }

        if(node != null)
        {
            // Detaching from the previous parent calls that parent's removeChild, which clears its
            // own field, so the label is no longer held there.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.labelRef = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.labelRef);
    }

   @Override
   void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.labelRef == child)
        {
            this.labelRef = null;
            return;
        }

        // Any node other than the held label reference is rejected.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.labelRef == oldChild)
        {
            setLabelRef((PLabelRef) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
