package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

/**
 * Array specification node whose only children are its subranges. Removal never leaves an empty
 * list: when the last subrange goes, the field becomes null.
 */
@SuppressWarnings("nls")
public final class ADwordArraySpecification extends PArraySpecification
{

    public ADwordArraySpecification()
    {
        // Constructor
    }

    public ADwordArraySpecification(
        @SuppressWarnings("hiding") List<PSubrange> subranges)
    {
        // Constructor
        setSubranges(subranges);

    }

    @Override
    public Object clone()
    {
        // The copy is built from cloneList of the subranges, not from the list object itself.
        return new ADwordArraySpecification(
            cloneList(this.subranges));
    }

    /**
     * A Switch that is not an Analysis fails here with ClassCastException.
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
            + toString(this.subranges);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.subranges != null)
        {
            // List.remove compares by equals and drops only the first matching entry.
            if(this.subranges.remove(child))
            {
                // An emptied list is set to null, so null is the only form of "no subranges".
                if(this.subranges.isEmpty())
                {
                    this.subranges = null;
                }
                return;
            }
        }

        // Reached when the list is null or does not contain child.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(oldChild instanceof PSubrange)
        {
            if(this.subranges != null)
            {
                // The subrange keeps its position, so the order of subranges is preserved.
                int i = this.subranges.indexOf((PSubrange) oldChild);

                if(i != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PSubrange)
                        {
                            this.subranges.set(i, (PSubrange) newChild);
                            newChild.parent(this);
                        }
                    }
                    else
                    {
                        // A null replacement deletes the entry. The old child is detached first so
                        // it no longer points here.
                        oldChild.parent(null);
                        this.subranges.remove(i);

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

        throw new RuntimeException("Not a child.");
    }
}
