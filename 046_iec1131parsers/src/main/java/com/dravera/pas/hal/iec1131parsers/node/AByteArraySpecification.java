/*
 * Syntax-tree node of the PArraySpecification kind whose only child is the inherited list of
 * PSubrange entries. removeChild and replaceChild edit that list in place so that other nodes'
 * setters can detach an entry, and an emptied list is turned into null.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

public final class AByteArraySpecification extends PArraySpecification
{
    public AByteArraySpecification()
    {
        // Constructor
    }

    /**
     * An empty or null list ends up as whatever setSubranges stores for it; each subrange in the
     * list is handed to that setter.
     */
    public AByteArraySpecification(
        @SuppressWarnings("hiding") List<PSubrange> _subranges_)
    {
        // Constructor
        setSubranges(_subranges_);

    }

    @Override
    public Object clone()
    {
        return new AByteArraySpecification(
            cloneList(this._subranges_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAByteArraySpecification(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._subranges_);
    }

    /**
     * Removes the first entry equal to child under List.remove; a list left empty becomes null,
     * and a child not found raises RuntimeException.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
            if(this._subranges_ != null)
            {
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

    /**
     * The replacement keeps its index, so replacing r2 in [r1, r2, r3] gives [r1, new, r3]. The
     * old entry's parent is cleared before the set. A null newChild deletes the entry instead,
     * while a non-null newChild that is not a PSubrange leaves the list unchanged without an
     * error.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
            if(oldChild instanceof PSubrange)
            {
                if(this._subranges_ != null)
                {
                    final int i = this._subranges_.indexOf(oldChild);

                    if(i != -1)
                    {
                        if(newChild != null)
                        {
                            if(newChild instanceof PSubrange)
                            {
                                oldChild.parent(null);
                                this._subranges_.set(i, (PSubrange) newChild);
                                newChild.parent(this);
                            }
                        }
                        else
                        {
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
