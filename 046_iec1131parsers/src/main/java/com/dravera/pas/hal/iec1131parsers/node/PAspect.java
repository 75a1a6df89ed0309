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
     * Id returned by getId. Descendants reach it through Node.getId walking up the parents.
     */
    private String str;
    /**
     * Controller returned to descendants by Node.getAstControllerFor.
     */
    private IAstController control;
    /**
     * Both element lists are null rather than empty.
     */
    LinkedList<PElem> elem = null;
    LinkedList<PElem> libelem = null;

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
        return this.elem;
    }

    public void setElem(List<PElem> list)
    {
        // Null or empty input sets elem to null.
        if(list == null || list.size() <= 0)
        {
            this.elem = null;
            return;
        }
        if(this.elem == null)
            this.elem = new LinkedList<PElem>();

        this.elem.clear();
        // The caller's list is copied, not kept.
        this.elem.addAll(list);
        Iterator<PElem> i = this.elem.iterator();
        while(i.hasNext())
        {
            PElem e = i.next();
            if(e.parent() != null)
                e.parent().removeChild(e);
            e.setParent(this);
        }
    }

    public void addElem(PElem e)
    {
        if(this.elem == null)
            this.elem = new LinkedList<PElem>();

        // An element equal to one already in the list is ignored.
        if(!this.elem.contains(e))
        {
            if(e.parent() != null)
                e.parent().removeChild(e);
            e.setParent(this);
            this.elem.add(e);
        }
    }

    public void addAllElem(Collection<? extends PElem> c)
    {
        if(c == null)
            return;
        if(this.elem == null)
            this.elem = new LinkedList<PElem>();

        // No duplicate check, unlike addElem.
        this.elem.addAll(c);

        Iterator<PElem> i = this.elem.iterator();
        while(i.hasNext())
        {
            PElem e = i.next();
            // Elements already owned by this node are skipped, so this node's removeChild is not
            // called during the loop.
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
        return this.libelem;
    }

    public void setLibelem(List<PElem> list)
    {
        // Null or empty input sets libelem to null.
        if(list == null || list.size() <= 0)
        {
            this.libelem = null;
            return;
        }
        if(this.libelem == null)
            this.libelem = new LinkedList<PElem>();

        this.libelem.clear();
        this.libelem.addAll(list);
        Iterator<PElem> i = this.libelem.iterator();
        while(i.hasNext())
        {
            PElem e = i.next();
            if(e.parent() != null)
                e.parent().removeChild(e);
            e.setParent(this);
        }
    }

    public void addLibelem(PElem e)
    {
        if(this.libelem == null)
            this.libelem = new LinkedList<PElem>();

        // Equal elements are added only once.
        if(!this.libelem.contains(e))
        {
            if(e.parent() != null)
                e.parent().removeChild(e);
            e.setParent(this);
            this.libelem.add(e);
        }
    }

    public void addAllLibelem(Collection<? extends PElem> c)
    {
        if(c == null)
            return;
        if(this.libelem == null)
            this.libelem = new LinkedList<PElem>();

        // Appends without filtering duplicates.
        this.libelem.addAll(c);

        Iterator<PElem> i = this.libelem.iterator();
        while(i.hasNext())
        {
            PElem e = i.next();
            // Only elements owned elsewhere are detached and reparented.
            if(e.parent() != this)
            {
                if(e.parent() != null)
                    e.parent().removeChild(e);
                e.setParent(this);
            }
        }
    }

}
