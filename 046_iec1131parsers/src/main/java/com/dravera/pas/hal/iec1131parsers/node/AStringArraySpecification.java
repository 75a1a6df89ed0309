/*
 * An array specification node whose only children are the inherited subrange list. It adds no
 * fields of its own, only the constructor, clone, visitor dispatch, and the list bookkeeping in
 * removeChild and replaceChild. The constructor fills the list through the inherited setSubranges.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

public final class AStringArraySpecification extends PArraySpecification
{
    public AStringArraySpecification()
    {
        // Constructor
    }

    public AStringArraySpecification(
        @SuppressWarnings("hiding") List<PSubrange> _subranges_)
    {
        // Constructor
        setSubranges(_subranges_);

    }

    @Override
    public Object clone()
    {
        // Passes cloneList of the subranges to the constructor, so whatever that returns is
        // attached to the new node.
        return new AStringArraySpecification(
            cloneList(this._subranges_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAStringArraySpecification(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._subranges_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._subranges_ != null)
        {
            // List.remove matches by equals; on success an emptied list is set to null and the
            // search stops.
            if(this._subranges_.remove(child))
            {
                if(this._subranges_.isEmpty())
                {
                    this._subranges_ = null;
                }

                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(oldChild instanceof PSubrange)
        {
            if(this._subranges_ != null)
            {
                // Example: subranges [r1, r2] with r1 replaced by r3 give [r3, r2]; r1's parent is
                // cleared and r3's is set here. A null newChild removes the entry instead.
                int index = this._subranges_.indexOf((PSubrange) oldChild);

                if(index != -1)
                {
                    if(newChild != null)
                    {
                        // A replacement that is not a PSubrange leaves everything unchanged and
                        // returns without error.
                        if(!(newChild instanceof PSubrange))
                        {
                            return;
                        }


                        this._subranges_.set(index, (PSubrange) newChild);
                        oldChild.parent(null);
                        newChild.parent(this);
                    }
                    else
                    {
                        oldChild.parent(null);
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
