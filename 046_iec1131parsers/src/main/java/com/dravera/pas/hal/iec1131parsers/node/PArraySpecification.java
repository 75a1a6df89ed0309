package com.dravera.pas.hal.iec1131parsers.node;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public abstract class PArraySpecification extends TextNode
{
    /**
     * Subranges in declaration order. The list is null rather than empty.
     */
    LinkedList<PSubrange> subranges = null;

    public LinkedList<PSubrange> getSubranges()
    {
        return this.subranges;
    }

    public void setSubranges(List<PSubrange> list)
    {
        // Null or empty input sets the list to null.
        if(list == null || list.size() <= 0)
        {
            this.subranges = null;
            return;
        }
        if(this.subranges == null)
            this.subranges = new LinkedList<PSubrange>();

        this.subranges.clear();
        // The elements are copied into this node's own list.
        this.subranges.addAll(list);
        Iterator<PSubrange> i = this.subranges.iterator();
        while(i.hasNext())
        {
            PSubrange e = i.next();
            if(e.parent() != null)
                e.parent().removeChild(e);
            e.setParent(this);
        }
    }

    public void addSubranges(PSubrange e)
    {
        if(this.subranges == null)
            this.subranges = new LinkedList<PSubrange>();

        // contains uses equals, so an equal subrange is not added twice.
        if(!this.subranges.contains(e))
        {
            if(e.parent() != null)
                e.parent().removeChild(e);
            e.setParent(this);
            this.subranges.add(e);
        }
    }

    public void addAllSubranges(Collection<? extends PSubrange> c)
    {
        if(c == null)
            return;
        if(this.subranges == null)
            this.subranges = new LinkedList<PSubrange>();

        // Appends without a duplicate check.
        this.subranges.addAll(c);

        Iterator<PSubrange> i = this.subranges.iterator();
        while(i.hasNext())
        {
            PSubrange e = i.next();
            // Subranges already under this node are left alone. Others are detached from their old
            // parent first.
            if(e.parent() != this)
            {
                if(e.parent() != null)
                    e.parent().removeChild(e);
                e.setParent(this);
            }
        }
    }

}
