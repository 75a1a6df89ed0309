/*
 * Represents a WHILE loop node: one PExpression condition plus an ordered list of PStatement
 * bodies. The list is kept null rather than empty, and setStatements, removeChild and the null
 * path of replaceChild all turn an emptied list back into null, so callers of getStatements must
 * check for null. Each path that adopts a statement first takes it from its old parent and then
 * points it here. apply dispatches to caseAWhileStatement on an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AWhileStatement extends PStatement
{
    private PExpression _expression_;
    // null while there are no statements
    private LinkedList<PStatement> _statements_ = null;

    public AWhileStatement()
    {
        // Constructor
    }

    public AWhileStatement(
        @SuppressWarnings("hiding") PExpression _expression_,
        @SuppressWarnings("hiding") List<PStatement> _statements_)
    {
        // Constructor
        setExpression(_expression_);

        setStatements(_statements_);

    }

    @Override
    public Object clone()
    {
        // cloneList of the body feeds setStatements, which reparents each copied entry to the new
        // loop node.
        return new AWhileStatement(
            cloneNode(this._expression_),
            cloneList(this._statements_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAWhileStatement(this);
    }

    public PExpression getExpression()
    {
        return this._expression_;
    }

    public void setExpression(PExpression node)
    {
        if(this._expression_ != null)
        {
            this._expression_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._expression_ = node;
    }

    /**
     * Returns the live list, not a copy, or null when there are no statements; adding to it
     * directly skips the parent bookkeeping.
     */
    public LinkedList<PStatement> getStatements()
    {
        return this._statements_;
    }

    public void setStatements(List<PStatement> list)
    {
        if(this._statements_ != null)
        {
            // Old entries are detached first; any that also appear in the new list are picked up
            // again by the loop below.
            for(PStatement e : this._statements_)
            {
                e.setParent(null);
            }
        }

        if(list != null && list.size() > 0)
        {
            // The copy matters when list is this node's own list, as in
            // setStatements(getStatements()): without it clear() would also empty the source, so
            // two statements in would become zero; with it, two stay two.
            List<PStatement> copy = new LinkedList<PStatement>(list);
            if(this._statements_ == null)
            {
                this._statements_ = new LinkedList<PStatement>();
            }
            this._statements_.clear();
            this._statements_.addAll(copy);

            for(PStatement e : this._statements_)
            {
                // Skips removeChild for entries already parented here, which would otherwise
                // remove them from the very list being iterated.
                if(e.parent() != null && e.parent() != this)
                {
                    e.parent().removeChild(e);
                }

                e.setParent(this);
            }
            return;
        }

        // A null or empty argument both end here, restoring the null-while-empty state.
        this._statements_ = null;
    }

    public void addStatements(PStatement statement)
    {
        if(this._statements_ == null)
        {
            this._statements_ = new LinkedList<PStatement>();
        }

        // A statement already in the list is left in place, so adding it twice keeps one entry.
        if(!this._statements_.contains(statement))
        {
            if(statement.parent() != null)
            {
                statement.parent().removeChild(statement);
            }

            statement.setParent(this);
            this._statements_.add(statement);
        }
    }

    public void addAllStatements(Collection<? extends PStatement> collection)
    {
        if(collection != null)
        {
            if(this._statements_ == null)
            {
                this._statements_ = new LinkedList<PStatement>();
            }
            // Appends first, then walks the whole list, so both existing and new entries end up
            // parented here; entries already under this node are left alone.
            this._statements_.addAll(collection);

            for(PStatement e : this._statements_)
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
            + toString(this._expression_)
            + toString(this._statements_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._expression_ == child)
        {
            this._expression_ = null;
            return;
        }

        // remove drops the first equal entry; if that was the last statement, the list goes back
        // to null.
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
        if(this._expression_ == oldChild)
        {
            setExpression((PExpression) newChild);
            return;
        }

        if(oldChild instanceof PStatement)
        {
            if(this._statements_ != null)
            {
                // The new statement takes the old one's index, so body order is kept; a null
                // newChild deletes the entry instead, and replacing s1 in [s1] with null leaves
                // the list null.
                int index = this._statements_.indexOf((PStatement) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PStatement)
                        {
                            oldChild.setParent(null);
                            this._statements_.set(index, (PStatement) newChild);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        oldChild.setParent(null);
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

        throw new RuntimeException("Not a child.");
    }

}
