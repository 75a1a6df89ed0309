package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

/**
 * Array specification whose only children are the subranges. After the last one is removed, the
 * list is held as null.
 */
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
            cloneList(this.subranges));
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
            + toString(this.subranges);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this.subranges.remove(child))
        {
            // Removing the last subrange turns the field into null, not an empty list.
            if(this.subranges.isEmpty())
            {
                this.subranges = null;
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
            if(this.subranges != null)
            {
                // indexOf matches by equals(); -1 means oldChild is not in this list.
                int index = this.subranges.indexOf((PSubrange) oldChild);
                if(index != -1)
                {
                    // A null newChild means deletion: the old subrange is unlinked and dropped
                    // from the list.
                    if(newChild != null)
                    {
                        if(newChild instanceof PSubrange)
                        {
                            this.subranges.set(index, (PSubrange) newChild);
                            newChild.parent(this);
                        }
                    }
                    else
                    {
                        // The old subrange is unlinked before it leaves the list.
                        oldChild.parent(null);
                        this.subranges.remove(index);
                        if(this.subranges.isEmpty())
                        {
                            this.subranges = null;
                        }
                    }
                    return;
                }
            }
            else if(newChild != null)
            {
                this.subranges = new LinkedList<PSubrange>();
                this.subranges.add((PSubrange) newChild);
                newChild.parent(this);
            }
        }

        // Reached when oldChild is not a subrange of this node.
        throw new RuntimeException("Not a child.");
    }

}
