/*
 * Abstract base for an array initializer node whose children are a list of initial-value entries.
 * The list is stored as null when it is empty. The set, add and add-all methods each move an entry
 * out of its former parent and set its parent to this node, so removeChild on the old parent and
 * the entry's parent link stay in agreement.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public abstract class PArrayInitElem extends TextNode
{
    LinkedList<PArrayInitElemValue> _arrayInitElemValue_ = null;

    public LinkedList<PArrayInitElemValue> getArrayInitElemValue()
    {
        return this._arrayInitElemValue_;
    }

    /**
     * Replaces the entries. The old entries are unlinked first. Copying before the clear keeps the
     * call correct even when the argument is the list returned by the getter. Null or empty stores
     * null.
     */
    public void setArrayInitElemValue(List<PArrayInitElemValue> list)
    {
        if(this._arrayInitElemValue_ != null)
        {
            for(PArrayInitElemValue e : this._arrayInitElemValue_)
            {
                e.setParent(null);
            }
        }

        if(list == null || list.size() <= 0)
        {
            this._arrayInitElemValue_ = null;
            return;
        }
        List<PArrayInitElemValue> copy = new LinkedList<PArrayInitElemValue>(list);
        if(this._arrayInitElemValue_ == null)
            this._arrayInitElemValue_ = new LinkedList<PArrayInitElemValue>();

        this._arrayInitElemValue_.clear();
        this._arrayInitElemValue_.addAll(copy);
        Iterator<PArrayInitElemValue> i = this._arrayInitElemValue_.iterator();
        while(i.hasNext())
        {
            PArrayInitElemValue e = i.next();
            // After the reset above, only entries that belong to another node still have a
            // non-null foreign parent and need removing there.
            if(e.parent() != null && e.parent() != this)
                e.parent().removeChild(e);
            e.setParent(this);
        }
    }

    /**
     * An entry that is already in the list is skipped, so adding it twice leaves one copy.
     */
    public void addArrayInitElemValue(PArrayInitElemValue e)
    {
        if(this._arrayInitElemValue_ == null)
            this._arrayInitElemValue_ = new LinkedList<PArrayInitElemValue>();

        if(!this._arrayInitElemValue_.contains(e))
        {
            if(e.parent() != null)
                e.parent().removeChild(e);
            e.setParent(this);
            this._arrayInitElemValue_.add(e);
        }
    }

    /**
     * The elements are appended without the contains check that the single add uses, and then
     * every element not yet parented here is detached and relinked. Null is ignored.
     */
    public void addAllArrayInitElemValue(Collection<? extends PArrayInitElemValue> c)
    {
        if(c == null)
            return;
        if(this._arrayInitElemValue_ == null)
            this._arrayInitElemValue_ = new LinkedList<PArrayInitElemValue>();

        this._arrayInitElemValue_.addAll(c);

        Iterator<PArrayInitElemValue> i = this._arrayInitElemValue_.iterator();
        while(i.hasNext())
        {
            PArrayInitElemValue e = i.next();
            if(e.parent() != this)
            {
                if(e.parent() != null)
                    e.parent().removeChild(e);
                e.setParent(this);
            }
        }
    }

}
