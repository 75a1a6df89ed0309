/*
 * Holds a default value written as a list of struct element initialisers and has no other child.
 * The list follows the same ownership rules as the other list holders: each entry is detached from
 * its old parent before being adopted, an empty list is stored as null, and removeChild and
 * replaceChild keep both rules.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public final class AStructDefaultAssignment extends PDefaultAssignment
{
    /**
     * Null when there are no entries, never an empty list after setStructElemInit or a removal.
     */
    private LinkedList<PStructElemInit> structElemInits = null;

    public AStructDefaultAssignment()
    {
        // Constructor
    }

    public AStructDefaultAssignment(
        @SuppressWarnings("hiding") List<PStructElemInit> structElemInits)
    {
        // Constructor
        setStructElemInit(structElemInits);

    }

    @Override
    public Object clone()
    {
        // The cloned list goes through the constructor and setStructElemInit, so the copies get
        // this new node as parent.
        return new AStructDefaultAssignment(
            cloneList(this.structElemInits));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAStructDefaultAssignment(this);
    }

    public LinkedList<PStructElemInit> getStructElemInit()
    {
        // Gives out the stored list itself, or null, so callers must check for null before
        // iterating.
        return this.structElemInits;
    }

    public void setStructElemInit(List<PStructElemInit> list)
    {
        // Clearing the old entries' parent links first means a dropped entry no longer refers to
        // this node.
        if(this.structElemInits != null)
        {
            for(PStructElemInit e : this.structElemInits)
            {
                e.setParent(null);
            }
        }

		if(list != null && list.size() > 0){
	        if (this.structElemInits == null) {
	        	this.structElemInits = new LinkedList<PStructElemInit>();
	        }
        	// Copying guards against a caller passing this node's own list, which clear() would
        	// otherwise empty before addAll reads it.
        	List<PStructElemInit> copy = new LinkedList<PStructElemInit>(list);
        	this.structElemInits.clear();
	    	this.structElemInits.addAll(copy);
	        for(PStructElemInit e : this.structElemInits)
	        {
	            // By now old entries have a null parent, so only nodes held elsewhere are
	            // detached; an entry seen twice is already parented here and left alone.
	            if(e.parent() != null && e.parent() != this)
	            {
	                e.parent().removeChild(e);
	            }
	            e.setParent(this);
	        }
        } else this.structElemInits = null;
    }

    public void addStructElemInit(PStructElemInit e)
    {
        if (this.structElemInits == null) {
        	this.structElemInits = new LinkedList<PStructElemInit>();
        }
       
        // Skips nodes already in the list; otherwise the node is pulled out of its old parent
        // before being appended.
        if (!this.structElemInits.contains(e)){
            if(e.parent() != null)
            {
                e.parent().removeChild(e);
            }

            e.setParent(this);
            this.structElemInits.add(e);
        }
    }
    
    public void addAllStructElemInit(Collection<? extends PStructElemInit> collection)
    {
    	if(collection != null){
    		if (this.structElemInits == null) {
            	this.structElemInits = new LinkedList<PStructElemInit>();
            }
    		// Appends everything, duplicates included, and then fixes parents across the full
    		// list, not only the new entries.
    		this.structElemInits.addAll(collection);
            for(PStructElemInit e : this.structElemInits)
            {
                if(e.parent() != this){
                    if(e.parent() != null)
                    {
                        e.parent().removeChild(e);
                    }

                    e.setParent(this);
                }
            }
    	}
    }

    @Override
    public String toString()
    {
        // Text form is just the list's text form.
        return "" + toString(this.structElemInits);
    }

    /**
     * There is only the list to search; a node not in it throws RuntimeException, and removing the
     * last entry sets the list to null.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if (this.structElemInits != null) {
        	if(this.structElemInits.remove(child)){
        		if (this.structElemInits.isEmpty())
        			this.structElemInits = null;
        		return;
        	}
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(oldChild instanceof PStructElemInit)
        {
            if(this.structElemInits != null)
            {
                // indexOf uses equals; the found index is reused so a replacement takes the old
                // node's position.
                int index = this.structElemInits.indexOf(oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PStructElemInit)
                        {
                            this.structElemInits.set(index, (PStructElemInit) newChild);
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        // With no replacement the entry is deleted and the old node orphaned; for
                        // a one-entry list the field becomes null.
                        oldChild.setParent(null);
                        this.structElemInits.remove(index);
                        if(this.structElemInits.isEmpty())
                            this.structElemInits = null;
                    }
                    return;
                }
            }
        }

        throw new RuntimeException("Not a child.");
    }
}
