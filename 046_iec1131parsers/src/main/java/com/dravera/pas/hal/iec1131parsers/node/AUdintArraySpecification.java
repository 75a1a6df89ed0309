/*
 * Parse-tree node for an array specification whose only child is the inherited list of subrange
 * nodes. The constructor hands the list to setSubranges, clone rebuilds the node from cloneList,
 * and apply calls caseAUdintArraySpecification on an Analysis visitor. removeChild and
 * replaceChild let other nodes take subranges out of the list or swap them in place.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class AUdintArraySpecification extends PArraySpecification
{

    public AUdintArraySpecification()
    {
        // Constructor
    }

    public AUdintArraySpecification(
        @SuppressWarnings("hiding") List<PSubrange> _subranges_)
    {
        // Constructor
        setSubranges(_subranges_);

    }

    @Override
    public Object clone()
    {
        // The cloned list goes through the constructor and therefore through setSubranges.
        return new AUdintArraySpecification(
            cloneList(this._subranges_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAUdintArraySpecification(this);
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
                // The replacement keeps the index: for [r1,r2], replacing r1 with r3 gives
                // [r3,r2], r1 loses its parent and r3 gets this node. A null newChild removes the
                // entry instead, and the list becomes null once it is empty.
                int index = this._subranges_.indexOf((PSubrange) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PSubrange)
                        {
                            this._subranges_.set(index, (PSubrange) newChild);
                            oldChild.setParent(null);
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

        throw new RuntimeException("Not a child.");
    }
}
