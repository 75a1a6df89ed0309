/*
 * Array specification node for date elements whose children are the subranges in the inherited
 * list. Clone rebuilds it from cloneList of that list; the child-editing methods keep each
 * subrange's parent link in step with the list and reset the list to null when its last subrange
 * goes.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class ADateArraySpecification extends PArraySpecification
{

    public ADateArraySpecification()
    {
        // Constructor
    }

    public ADateArraySpecification(
        @SuppressWarnings("hiding") List<PSubrange> _subranges_)
    {
        // Constructor
        setSubranges(_subranges_);

    }

    @Override
    public Object clone()
    {
        return new ADateArraySpecification(
            cloneList(this._subranges_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADateArraySpecification(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._subranges_);
    }

    /**
     * List.remove compares with equals; after removal the child still points to this node as
     * parent until the caller reassigns it.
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
                            // The new subrange takes the old one's index, so subrange order is
                            // preserved: replacing the second of three keeps the new one second.
                            this._subranges_.set(index, (PSubrange) newChild);
                            oldChild.parent(null);
                            newChild.parent(this);
                        }
                    }
                    else
                    {
                        // A null replacement removes the entry; removing the last one sets the
                        // list to null rather than leaving it empty.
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
