/*
 * Abstract base for an array specification whose children are a list of subranges. An empty list
 * is kept as null. The set and add methods take each subrange out of its former parent and make
 * this node its parent.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public abstract class PArraySpecification extends TextNode
{
    LinkedList<PSubrange> _subranges_ = null;

    public LinkedList<PSubrange> getSubranges()
    {
        return this._subranges_;
    }

    /**
     * Replaces every subrange. The old ones are unlinked first, and copying the argument before
     * the clear lets the getter's own list be passed back in. A null or empty argument stores
     * null.
     */
    public void setSubranges(List<PSubrange> list)
    {
        if(this._subranges_ != null)
        {
            for(PSubrange e : this._subranges_)
            {
                e.setParent(null);
            }
        }

        if(list == null || list.size() <= 0)
        {
            this._subranges_ = null;
            return;
        }
        List<PSubrange> copy = new LinkedList<PSubrange>(list);
        if(this._subranges_ == null)
            this._subranges_ = new LinkedList<PSubrange>();

        this._subranges_.clear();
        this._subranges_.addAll(copy);
        Iterator<PSubrange> i = this._subranges_.iterator();
        while(i.hasNext())
        {
            PSubrange e = i.next();
            if(e.parent() != null && e.parent() != this)
                e.parent().removeChild(e);
            e.setParent(this);
        }
    }

    /**
     * This is a no-op for a subrange that is already listed. Otherwise the subrange is detached
     * from its former parent and appended.
     */
    public void addSubranges(PSubrange e)
    {
        if(this._subranges_ == null)
            this._subranges_ = new LinkedList<PSubrange>();

        if(!this._subranges_.contains(e))
        {
            if(e.parent() != null)
                e.parent().removeChild(e);
            e.setParent(this);
            this._subranges_.add(e);
        }
    }

    /**
     * The whole collection is appended without checking for duplicates. The loop that follows
     * reparents any element not yet linked here; a null collection changes nothing.
     */
    public void addAllSubranges(Collection<? extends PSubrange> c)
    {
        if(c == null)
            return;
        if(this._subranges_ == null)
            this._subranges_ = new LinkedList<PSubrange>();

        this._subranges_.addAll(c);

        Iterator<PSubrange> i = this._subranges_.iterator();
        while(i.hasNext())
        {
            PSubrange e = i.next();
            if(e.parent() != this)
            {
                if(e.parent() != null)
                    e.parent().removeChild(e);
                e.setParent(this);
            }
        }
    }

}
