/*
 * Array specification node holding only a list of PSubrange children in a superclass field. The
 * list is stored as null whenever it would be empty. The constructor and clone go through
 * setSubranges, and the two child hooks keep the list and the parent links in step.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class ARealArraySpecification extends PArraySpecification
{
    public ARealArraySpecification()
    {
        // Constructor
    }

    /**
     * The list goes through the inherited setter, which handles parent links.
     */
    public ARealArraySpecification(
        @SuppressWarnings("hiding") List<PSubrange> subranges)
    {
        // Constructor
        setSubranges(subranges);

    }

    @Override
    public Object clone()
    {
        return new ARealArraySpecification(
            cloneList(this._subranges_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseARealArraySpecification(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._subranges_);
    }

    /**
     * Uses List.remove on the subranges; a node that is not in the list throws RuntimeException.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        // an empty list is stored as null
        if(this._subranges_ != null && this._subranges_.remove(child))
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
     * Swaps a subrange at its index, keeping order: replacing index 1 of [r0, r1, r2] with s gives
     * [r0, s, r2].
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(oldChild instanceof PSubrange)
        {
            if(this._subranges_ != null)
            {
                int i;
                i = this._subranges_.indexOf((PSubrange) oldChild);

                if(i != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PSubrange)
                        {
                            // Here the slot is overwritten before the old child is unlinked; the
                            // end state is the same as in the other list swaps.
                            this._subranges_.set(i, (PSubrange) newChild);
                            oldChild.parent(null);
                            newChild.parent(this);
                        } 
                    } else 
                    {
                        // A null replacement removes the entry; if none remain, null is stored.
                        oldChild.parent(null);
                        this._subranges_.remove(i);
                        if(this._subranges_.isEmpty())
                        {
                            this._subranges_ = null;
                        }
                    }
                    return;
                }
            }
        }

        throw new RuntimeException("Not a child.");
    }

}
