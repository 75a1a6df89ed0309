/*
 * Represents an array specification as a list of subranges, held in an inherited field that the
 * constructor fills through setSubranges. Removal and replacement edit that list in place. The
 * field is reset to null once its last subrange goes.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class ASintArraySpecification extends PArraySpecification
{
    public ASintArraySpecification()
    {
        // Constructor
    }

    public ASintArraySpecification(
        @SuppressWarnings("hiding") List<PSubrange> subranges)
    {
        // Constructor
        setSubranges(subranges);

    }

    @Override
    public Object clone()
    {
        return new ASintArraySpecification(
            cloneList(this._subranges_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASintArraySpecification(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._subranges_);
    }

    /**
     * Which entry matches is decided by List.remove. Removing the last entry turns the list into
     * null, while removing one of two subranges leaves a one-element list.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if((this._subranges_ != null) && this._subranges_.remove(child))
        {
            if(this._subranges_.isEmpty())
            {
                this._subranges_ = null;
            }

            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Only a PSubrange oldChild found in the list is handled. The new one takes the same index so
     * the order of subranges is kept, and a null newChild deletes the entry. A replacement that is
     * not a PSubrange returns without changing anything.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if((oldChild instanceof PSubrange))
        {
            if(this._subranges_ != null)
            {
                int index = this._subranges_.indexOf(oldChild);

                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(!(newChild instanceof PSubrange))
                        {
                            return;
                        }

                        this._subranges_.set(index, (PSubrange) newChild);
                        oldChild.setParent(null);
                        newChild.setParent(this);
                    }
                    else
                    {
                        oldChild.setParent(null);
                        this._subranges_.remove(index);

                        if(this._subranges_.isEmpty())
                        {
                            this._subranges_ = null;
                        }
                    }

                    return;
                }
            }
        }

        // Reached when oldChild is not a PSubrange or is not in the list.
        throw new RuntimeException("Not a child.");
    }
}
