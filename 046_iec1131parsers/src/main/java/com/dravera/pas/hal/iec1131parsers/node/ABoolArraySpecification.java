/*
 * Models a boolean array specification as a list of subranges held in an inherited field. The
 * constructor sets the list through its setter, while removeChild and replaceChild edit the list
 * in place and set it to null once it becomes empty. apply hands the node to an Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class ABoolArraySpecification extends PArraySpecification
{

    public ABoolArraySpecification()
    {
        // Constructor
    }

    /**
     * The subrange list is passed to setSubranges, which attaches it to this node.
     */
    public ABoolArraySpecification(
        @SuppressWarnings("hiding") List<PSubrange> _subranges_)
    {
        // Constructor
        setSubranges(_subranges_);

    }

    @Override
    public Object clone()
    {
        // The subrange list is passed through cloneList and handed to the constructor.
        return new ABoolArraySpecification(
            cloneList(this._subranges_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseABoolArraySpecification(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._subranges_);
    }

    /**
     * Removing a subrange that is not in the list, or when the list is null, ends in the
     * exception.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._subranges_ != null)
        {
            if(this._subranges_.remove(child))
            {
                // An empty subrange list is stored as null.
                if(this._subranges_.isEmpty())
                {
                    this._subranges_ = null;
                }
                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Only a PSubrange is looked for; any other type goes straight to the exception.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(oldChild instanceof PSubrange)
        {
            if(this._subranges_ != null)
            {
                // indexOf gives the slot to overwrite, so a replacement keeps its position among
                // the subranges.
                int index = this._subranges_.indexOf(oldChild);

                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PSubrange)
                        {
                            this._subranges_.set(index, (PSubrange) newChild);
                            newChild.setParent(this);
                            oldChild.setParent(null);
                        }
                    }
                    else
                    {
                        // Null replacement deletes the subrange; deleting the last one makes the
                        // list null.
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
