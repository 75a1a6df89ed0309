/*
 * Array specification node whose only children are the subranges held in the inherited list field.
 * Clone rebuilds the node from cloneList of that list, while removeChild and replaceChild keep the
 * list and each subrange's parent link consistent and turn an emptied list back into null.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class ADateAndTimeArraySpecification extends PArraySpecification
{

    public ADateAndTimeArraySpecification()
    {
        // Constructor
    }

    public ADateAndTimeArraySpecification(
        @SuppressWarnings("hiding") List<PSubrange> _subranges_)
    {
        // Constructor
        setSubranges(_subranges_);

    }

    @Override
    public Object clone()
    {
        return new ADateAndTimeArraySpecification(
            cloneList(this._subranges_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADateAndTimeArraySpecification(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._subranges_);
    }

    /**
     * Removal matches through List.remove, i.e. by equals, and nulls the list once the last
     * subrange is gone, so readers of the list must treat null as no subranges.
     */
    @Override
    void removeChild(Node child)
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
     * With a list of two subranges, replaceChild(first, null) leaves one; a second call with the
     * remaining one sets the list to null. A non-null replacement is stored only when it is a
     * PSubrange.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(oldChild instanceof PSubrange)
        {
            if(this._subranges_ != null)
            {
                int index = this._subranges_.indexOf((PSubrange) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PSubrange)
                        {
                            oldChild.parent(null);
                            this._subranges_.set(index, (PSubrange) newChild);
                            newChild.parent(this);
                        }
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

        throw new RuntimeException("Not a child.");
    }

}
