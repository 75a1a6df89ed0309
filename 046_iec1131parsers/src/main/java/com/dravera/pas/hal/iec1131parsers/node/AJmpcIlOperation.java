/*
 * IL operation node that carries one label reference child, with the same structure as the other
 * jump operations: apply dispatches to caseAJmpcIlOperation, and setLabelRef keeps labelRef and
 * the label's parent link in step.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AJmpcIlOperation extends PIlOperation
{
    /**
     * Label reference child; null until set or once removeChild clears it.
     */
    private PLabelRef labelRef;

    public AJmpcIlOperation()
    {
        // Constructor
    }

    public AJmpcIlOperation(
        @SuppressWarnings("hiding") PLabelRef _labelRef_)
    {
        // Constructor
        setLabelRef(_labelRef_);

    }

    @Override
    public Object clone()
    {
        return new AJmpcIlOperation(
            cloneNode(this.labelRef));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAJmpcIlOperation(this);
    }

    public PLabelRef getLabelRef()
    {
        return this.labelRef;
    }

    /**
     * Calling setLabelRef(l) where l sits under another node first makes that node drop l through
     * its removeChild, then l adopts this node; the previously held label is orphaned before
     * either step.
     */
    public void setLabelRef(PLabelRef node)
    {
        if(this.labelRef != null)
        {
            this.labelRef.setParent(null);
        }

        if(node != null)
        {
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

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.labelRef == oldChild)
        {
            // Delegates so a replacement gets the same unlink and adopt steps; the cast fails for
            // a node that is not a PLabelRef.
            setLabelRef((PLabelRef) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
