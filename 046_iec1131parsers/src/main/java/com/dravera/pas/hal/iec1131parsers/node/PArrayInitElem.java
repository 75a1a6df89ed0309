package com.dravera.pas.hal.iec1131parsers.node;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Node holding an ordered list of array initial values. The list is null when empty.
 */
@SuppressWarnings("nls")
public abstract class PArrayInitElem extends TextNode
{
    LinkedList<PArrayInitElemValue> arrayInitElemValue = null;

    public LinkedList<PArrayInitElemValue> getArrayInitElemValue()
    {
        return this.arrayInitElemValue;
    }

    public void setArrayInitElemValue(List<PArrayInitElemValue> list)
    {
        // Null or empty input leaves the list null.
        if(list == null || list.size() <= 0)
        {
            this.arrayInitElemValue = null;
            return;
        }
        if(this.arrayInitElemValue == null)
            this.arrayInitElemValue = new LinkedList<PArrayInitElemValue>();

        this.arrayInitElemValue.clear();
        // Contents are copied into this node's own list; the caller's list is not kept.
        this.arrayInitElemValue.addAll(list);
        Iterator<PArrayInitElemValue> i = this.arrayInitElemValue.iterator();
        while(i.hasNext())
        {
            PArrayInitElemValue e = i.next();
            if(e.parent() != null)
                e.parent().removeChild(e);
            e.setParent(this);
        }
    }

    public void addArrayInitElemValue(PArrayInitElemValue e)
    {
        if(this.arrayInitElemValue == null)
            this.arrayInitElemValue = new LinkedList<PArrayInitElemValue>();

        // Equal elements are added only once.
        if(!this.arrayInitElemValue.contains(e))
        {
            if(e.parent() != null)
                e.parent().removeChild(e);
            e.setParent(this);
            this.arrayInitElemValue.add(e);
        }
    }

    public void addAllArrayInitElemValue(Collection<? extends PArrayInitElemValue> c)
    {
        if(c == null)
            return;
        if(this.arrayInitElemValue == null)
            this.arrayInitElemValue = new LinkedList<PArrayInitElemValue>();

        // Unlike addArrayInitElemValue, duplicates are not filtered here.
        this.arrayInitElemValue.addAll(c);

        Iterator<PArrayInitElemValue> i = this.arrayInitElemValue.iterator();
        while(i.hasNext())
        {
            PArrayInitElemValue e = i.next();
            // Already-owned elements are skipped, so only newly added ones are pulled from their
            // former parents.
            if(e.parent() != this)
            {
                if(e.parent() != null)
                    e.parent().removeChild(e);
                e.setParent(this);
            }
        }
    }

}
