/*
 * Represents an array specification made only of a list of subranges. apply hands it to an
 * Analysis visitor, and removeChild and replaceChild edit the list while keeping parent links in
 * step, turning an emptied list into null.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

/**
 * AST node ASafeSintArraySpecification, built the same way as ASafeBoolArraySpecification.
 */
@SuppressWarnings("nls")
public final class ASafeSintArraySpecification extends PArraySpecification
{
    public ASafeSintArraySpecification()
    {
        // Constructor
    }

    public ASafeSintArraySpecification(
        @SuppressWarnings("hiding") List<PSubrange> _subranges_)
    {
        // Constructor
        setSubranges(_subranges_);

    }

    @Override
    public Object clone()
    {
        // Copies by passing cloneList's result to the list constructor.
        return new ASafeSintArraySpecification(
            cloneList(this._subranges_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASafeSintArraySpecification(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._subranges_);
    }

    /**
     * Removes child from the subrange list. When that empties the list the field becomes null, and
     * a node not in the list raises RuntimeException.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if((this._subranges_ != null) && this._subranges_.remove(child))
        {
            if(this._subranges_.isEmpty())
            {
                this._subranges_=null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child

        if((oldChild instanceof PSubrange) && (this._subranges_!=null))
        {
            // indexOf finds the first entry equal to oldChild, and that entry is the one swapped
            // or removed.
            int index = this._subranges_.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    // A non-null replacement of any other type is dropped, and the method returns
                    // without error.
                    if(!(newChild instanceof PSubrange))
                    {
                        return;
                    }

                    oldChild.parent(null);
                    this._subranges_.set(index, (PSubrange) newChild);
                    newChild.parent(this);
                }
                else
                {
                    // With a null replacement the entry is removed: with two subranges one
                    // remains, and with one the field ends as null.
                    oldChild.parent(null);

                    this._subranges_.remove(index);
                    if(this._subranges_.isEmpty())
                    {
                        this._subranges_=null;
                    }
                }

                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }
}
