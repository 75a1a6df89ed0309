/*
 * Holds one element of an array initialiser whose value is a list of struct element initialisers,
 * optionally preceded by a repeat count token. Every path that adds a list entry first detaches
 * the node from its previous parent through removeChild and then makes this node its parent, so
 * one node is not kept in two trees. The list is stored as null instead of empty by the setter and
 * both removal paths, so getStructElemInit can return null.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public final class AStructArrayInitElemValue extends PArrayInitElemValue
{
    /**
     * Null until something is added; setStructElemInit, removeChild and replaceChild each turn an
     * emptied list back into null.
     */
    private LinkedList<PStructElemInit> structElemInits = null;

    public AStructArrayInitElemValue()
    {
        // Constructor
    }

    public AStructArrayInitElemValue(
        @SuppressWarnings("hiding") TTkInteger _repeat_,
        @SuppressWarnings("hiding") List<PStructElemInit> structElemInits)
    {
        // Constructor
        setRepeat(_repeat_);

        setStructElemInit(structElemInits);

    }

    @Override
    public Object clone()
    {
        // Passes the cloneNode and cloneList results to the full constructor, so the copies are
        // adopted through the same setters as freshly parsed children.
        return new AStructArrayInitElemValue(
            cloneNode(this._repeat_),
            cloneList(this.structElemInits));
    }

    /**
     * The switch must be an Analysis, otherwise the cast throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAStructArrayInitElemValue(this);
    }

    public LinkedList<PStructElemInit> getStructElemInit()
    {
        // Returns the live list, not a copy, or null; editing it directly skips the parent
        // bookkeeping the setters do.
        return this.structElemInits;
    }

    public void setStructElemInit(List<PStructElemInit> list)
    {
        // Old entries are orphaned first so none still points here once it is dropped from the
        // list.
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
        	// The input is copied before clear() because a caller may pass this node's own list,
        	// such as the one from getStructElemInit; clearing first would empty the source and
        	// lose every entry.
        	List<PStructElemInit> copy = new LinkedList<PStructElemInit>(list);
        	this.structElemInits.clear();
	    	this.structElemInits.addAll(copy);
	        for(PStructElemInit e : this.structElemInits)
	        {
	            // An entry already parented here, such as a node listed twice, is skipped, since
	            // calling removeChild on this node would change the list while it is being
	            // iterated.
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
       
        // contains() makes a second add of the same node a no-op; a null argument gets past it and
        // then throws NullPointerException at e.parent().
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
    		// Unlike addStructElemInit this appends without a duplicate check, then rescans the
    		// whole list so each entry whose parent is not this node is detached and adopted.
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
        return "" + toString(this._repeat_)
                + toString(this.structElemInits);
    }

    /**
     * Called by a node that is taking this child over; the repeat token is matched by identity,
     * list entries through List.remove, which uses equals, and anything else throws
     * RuntimeException.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._repeat_ == child)
        {
            this._repeat_ = null;
            return;
        }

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
        if(this._repeat_ == oldChild)
        {
            // Delegates to setRepeat, the same path the constructor uses; a newChild of another
            // type fails the cast with ClassCastException.
            setRepeat((TTkInteger) newChild);
            return;
        }

        if(oldChild instanceof PStructElemInit)
        {
            if(this.structElemInits != null)
            {
                // The index keeps the replacement in the same slot: replacing B in A, B, C with D
                // gives A, D, C.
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
                        // A null replacement means deletion; removing the only entry leaves the
                        // list null.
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
