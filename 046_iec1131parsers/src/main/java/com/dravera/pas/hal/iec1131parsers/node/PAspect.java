/*
 * Abstract base for the aspect node that sits above a group of elements and library elements. It
 * carries an ID and an IAstController. Node.getId and Node.getAstControllerFor climb parent links
 * until they reach a PAspect, so every node in its subtree gets these two values from here. Both
 * element lists are stored as null when empty, and their set and add methods detach each element
 * from its former parent before linking it here.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public abstract class PAspect extends TextNode
{
    /**
     * The ID returned by getId. It ends the parent-chain search in Node.getId for every
     * descendant.
     */
    private String str;
    /**
     * The controller found by Node.getAstControllerFor for every node below this aspect.
     */
    private IAstController control;
    /**
     * The element lists are children, null while empty.
     */
    LinkedList<PElem> _elem_ = null;
    LinkedList<PElem> _libelem_ = null;

    /**
     * This override stops the upward search in Node.getId, so descendants receive this value. It
     * returns null until setId is called.
     */
    @Override
    public String getId()
    {
        return this.str;
    }

    public void setId(String s)
    {
        this.str = s;
    }

    public IAstController getAstController()
    {
        return this.control;
    }

    public void setAstController(IAstController control)
    {
        this.control = control;
    }

    public LinkedList<PElem> getElem()
    {
        return this._elem_;
    }

    /**
     * Replaces the element list. The argument is copied before the clear, so the getter's own list
     * may be passed back in. A null or empty list stores null. Only elements with a foreign parent
     * are detached from it before being linked here.
     */
    public void setElem(List<PElem> list)
    {
        if(list == null || list.size() <= 0)
        {
            this._elem_ = null;
            return;
        }
        List<PElem> copy = new LinkedList<PElem>(list);
        if(this._elem_ == null)
            this._elem_ = new LinkedList<PElem>();

        this._elem_.clear();
        this._elem_.addAll(copy);
        Iterator<PElem> i = this._elem_.iterator();
        while(i.hasNext())
        {
            PElem e = i.next();
            if(e.parent() != null && e.parent() != this)
                e.parent().removeChild(e);
            e.setParent(this);
        }
    }

    /**
     * An element that is already present is ignored. Otherwise it leaves its former parent and is
     * appended.
     */
    public void addElem(PElem e)
    {
        if(this._elem_ == null)
            this._elem_ = new LinkedList<PElem>();

        if(!this._elem_.contains(e))
        {
            if(e.parent() != null)
                e.parent().removeChild(e);
            e.setParent(this);
            this._elem_.add(e);
        }
    }

    /**
     * The collection is appended as given, then each element whose parent is not this node is
     * detached and relinked. A null collection does nothing.
     */
    public void addAllElem(Collection<? extends PElem> c)
    {
        if(c == null)
            return;
        if(this._elem_ == null)
            this._elem_ = new LinkedList<PElem>();

        this._elem_.addAll(c);

        Iterator<PElem> i = this._elem_.iterator();
        while(i.hasNext())
        {
            PElem e = i.next();
            if(e.parent() != this)
            {
                if(e.parent() != null)
                    e.parent().removeChild(e);
                e.setParent(this);
            }
        }
    }

    public LinkedList<PElem> getLibelem()
    {
        return this._libelem_;
    }

    /**
     * Same steps as setElem, applied to the library element list, which is kept separate from
     * _elem_.
     */
    public void setLibelem(List<PElem> list)
    {
        if(list == null || list.size() <= 0)
        {
            this._libelem_ = null;
            return;
        }
        List<PElem> copy = new LinkedList<PElem>(list);
        if(this._libelem_ == null)
            this._libelem_ = new LinkedList<PElem>();

        this._libelem_.clear();
        this._libelem_.addAll(copy);
        Iterator<PElem> i = this._libelem_.iterator();
        while(i.hasNext())
        {
            PElem e = i.next();
            if(e.parent() != null && e.parent() != this)
                e.parent().removeChild(e);
            e.setParent(this);
        }
    }

    /**
     * Duplicate adds are skipped; a new element is detached from its former parent first.
     */
    public void addLibelem(PElem e)
    {
        if(this._libelem_ == null)
            this._libelem_ = new LinkedList<PElem>();

        if(!this._libelem_.contains(e))
        {
            if(e.parent() != null)
                e.parent().removeChild(e);
            e.setParent(this);
            this._libelem_.add(e);
        }
    }

    /**
     * Appends the whole collection to the library list and then reparents each element not linked
     * here yet. Null is ignored.
     */
    public void addAllLibelem(Collection<? extends PElem> c)
    {
        if(c == null)
            return;
        if(this._libelem_ == null)
            this._libelem_ = new LinkedList<PElem>();

        this._libelem_.addAll(c);

        Iterator<PElem> i = this._libelem_.iterator();
        while(i.hasNext())
        {
            PElem e = i.next();
            if(e.parent() != this)
            {
                if(e.parent() != null)
                    e.parent().removeChild(e);
                e.setParent(this);
            }
        }
    }

}
