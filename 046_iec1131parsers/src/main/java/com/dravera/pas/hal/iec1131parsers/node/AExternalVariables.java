/*
 * Syntax-tree node for a variable section made of an optional qualifier node and a list of
 * external variable entries. Every setter and add method keeps parent links in step with the
 * slots. A node entering a slot is first removed from its former parent through that parent's
 * removeChild and then given this node as parent. A node leaving a slot is given a null parent.
 * setExternalVariable, removeChild and replaceChild hold an empty entry list as null, so callers
 * of getExternalVariable must null-check it.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AExternalVariables extends PVariables
{
    private PVarQualifier _varQualifier_;
    private LinkedList<PExternalVariable> _externalVariable_ = null;

    public AExternalVariables()
    {
        // Constructor
    }

    public AExternalVariables(
        @SuppressWarnings("hiding") PVarQualifier _varQualifier_,
        @SuppressWarnings("hiding") List<PExternalVariable> _externalVariable_)
    {
        // Constructor
        setVarQualifier(_varQualifier_);

        setExternalVariable(_externalVariable_);

    }

    @Override
    public Object clone()
    {
        // The copies go through the full constructor, whose setters make the new node their
        // parent.
        return new AExternalVariables(
            cloneNode(this._varQualifier_),
            cloneList(this._externalVariable_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAExternalVariables(this);
    }

    public PVarQualifier getVarQualifier()
    {
        return this._varQualifier_;
    }

    /**
     * The old child's parent is cleared first, which matters when node is already the current
     * qualifier: its parent is then null, so no removeChild call reaches this node and it is
     * simply stored again.
     */
    public void setVarQualifier(PVarQualifier node)
    {
        if(this._varQualifier_ != null)
        {
            this._varQualifier_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._varQualifier_ = node;
    }

    /**
     * Returns the live stored list, or null when there are no entries; changes made directly
     * through it do not update parent links.
     */
    public LinkedList<PExternalVariable> getExternalVariable()
    {
        return this._externalVariable_;
    }

    public void setExternalVariable(List<PExternalVariable> list)
    {
        if(this._externalVariable_ != null)
        {
            for(PExternalVariable e : this._externalVariable_)
            {
                e.setParent(null);
            }
        }

        if(list != null && list.size() > 0)
        {
            // The argument may be the stored list itself, so its entries are copied before clearing.
            List<PExternalVariable> entries = new LinkedList<PExternalVariable>(list);
            if(this._externalVariable_ == null)
            {
                this._externalVariable_ = new LinkedList<PExternalVariable>();
            }

            this._externalVariable_.clear();
            // Example: passing back the list from getExternalVariable holding [a, b] gives entries
            // [a, b]; clear empties the argument as well, and both are re-added with this node as
            // parent.
            for(PExternalVariable e : entries)
            {
                if(e.parent() != null)
                {
                    e.parent().removeChild(e);
                }

                e.setParent(this);
                this._externalVariable_.add(e);
            }
            return;
        }

        // An empty list is stored as null
        this._externalVariable_ = null;
    }

    public void addExternalVariable(PExternalVariable node)
    {
        if(this._externalVariable_ == null)
        {
            this._externalVariable_ = new LinkedList<PExternalVariable>();
        }

        // Entries equal to node are not added twice, so a repeated call changes nothing; node must
        // not be null, since node.parent() is called on it.
        if(!this._externalVariable_.contains(node))
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
            this._externalVariable_.add(node);
        }
    }

    public void addAllExternalVariable(Collection<? extends PExternalVariable> collection)
    {
        if(collection != null)
        {
            if(this._externalVariable_ == null)
            {
                this._externalVariable_ = new LinkedList<PExternalVariable>();
            }

            this._externalVariable_.addAll(collection);
            // The whole list is walked after appending, and only entries whose parent is not this
            // node are detached from their old parent and adopted.
            for(PExternalVariable e : this._externalVariable_)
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
            + toString(this._varQualifier_)
            + toString(this._externalVariable_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._varQualifier_ == child)
        {
            this._varQualifier_ = null;
            return;
        }

        // The qualifier is matched by identity, list entries through List.remove, which uses
        // equals; a list emptied by the removal is reset to null.
        if((this._externalVariable_ != null) && this._externalVariable_.remove(child))
        {
            if(this._externalVariable_.isEmpty())
            {
                this._externalVariable_ = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._varQualifier_ == oldChild)
        {
            // The setter also clears the old qualifier's parent and adopts newChild; a null
            // newChild empties the slot.
            setVarQualifier((PVarQualifier) newChild);
            return;
        }

        if(oldChild instanceof PExternalVariable)
        {
            if(this._externalVariable_ != null)
            {
                int index = this._externalVariable_.indexOf((PExternalVariable) oldChild);
                if(index != -1)
                {
                    // A null newChild deletes the entry at index and resets an emptied list to
                    // null; otherwise the replacement takes the same position, so [a, b] with b
                    // replaced by c becomes [a, c].
                    if(newChild != null)
                    {
                        if(newChild instanceof PExternalVariable)
                        {
                            this._externalVariable_.set(index, (PExternalVariable) newChild);
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        oldChild.setParent(null);
                        this._externalVariable_.remove(index);
                        if(this._externalVariable_.isEmpty())
                        {
                            this._externalVariable_ = null;
                        }
                    }
                    return;
                }
            }
        }

        throw new RuntimeException("Not a child.");
    }
}
