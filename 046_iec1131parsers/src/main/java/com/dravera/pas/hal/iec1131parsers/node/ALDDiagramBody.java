/*
 * Concrete PBody node that keeps an ordered list of PLDRung children and keeps each rung's parent
 * link pointing back at this body. Before adopting a rung, the setter and both adders take it out
 * of any other parent through that parent's removeChild, so a rung moves rather than being shared.
 * An empty rung list is stored as null, so getRungs can return null and callers must check for
 * that. apply passes the node to an Analysis visitor, and clone rebuilds the body from cloneList
 * of the rungs.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class ALDDiagramBody extends PBody
{
    /**
     * Null rather than empty whenever the body has no rungs; setRungs, removeChild and
     * replaceChild all restore null when the list empties.
     */
    private LinkedList<PLDRung> _rungs_ = null;

    public ALDDiagramBody()
    {
        // Constructor
    }

    public ALDDiagramBody(
        @SuppressWarnings("hiding") List<PLDRung> _rungs_)
    {
        // Constructor
        setRungs(_rungs_);

    }

    @Override
    public Object clone()
    {
        // Building the clone through the list constructor runs setRungs, so the cloned rungs take
        // the new body as their parent, not this one.
        return new ALDDiagramBody(
            cloneList(this._rungs_));
    }

    /**
     * Visitor dispatch: the Switch must be an Analysis, or the cast throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALDDiagramBody(this);
    }

    public LinkedList<PLDRung> getRungs()
    {
        // Returns the live list or null; adding or removing through it skips the parent
        // bookkeeping the setters do.
        return this._rungs_;
    }

    public void setRungs(List<PLDRung> list)
    {
        // Every current rung is orphaned first, so a rung that is missing from the new list ends
        // up with no parent at all.
        if(this._rungs_ != null)
        {
            for(PLDRung e : this._rungs_)
            {
                e.setParent(null);
            }
        }

        // An empty or missing list leaves no rungs at all
        if(list == null || list.size() <= 0)
        {
            this._rungs_ = null;
            return;
        }

        if(this._rungs_ == null)
        {
            this._rungs_ = new LinkedList<PLDRung>();
        }

        // Remove current child
        List<PLDRung> copy = new LinkedList<PLDRung>(list);
        // The list was copied just above, so passing this body's own list (for example the result
        // of getRungs) still has contents after this clear.
        this._rungs_.clear();

        // Add child
        this._rungs_.addAll(copy);
        for(PLDRung e : this._rungs_)
        {
            // The parent != this test skips rungs already adopted here, such as a second
            // occurrence of the same rung, so this body's removeChild is never called on the list
            // being walked.
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    /**
     * A rung that is already in the list is ignored, so adding it twice leaves one entry;
     * otherwise it leaves its old parent and is appended at the end.
     */
    public void addRungs(PLDRung node)
    {
        if(this._rungs_ == null)
        {
            this._rungs_ = new LinkedList<PLDRung>();
        }

        // Add child
        if(!this._rungs_.contains(node))
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
            this._rungs_.add(node);
        }
    }

    public void addAllRungs(Collection<? extends PLDRung> collection)
    {
        // A null collection changes nothing.
        if(collection == null) return;

        if(this._rungs_ == null)
        {
            this._rungs_ = new LinkedList<PLDRung>();
        }

        // Add child
        this._rungs_.addAll(collection);
        // Walks the whole list, not just the new rungs; rungs already parented here are passed
        // over untouched.
        for(PLDRung e : this._rungs_)
        {
            if(e.parent() != this)
            {
                if(e.parent() != null)
                {
                    e.parent().removeChild(e);
                }

                e.parent(this);
            }
        }
    }

    @Override
    public String toString()
    {
        return "" + this.toString(this._rungs_);
    }

    /**
     * Drops the child from the list without touching its parent link, and nulls the list when the
     * last rung goes. Example: with one rung, removing it makes getRungs return null. A child that
     * is not in the list throws.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if((this._rungs_ != null) && this._rungs_.remove(child))
        {
            if(this._rungs_.isEmpty())
            {
                this._rungs_ = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Swaps oldChild for newChild at the same index, so rung order is kept; a null newChild
     * removes the entry and may null the list. A non-null newChild that is not a PLDRung leaves
     * the list unchanged and still returns normally.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(oldChild instanceof PLDRung)
        {
            if(this._rungs_ != null)
            {
                int index = this._rungs_.indexOf(oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PLDRung)
                        {

                            index = this._rungs_.indexOf(oldChild);
                            oldChild.parent(null);
                            this._rungs_.set(index, (PLDRung) newChild);
                            newChild.parent(this);
                        }
                    }
                    else
                    {
                        oldChild.parent(null);
                        this._rungs_.remove(index);
                        if(this._rungs_.isEmpty())
                        {
                            this._rungs_ = null;
                        }
                    }
                    return;
                }
            }
        }

        throw new RuntimeException("Not a child.");
    }
}
