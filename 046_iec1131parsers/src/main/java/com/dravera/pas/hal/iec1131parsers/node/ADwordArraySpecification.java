/*
 * Array specification node of the DWORD kind whose only children are an inherited list of
 * subranges. clone builds a new node from the cloned list, and apply hands the node to an Analysis
 * visitor. removeChild and replaceChild keep the list and each child's parent link in step, and
 * they set the list field to null once its last subrange is gone.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class ADwordArraySpecification extends PArraySpecification
{

    public ADwordArraySpecification()
    {
        // Constructor
    }

    /**
     * The list goes to the inherited setter rather than straight into the field.
     */
    public ADwordArraySpecification(
        @SuppressWarnings("hiding") List<PSubrange> subranges)
    {
        // Constructor
        setSubranges(subranges);

    }

    @Override
    public Object clone()
    {
        return new ADwordArraySpecification(
            cloneList(this._subranges_));
    }

    /**
     * The visitor must be an Analysis, because any other Switch fails the cast with a
     * ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADwordArraySpecification(this);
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
            // List.remove drops the first element equal to child. If that leaves the list empty,
            // the field becomes null, so removing the only subrange of a one-element list leaves
            // _subranges_ null rather than an empty list. The removed child's parent link is not
            // reset here.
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
                int i = this._subranges_.indexOf((PSubrange) oldChild);

                if(i != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PSubrange)
                        {
                            // The replacement goes in at the same index, so replacing the second
                            // of three subranges keeps the new one second. A newChild that is not
                            // a PSubrange leaves the list unchanged.
                            this._subranges_.set(i, (PSubrange) newChild);
                            oldChild.parent(null);
                            newChild.parent(this);
                        }
                    }
                    else
                    {
                        // A null newChild deletes the entry. The old child is detached, then
                        // removed by index, and an emptied list becomes null.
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
