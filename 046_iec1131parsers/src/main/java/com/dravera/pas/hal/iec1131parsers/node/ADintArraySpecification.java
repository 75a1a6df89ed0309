/*
 * Tree node holding an ordered list of PSubrange children, inherited from PArraySpecification. The
 * list is set in the constructor, rebuilt by clone through cloneList, printed by toString, and
 * edited by removeChild and replaceChild, both of which store null instead of an empty list.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

public final class ADintArraySpecification
        extends PArraySpecification
{
    public ADintArraySpecification()
    {
        // Constructor
    }

    /**
     * setSubranges is inherited; a null list is passed through as is.
     */
    public ADintArraySpecification(
            @SuppressWarnings("hiding") List<PSubrange> _subranges_)
    {
        // Constructor
        setSubranges(_subranges_);

    }

    @Override
    public Object clone()
    {
        return new ADintArraySpecification(
                cloneList(this._subranges_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADintArraySpecification(this);
    }

    @Override
    public String toString()
    {
        return ""
                + toString(this._subranges_);
    }

    /**
     * List.remove(Object) drops the first equal element; e.g. removing one of two subranges leaves
     * one, and removing the last one sets the field to null.
     */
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

    /**
     * Keeps list order by writing newChild into oldChild's index, e.g. [s1, s2] with s1 replaced
     * by s3 gives [s3, s2]; here newChild is linked before oldChild is unlinked.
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
                            this._subranges_.set(index, (PSubrange) newChild);
                            newChild.parent(this);
                            oldChild.parent(null);
                        }
                    }
                    else
                    {
                        // A null newChild deletes the entry by index and collapses an empty list
                        // to null.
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

        // Reached when oldChild is not a PSubrange or is absent from the list.
        throw new RuntimeException("Not a child.");
    }
}
