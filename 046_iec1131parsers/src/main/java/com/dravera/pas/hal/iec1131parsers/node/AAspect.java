/*
 * Represents the top of a parsed aspect, holding two lists of elements, one for its own elements
 * and one for library elements. Nodes can be built empty, with only an AST controller passed to
 * the superclass, or from the two lists. removeChild and replaceChild edit the lists in place and
 * set a list to null once it becomes empty. apply hands the node to an Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;

import java.util.List;

@SuppressWarnings("nls")
public final class AAspect extends PAspect
{
    /**
     * Only hands the controller to the superclass; both element lists are left as they are.
     */
    public AAspect(IAstController astController)
    {
        super.setAstController(astController);
    }
    
    /**
     * Empty node, for filling in later through the setters.
     */
    public AAspect()
    {        
    }
    
    /**
     * Sets the element list first, then the library list, each through its setter.
     */
    public AAspect(
        @SuppressWarnings("hiding") List<PElem> _elem_,
        @SuppressWarnings("hiding") List<PElem> _libelem_)
    {
        // Constructor
        setElem(_elem_);

        setLibelem(_libelem_);

    }

    @Override
    public Object clone()
    {
        // The controller is not given to the constructor, so a clone carries only copies of the
        // two lists.
        return new AAspect(
            cloneList(this._elem_),
            cloneList(this._libelem_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAAspect(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._elem_)
            + toString(this._libelem_);
    }

    /**
     * Searches the element list before the library list; the first list that removes the child
     * wins.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._elem_ != null)
        {
            // List.remove(Object) returns false when the child is not in this list, so the search
            // moves on.
            if(this._elem_.remove(child))
            {
                if(this._elem_.isEmpty())
                {
                    // An emptied list is stored as null, the same form as a list that was never
                    // set.
                    this._elem_ = null;
                }
                return;
            }
        }

        // Library elements are handled like ordinary ones: remove, null the list when it is empty,
        // return.
        if(this._libelem_ != null)
        {
            if(this._libelem_.remove(child))
            {
                if(this._libelem_.isEmpty())
                {
                    this._libelem_ = null;
                }
                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Both lists hold PElem, so the same type test guards each search and the element list is
     * checked first.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(oldChild instanceof PElem)
        {
            if(this._elem_ != null)
            {
                int index = this._elem_.indexOf(oldChild);

                // An index of -1 means the node is not in this list and the library list is tried
                // next.
                if(index != -1)
                {
                    // A non-null replacement keeps the old entry's position; the old one is
                    // unlinked before the new one is parented here.
                    if(newChild != null)
                    {
                        if(newChild instanceof PElem)
                        {
                            this._elem_.set(index, (PElem) newChild);
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        // Null deletes the entry; removing the last one makes the list null.
                        oldChild.setParent(null);
                        this._elem_.remove(index);

                        if(this._elem_.isEmpty())
                        {
                            this._elem_ = null;
                        }
                    }

                    return;
                }
            }
        }

        // Reached only if oldChild was not found among the ordinary elements.
        if(oldChild instanceof PElem)
        {
            if(this._libelem_ != null)
            {
                int index = this._libelem_.indexOf(oldChild);

                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PElem)
                        {
                            this._libelem_.set(index, (PElem) newChild);
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        oldChild.setParent(null);
                        this._libelem_.remove(index);

                        if(this._libelem_.isEmpty())
                        {
                            this._libelem_ = null;
                        }
                    }

                    return;
                }
            }
        }

        // Neither list holds the node.
        throw new RuntimeException("Not a child.");
    }
}
