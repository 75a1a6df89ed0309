/*
 * Holds an ordered list of statement nodes as a body and keeps each statement's parent link
 * pointing here. setStatements replaces the whole list; addStatements and addAllStatements append
 * to it. removeChild and replaceChild are the hooks that other nodes' setters call to take a
 * statement away. The list becomes null, not empty, when setStatements gets nothing or when
 * removeChild or replaceChild removes its last entry.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public final class AStatementsBody extends PBody
{
    private LinkedList<PStatement> _statements_ = null;

    public AStatementsBody()
    {
        // Constructor
    }

    public AStatementsBody(
        @SuppressWarnings("hiding") List<PStatement> _statements_)
    {
        // Constructor
        setStatements(_statements_);

    }

    @Override
    public Object clone()
    {
        return new AStatementsBody(
            cloneList(this._statements_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAStatementsBody(this);
    }

    /**
     * Returns the live list, not a copy, so edits made through it skip the parent bookkeeping in
     * the methods below.
     */
    public LinkedList<PStatement> getStatements()
    {
        return this._statements_;
    }

    public void setStatements(List<PStatement> list)
    {
        if(this._statements_ != null)
        {
            for(PStatement e : this._statements_)
            {
                // Every current statement is released first, including any that also appear in
                // list; those are reattached by the loop below.
                e.setParent(null);
            }
        }

        if(list != null && list.size() > 0)
        {
            if(this._statements_ == null)
            {
                this._statements_ = new LinkedList<PStatement>();
            }

            // The copy matters when list is the field itself, as in
            // setStatements(getStatements()): without it, clear() would empty the source and every
            // statement would be lost.
            List<PStatement> copy = new LinkedList<PStatement>(list);
            this._statements_.clear();
            this._statements_.addAll(copy);
            for(PStatement e : this._statements_)
            {
                // Statements already owned here are skipped, because removeChild on this would
                // remove them from the list being iterated and the LinkedList iterator would then
                // throw ConcurrentModificationException.
                if(e.parent() != null && e.parent() != this)
                {
                    e.parent().removeChild(e);
                }

                e.parent(this);
            }
            return;
        }

        // A null or empty argument leaves the body with no list at all.
        this._statements_ = null;
    }

    public void addStatements(PStatement node)
    {
        if(this._statements_ == null)
        {
            this._statements_ = new LinkedList<PStatement>();
        }

        // The contains check keeps a node from being listed twice; a node already present is left
        // where it is.
        if(!this._statements_.contains(node))
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
            this._statements_.add(node);
        }
    }

    public void addAllStatements(Collection<? extends PStatement> collection)
    {
        if(collection == null)
        {
            return;
        }

        if(this._statements_ == null)
        {
            this._statements_ = new LinkedList<PStatement>();
        }

        // Appends without the contains check that addStatements makes. The loop then walks the
        // whole list and reparents only entries not already owned here. For example, with [a] and
        // an added [b] whose parent is X, X.removeChild(b) runs and the list becomes [a, b].
        this._statements_.addAll(collection);

        for(PStatement e : this._statements_)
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
        return ""
            + toString(this._statements_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._statements_ != null && this._statements_.remove(child))
        {
            if(this._statements_.isEmpty())
            {
                this._statements_ = null;
            }

            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(oldChild instanceof PStatement)
        {
            if(this._statements_ != null)
            {
                // Example: [s1, s2, s3] with s2 replaced by t gives [s1, t, s3]; with null instead
                // it gives [s1, s3], and a one-entry list becomes null.
                int index = this._statements_.indexOf((PStatement) oldChild);

                if(index != -1)
                {
                    if(newChild != null)
                    {
                        // A replacement that is not a PStatement changes nothing and returns
                        // without error.
                        if(!(newChild instanceof PStatement))
                        {
                            return;
                        }

                        this._statements_.set(index, (PStatement) newChild);
                        oldChild.parent(null);
                        newChild.parent(this);
                    }
                    else
                    {
                        oldChild.parent(null);
                        this._statements_.remove(index);

                        if(this._statements_.isEmpty())
                        {
                            this._statements_ = null;
                        }
                    }

                    return;
                }
            }
        }

        // Reached when oldChild is not a PStatement or is not in the list.
        throw new RuntimeException("Not a child.");
    }

}
