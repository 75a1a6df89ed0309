/*
 * PArraySpecification node whose only children are the _subranges_ list inherited from
 * PArraySpecification and set through its setSubranges. An empty list is kept as null, and the
 * callbacks here let a parent drop or swap single subranges in place.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class ALintArraySpecification extends PArraySpecification
{
    public ALintArraySpecification()
    {
        // Constructor
    }

    public ALintArraySpecification(
        @SuppressWarnings("hiding") List<PSubrange> _subranges_)
    {
        // Constructor
        setSubranges(_subranges_);

    }

    @Override
    public Object clone()
    {
        // cloneList copies the subrange list for the new node, whose constructor parents the
        // copies to it.
        return new ALintArraySpecification(
            cloneList(this._subranges_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALintArraySpecification(this);
    }

    @Override
    public String toString()
    {
        return "" + this.toString(this._subranges_);
    }

    /**
     * Removing the final subrange sets the list to null rather than leaving it empty.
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
     * The replacement keeps the subrange's index, so range order is preserved; null deletes the
     * entry, and a newChild that is not a PSubrange leaves the list unchanged.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(oldChild instanceof PSubrange)
        {
            if(this._subranges_ != null)
            {
                int index = this._subranges_.indexOf(oldChild);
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
