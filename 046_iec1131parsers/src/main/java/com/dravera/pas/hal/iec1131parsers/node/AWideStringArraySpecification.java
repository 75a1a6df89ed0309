/*
 * Array specification node whose only children are PSubrange entries in the inherited _subranges_
 * list, filled by the inherited setSubranges. removeChild and replaceChild set that list to null
 * once it becomes empty, and apply passes the node to caseAWideStringArraySpecification on an
 * Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class AWideStringArraySpecification extends PArraySpecification
{

    public AWideStringArraySpecification()
    {
        // Constructor
    }

    public AWideStringArraySpecification(
        @SuppressWarnings("hiding") List<PSubrange> _subranges_)
    {
        // Constructor
        setSubranges(_subranges_);

    }

    @Override
    public Object clone()
    {
        // Rebuilds through the list constructor, so setSubranges attaches the cloned subranges to
        // the copy.
        return new AWideStringArraySpecification(
            cloneList(this._subranges_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAWideStringArraySpecification(this);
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
                // A replacement keeps the subrange's index, so the order of subranges is
                // preserved; a null newChild deletes the entry, and deleting the last one leaves
                // the list null.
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

        // Reached for any oldChild that is not a subrange in the current list.
        throw new RuntimeException("Not a child.");
    }

}
