/*
 * Concrete PLDRung node holding an _idable_ child and an _ldNode_ list, both inherited from
 * PLDRung and set through its setIdable and setLDNode. This class adds the visitor dispatch,
 * cloning and the removeChild and replaceChild callbacks, which other nodes' setters use when a
 * child moves between parents. The _ldNode_ list becomes null once its last element is removed.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class ALDRung extends PLDRung
{
    public ALDRung()
    {
        // Constructor
    }

    public ALDRung(
        @SuppressWarnings("hiding") PIdable _idable_,
        @SuppressWarnings("hiding") List<PLDNode> _ldNode_)
    {
        // Constructor
        setIdable(_idable_);

        setLDNode(_ldNode_);

    }

    @Override
    public Object clone()
    {
        // Going through the constructor makes the new rung the parent of the cloned children.
        return new ALDRung(
            cloneNode(this._idable_),
            cloneList(this._ldNode_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALDRung(this);
    }

    @Override
    public String toString()
    {
        // Text of _idable_ followed by the text of the _ldNode_ list, with no separator added
        // here.
        return "" + toString(this._idable_) + this.toString(this._ldNode_);
    }

    /**
     * Checks _idable_ by identity first, then the list; the removed child's parent link is left
     * for the caller to reset.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._idable_ == child)
        {
            this._idable_ = null;
            return;
        }

        if((this._ldNode_ != null) && this._ldNode_.remove(child))
        {
            if(this._ldNode_.isEmpty())
            {
                this._ldNode_ = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._idable_ == oldChild)
        {
            // Delegating to setIdable means a non-PIdable newChild throws ClassCastException,
            // while null simply clears the slot.
            setIdable((PIdable) newChild);
            return;
        }

        // In the list branch, the new node takes the old node's index; a null newChild removes the
        // entry, and a non-null one that is not a PLDNode leaves the list as it was.
        if(oldChild instanceof PLDNode)
        {
            if(this._ldNode_ != null)
            {
                int index = this._ldNode_.indexOf(oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PLDNode)
                        {
                            this._ldNode_.set(index, (PLDNode) newChild);
                            oldChild.parent(null);
                            newChild.parent(this);
                        }
                    }
                    else
                    {
                        oldChild.parent(null);
                        this._ldNode_.remove(index);
                        if(this._ldNode_.isEmpty())
                        {
                            this._ldNode_ = null;
                        }
                    }
                    return;
                }
            }
        }

        throw new RuntimeException("Not a child.");
    }
}
