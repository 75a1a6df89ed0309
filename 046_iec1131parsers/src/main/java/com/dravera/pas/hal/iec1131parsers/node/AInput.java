/*
 * Tree node for an input made of a list of node references. setNodeReference replaces the whole
 * list, while addNodeReference and addAllNodeReference append to it. Each keeps parent links
 * pointing at this node and removes elements from any earlier parent. removeChild and replaceChild
 * are how other nodes detach or swap single references, and an emptied list collapses to null.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AInput extends PInput
{
    /**
     * Null when the node has no references. setNodeReference and removals store null rather than
     * an empty list.
     */
    private LinkedList<PNodeReference> nodeReference = null;

    public AInput()
    {
        // Constructor
    }

    public AInput(
        @SuppressWarnings("hiding") List<PNodeReference> nodeReference)
    {
        // Constructor
        setNodeReference(nodeReference);

    }

    @Override
    public Object clone()
    {
        return new AInput(
            cloneList(this.nodeReference));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAInput(this);
    }

    public LinkedList<PNodeReference> getNodeReference()
    {
        return this.nodeReference;
    }

    public void setNodeReference(List<PNodeReference> list)
    {
        if(this.nodeReference != null)
        {
            // Old references are released before the new list is installed, so none keeps pointing
            // here after replacement.
            for(PNodeReference e : this.nodeReference)
            {
                e.setParent(null);
            }
        }
        if(list != null && list.size() > 0)
        {
            // The copy is taken before clear(), so passing the field's own list (from
            // getNodeReference) does not lose its elements.
            List<PNodeReference> copy = new LinkedList<PNodeReference>(list);
            if(this.nodeReference == null)
            {
                this.nodeReference = new LinkedList<PNodeReference>();
            }
            this.nodeReference.clear();
            this.nodeReference.addAll(copy);
            // The loop runs over the copy, not the field. A removeChild call on another parent
            // therefore cannot disturb this iteration.
            for(PNodeReference e : copy)
            {
                if(e.parent() != null && e.parent() != this)
                {
                    e.parent().removeChild(e);
                }

                e.setParent(this);
            }
        } else {
            // A null or empty argument clears the field to null.
            this.nodeReference = null;
        }
    }

    public void addNodeReference(PNodeReference e)
    {
        if(this.nodeReference == null)
        {
            this.nodeReference = new LinkedList<PNodeReference>();
        }

        // A reference already present is skipped. An element is stolen from its old parent only
        // when it is actually added.
        if(!this.nodeReference.contains(e))
        {
            if(e.parent() != null)
            {
                e.parent().removeChild(e);
            }
            e.setParent(this);
            this.nodeReference.add(e);
        }
    }

    public void addAllNodeReference(Collection<? extends PNodeReference> c)
    {
        if(c != null)
        {
            if(this.nodeReference == null)
            {
                this.nodeReference = new LinkedList<PNodeReference>();
            }

            // All of c is appended without a duplicate check. The following pass fixes parent
            // links for every entry that is not already owned by this node.
            this.nodeReference.addAll(c);

            for(PNodeReference e : this.nodeReference)
            {
                if(e.parent() != this)
                {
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
        return ""
            + toString(this.nodeReference);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.nodeReference != null && this.nodeReference.remove(child))
        {
            // An emptied list becomes null after the first equal reference is removed.
            if(this.nodeReference.isEmpty())
            {
                this.nodeReference = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(oldChild instanceof PNodeReference)
        {
            if(this.nodeReference != null)
            {
                int index = this.nodeReference.indexOf((PNodeReference) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        // A non-null newChild that is not a PNodeReference changes nothing, but
                        // the method still returns normally.
                        if(newChild instanceof PNodeReference)
                        {
                            oldChild.setParent(null);
                            this.nodeReference.set(index, (PNodeReference) newChild);
                            newChild.setParent(this);
                        }
                    } else {
                        oldChild.setParent(null);
                        // Removal by index shifts later references down by one.
                        this.nodeReference.remove(index);
                        if(this.nodeReference.isEmpty())
                        {
                            this.nodeReference = null;
                        }
                    }

                    return;
                }
            }
        }

        throw new RuntimeException("Not a child.");
    }
}
