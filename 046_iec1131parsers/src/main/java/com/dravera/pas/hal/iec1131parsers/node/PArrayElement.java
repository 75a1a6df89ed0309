/*
 * Abstract base for array element nodes. It holds a list of integer index tokens as children and a
 * non-child reference to an array type. setArrayElemType keeps PArrayType's list of
 * back-references in step by unregistering from the old type and registering with the new one. An
 * empty index list is stored as null, and every set or add method detaches a token from its former
 * parent before linking it here.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public abstract class PArrayElement extends TextNode
{
    /**
     * This is not a child, so the type's parent link is never touched; only its back-reference
     * list changes.
     */
    private PArrayType arrayElemType;
    LinkedList<TTkInteger> _index_ = null;

    public PArrayType getArrayElemType()
    {
        return this.arrayElemType;
    }

    /**
     * Unregistering, assigning and registering happen in that order so both sides agree. Setting
     * the same type again leaves a single back-reference, because addArrayElemTypeRef skips
     * duplicates.
     */
    public void setArrayElemType(PArrayType _arrayElemType_)
    {
        if(this.arrayElemType != null)
        {
            this.arrayElemType.delArrayElemTypeRef(this);
        }

        this.arrayElemType = _arrayElemType_;

        if(this.arrayElemType != null)
        {
            this.arrayElemType.addArrayElemTypeRef(this);
        }
    }

    public LinkedList<TTkInteger> getIndex()
    {
        return this._index_;
    }

    /**
     * Replaces the whole list. The old tokens lose their parent link first. The input is copied
     * before the clear, so passing the very list that getIndex returned still works. A null or
     * empty list stores null.
     */
    public void setIndex(List<TTkInteger> list)
    {
        if(this._index_ != null)
        {
            for(TTkInteger e : this._index_)
            {
                e.setParent(null);
            }
        }

        if(list == null || list.size() <= 0)
        {
            this._index_ = null;
            return;
        }
        List<TTkInteger> copy = new LinkedList<TTkInteger>(list);
        if(this._index_ == null)
            this._index_ = new LinkedList<TTkInteger>();

        this._index_.clear();
        this._index_.addAll(copy);
        Iterator<TTkInteger> i = this._index_.iterator();
        while(i.hasNext())
        {
            TTkInteger e = i.next();
            // Tokens reset above now have a null parent, so only tokens taken from other nodes are
            // detached here.
            if(e.parent() != null && e.parent() != this)
                e.parent().removeChild(e);
            e.setParent(this);
        }
    }

    public void addIndex(TTkInteger e)
    {
        if(this._index_ == null)
            this._index_ = new LinkedList<TTkInteger>();

        // contains makes a repeated add do nothing.
        if(!this._index_.contains(e))
        {
            if(e.parent() != null)
                e.parent().removeChild(e);
            e.setParent(this);
            this._index_.add(e);
        }
    }

    /**
     * Unlike addIndex, this appends every element as given. It then walks the whole list and
     * relinks each element whose parent is not this node; a null collection is ignored.
     */
    public void addAllIndex(Collection<? extends TTkInteger> c)
    {
        if(c == null)
            return;
        if(this._index_ == null)
            this._index_ = new LinkedList<TTkInteger>();

        this._index_.addAll(c);

        Iterator<TTkInteger> i = this._index_.iterator();
        while(i.hasNext())
        {
            TTkInteger e = i.next();
            if(e.parent() != this)
            {
                if(e.parent() != null)
                    e.parent().removeChild(e);
                e.setParent(this);
            }
        }
    }

}
