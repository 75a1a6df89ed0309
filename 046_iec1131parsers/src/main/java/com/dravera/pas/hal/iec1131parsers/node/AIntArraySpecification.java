/*
 * Tree node for an array specification built from a list of subranges held in an inherited field.
 * The constructor stores them through the inherited setter, clone rebuilds from cloned subranges,
 * and apply dispatches to the Analysis case. removeChild and replaceChild edit single subranges
 * and store null once none remain.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class AIntArraySpecification extends PArraySpecification
{
    public AIntArraySpecification()
    {
        // Constructor
    }

    public AIntArraySpecification(
        @SuppressWarnings("hiding") List<PSubrange> subranges)
    {
        // Constructor
        setSubranges(subranges);

    }

    @Override
    public Object clone()
    {
        return new AIntArraySpecification(
            cloneList(this._subranges_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAIntArraySpecification(this);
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
        if((this._subranges_ != null) && this._subranges_.remove(child))
        {
            // An emptied subrange list becomes null rather than staying empty.
            if(this._subranges_.isEmpty())
            {
                this._subranges_ = null;
            }
            return;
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
                // indexOf finds the first equal subrange. A result of -1 skips to the throw below.
                int index = this._subranges_.indexOf((PSubrange) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PSubrange)
                        {
                            // The new subrange is given this parent before the old one is
                            // detached. The end state is the same as with the reverse order.
                            this._subranges_.set(index, (PSubrange) newChild);
                            newChild.setParent(this);
                            oldChild.setParent(null);
                        }
                    } else {
                        // A null replacement removes the slot, and later subranges shift down by
                        // one.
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

        throw new RuntimeException("Not a child.");
    }
}
