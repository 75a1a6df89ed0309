/*
 * Tree node for a usint array specification whose only content is a list of subranges held in an
 * inherited field. The constructor passes the list to setSubranges, clone rebuilds a new node from
 * cloneList of that list, and apply hands the node to the matching Analysis case. removeChild and
 * replaceChild let a subrange be dropped or swapped, and both turn the field back to null when its
 * last entry goes.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class AUsintArraySpecification extends PArraySpecification
{
    public AUsintArraySpecification()
    {
    }

    public AUsintArraySpecification(
        @SuppressWarnings("hiding") List<PSubrange> _subranges_)
    {
        // Constructor
        setSubranges(_subranges_);

    }

    @Override
    public Object clone()
    {
        return new AUsintArraySpecification(
            cloneList(this._subranges_));
    }

    /**
     * The cast means any Switch that is not an Analysis fails here with a ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAUsintArraySpecification(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._subranges_);
    }

    /**
     * List.remove matches by equals, so the first equal subrange is taken out; a node not found in
     * the list, or a null list, throws.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if (this._subranges_ != null && this._subranges_.remove(child))
        {
            // An emptied list is replaced by null, so a node never keeps an empty subrange list
            // after a removal.
            if (this._subranges_.isEmpty())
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
        if (oldChild instanceof PSubrange)
        {
            if (this._subranges_ != null)
            {
                int i = this._subranges_.indexOf(oldChild);

                if (i != -1)
                {
                    // A null replacement deletes the entry instead of leaving a null slot, e.g.
                    // [s1, s2] with s1 replaced by null becomes [s2].
                    if (newChild != null)
                    {
                        if (newChild instanceof PSubrange)
                        {
                            oldChild.parent(null);
                            this._subranges_.set(i, (PSubrange) newChild);
                            newChild.parent(this);
                        }
                        return;
                    }

                    oldChild.parent(null);
                    this._subranges_.remove(i);

                    if (this._subranges_.isEmpty())
                    {
                        this._subranges_ = null;
                    }

                    return;
                }
            }
        }

        throw new RuntimeException("Not a child.");
    }
}
