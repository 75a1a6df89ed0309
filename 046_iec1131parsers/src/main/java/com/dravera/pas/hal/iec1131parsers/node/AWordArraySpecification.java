/*
 * Array specification node whose only child slot is the inherited _subranges_ list of PSubrange
 * entries, filled through setSubranges. Removal and replacement work by position in that list and
 * set it back to null when it empties; apply hands the node to caseAWordArraySpecification.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class AWordArraySpecification extends PArraySpecification
{

    public AWordArraySpecification()
    {
        // Constructor
    }

    public AWordArraySpecification(
        @SuppressWarnings("hiding") List<PSubrange> _subranges_)
    {
        // Constructor
        setSubranges(_subranges_);

    }

    @Override
    public Object clone()
    {
        // The single-argument constructor runs setSubranges, which attaches the cloned subranges
        // to the copy.
        return new AWordArraySpecification(
            cloneList(this._subranges_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAWordArraySpecification(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._subranges_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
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

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(oldChild instanceof PSubrange)
        {
            if(this._subranges_ != null)
            {
                // Swapping keeps the subrange's position; with a null newChild the entry is
                // dropped, so removing the only subrange of [r1] leaves the list null.
                int index = this._subranges_.indexOf((PSubrange) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PSubrange)
                        {
                            oldChild.setParent(null);
                            this._subranges_.set(index, (PSubrange) newChild);
                            newChild.setParent(this);
                        }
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

        // Any oldChild that is not a subrange in the list, or any call on a null list, ends here.
        throw new RuntimeException("Not a child.");
    }

}
