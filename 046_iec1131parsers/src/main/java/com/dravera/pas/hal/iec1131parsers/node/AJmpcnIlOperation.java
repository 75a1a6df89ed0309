/*
 * IL operation node holding a single label reference, dispatched to caseAJmpcnIlOperation by
 * apply. The labelRef field and the label's parent pointer change together only through
 * setLabelRef, which the constructor and replaceChild both use, while removeChild just clears the
 * field.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AJmpcnIlOperation extends PIlOperation
{
    /**
     * Label reference child; null when unset or after removal.
     */
    private PLabelRef labelRef;

    public AJmpcnIlOperation()
    {
        // Constructor
    }

    public AJmpcnIlOperation(
        @SuppressWarnings("hiding") PLabelRef _labelRef_)
    {
        // Constructor
        setLabelRef(_labelRef_);

    }

    @Override
    public Object clone()
    {
        return new AJmpcnIlOperation(
            cloneNode(this.labelRef));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAJmpcnIlOperation(this);
    }

    public PLabelRef getLabelRef()
    {
        return this.labelRef;
    }

    public void setLabelRef(PLabelRef node)
    {
        // Unlink the outgoing label first; then a label taken from another node is removed there
        // before this node adopts it, so each label has one owner.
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

        // Thrown for any node other than the held label, compared by identity.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.labelRef == oldChild)
        {
            // A null newChild clears the label through the setter.
            setLabelRef((PLabelRef) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
