/*
 * Holds one struct element initialiser: a reference to the element, an optional variable
 * reference, and a nested list of further initialisers of the same kind, so initialisers can nest
 * to any depth. The two single children are set through inherited setters, while the nested list
 * is managed here under the usual rules: entries are detached from their previous parent before
 * adoption, and an empty list is stored as null. clone and toString visit element, parameter name
 * and nested list in that order.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public final class AStructElemInit extends PStructElemInit
{
    /**
     * Nested initialisers; null rather than empty, and reset to null by the setter and the removal
     * paths when emptied.
     */
    private LinkedList<PStructElemInit> subStruct = null;

    public AStructElemInit()
    {
        // Constructor
    }

    public AStructElemInit(
        @SuppressWarnings("hiding") PStructElemRef element,
        @SuppressWarnings("hiding") PVariableReference paramName,
        @SuppressWarnings("hiding") List<PStructElemInit> subStruct)
    {
        // Constructor
        setElement(element);

        setParamName(paramName);

        setSubStruct(subStruct);

    }

    @Override
    public Object clone()
    {
        // Each child is cloned and handed to the full constructor, so the new node adopts the
        // copies through its setters.
        return new AStructElemInit(
            cloneNode(this._element_),
            cloneNode(this._paramName_),
            cloneList(this.subStruct));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAStructElemInit(this);
    }

    /**
     * Returns the live nested list or null; changes made to it directly do not update parent
     * links.
     */
    public LinkedList<PStructElemInit> getSubStruct()
    {
        return this.subStruct;
    }

    public void setSubStruct(List<PStructElemInit> list)
    {
        // Old nested entries lose their parent link before the list is rebuilt.
        if(this.subStruct != null)
        {
            for(PStructElemInit e : this.subStruct)
            {
                e.setParent(null);
            }
        }

		if(list != null && list.size() > 0){
	        if (this.subStruct == null) {
	        	this.subStruct = new LinkedList<PStructElemInit>();
	        }
        	// The copy lets a caller pass getSubStruct()'s own list without clear() wiping it
        	// first.
        	List<PStructElemInit> copy = new LinkedList<PStructElemInit>(list);
        	this.subStruct.clear();
	    	this.subStruct.addAll(copy);
	        for(PStructElemInit e : this.subStruct)
	        {
	            // Entries held by another node are detached from it first; nodes already parented
	            // here are not passed to this node's removeChild during the loop.
	            if(e.parent() != null && e.parent() != this)
	            {
	                e.parent().removeChild(e);
	            }
	            e.setParent(this);
	        }
        } else this.subStruct = null;
    }

    public void addSubStruct(PStructElemInit e)
    {
        if (this.subStruct == null) {
        	this.subStruct = new LinkedList<PStructElemInit>();
        }
       
        // A node already in the list is left where it is, so repeated adds keep one entry.
        if (!this.subStruct.contains(e)){
            if(e.parent() != null)
            {
                e.parent().removeChild(e);
            }

            e.setParent(this);
            this.subStruct.add(e);
        }
    }
    
    public void addAllSubStruct(Collection<? extends PStructElemInit> collection)
    {
    	if(collection != null){
    		if (this.subStruct == null) {
            	this.subStruct = new LinkedList<PStructElemInit>();
            }
    		// No duplicate check here; after appending, every entry not yet parented here is moved
    		// over from its old parent.
    		this.subStruct.addAll(collection);
            for(PStructElemInit e : this.subStruct)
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
        return "" + toString(this._element_)
                + toString(this._paramName_)
                + toString(this.subStruct);
    }

    /**
     * The single children are compared by identity in field order, then the nested list is tried;
     * an emptied list becomes null and a node found nowhere throws RuntimeException.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._element_ == child)
        {
            this._element_ = null;
            return;
        }

        if(this._paramName_ == child)
        {
            this._paramName_ = null;
            return;
        }

        if (this.subStruct != null) {
        	if(this.subStruct.remove(child)){
        		if (this.subStruct.isEmpty())
        			this.subStruct = null;
        		return;
        	}
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._element_ == oldChild)
        {
            // The cast fails with ClassCastException when newChild is not a PStructElemRef; null
            // passes the cast.
            setElement((PStructElemRef) newChild);
            return;
        }

        if(this._paramName_ == oldChild)
        {
            setParamName((PVariableReference) newChild);
            return;
        }

        if(oldChild instanceof PStructElemInit)
        {
            if(this.subStruct != null)
            {
                // indexOf compares with equals; the index keeps the replacement at the old node's
                // position in the nested list.
                int index = this.subStruct.indexOf(oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PStructElemInit)
                        {
                            this.subStruct.set(index, (PStructElemInit) newChild);
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        // A null replacement deletes the entry, and the last deletion makes the
                        // list null.
                        oldChild.setParent(null);
                        this.subStruct.remove(index);
                        if(this.subStruct.isEmpty())
                            this.subStruct = null;
                    }
                    return;
                }
            }
        }

        throw new RuntimeException("Not a child.");
    }
}
