/*
 * Array specification node visited through caseATimeOfDayArraySpecification, holding its dimension
 * subranges in the inherited _subranges_ list. Order is preserved on replacement, and the list
 * turns null once its last subrange is removed.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

public final class ATimeOfDayArraySpecification extends PArraySpecification
{
    public ATimeOfDayArraySpecification()
    {
        // Constructor
    }

    public ATimeOfDayArraySpecification(
        @SuppressWarnings("hiding") List<PSubrange> _subranges_)
    {
        // Constructor
        setSubranges(_subranges_);

    }

    @Override
    public Object clone()
    {
        // Copies the subrange list with cloneList and attaches it through setSubranges.
        return new ATimeOfDayArraySpecification(
            cloneList(this._subranges_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseATimeOfDayArraySpecification(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._subranges_);
    }

    /**
     * remove matches by equals and drops the first hit; an emptied list becomes null.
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
     * Only a PSubrange found in the list can be replaced; any other oldChild throws
     * RuntimeException.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(oldChild instanceof PSubrange)
        {
            if(this._subranges_ != null)
            {
                int index = this._subranges_.indexOf((PSubrange) oldChild);
                if(index != -1)
                {
                    // Keeps the index: [s1, s2, s3] with s2 replaced by s4 become [s1, s4, s3],
                    // with s2 orphaned and s4 adopted.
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
                        // A null replacement removes the subrange; if none remain, the list
                        // becomes null.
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
