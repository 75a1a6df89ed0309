/*
 * Represents a repeat loop: a body of statements followed by a controlling expression. The set,
 * add, remove and replace methods all keep every statement's parent pointing at this node and take
 * it out of any earlier parent first. An empty body is normally stored as null, so callers must
 * handle a null list.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class ARepeatStatement extends PStatement
{
    /**
     * Null when the body is empty, except that addAllStatements with an empty collection leaves an
     * empty list.
     */
    private LinkedList<PStatement> _statements_ = null;
    private PExpression _expression_;

    public ARepeatStatement()
    {
        // Constructor
    }

    public ARepeatStatement(
        @SuppressWarnings("hiding") List<PStatement> _statements_,
        @SuppressWarnings("hiding") PExpression _expression_)
    {
        // Constructor
        setStatements(_statements_);

        setExpression(_expression_);

    }

    @Override
    public Object clone()
    {
        return new ARepeatStatement(
            cloneList(this._statements_),
            cloneNode(this._expression_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseARepeatStatement(this);
    }

    /**
     * Returns the live list, or null; changing it directly skips the parent bookkeeping that the
     * methods below do.
     */
    public LinkedList<PStatement> getStatements()
    {
        return this._statements_;
    }

    public void setStatements(List<PStatement> list)
    {
        // Old members lose their parent first, so a statement that is supplied again is not
        // removed from this same list by the loop below.
        if(this._statements_ != null)
        {
            for (PStatement e : this._statements_)
            {
                e.parent(null);
            }
        }
        if((list != null) && (list.size() > 0))
        {
            if(this._statements_ == null)
            {
                this._statements_=new LinkedList<PStatement>();
            }
            // The copy is taken before clear(), so passing this node's own list, for example the
            // result of getStatements, does not wipe out the input.
            List<PStatement> copy = new LinkedList<PStatement>(list);
            this._statements_.clear();
            this._statements_.addAll(copy);

            // Adopts each statement, removing it from a different former parent; statements
            // already owned by this node are only re-marked.
            for (PStatement e : this._statements_)
            {
                if(e.parent() != null && e.parent() != this)
                {
                    e.parent().removeChild(e);
                }

                e.parent(this);
            }

        }
        else
        {
            this._statements_=null;
        }
    }

    /**
     * Adds one statement unless it is already present; contains uses equals. A null argument
     * throws NullPointerException at the parent lookup.
     */
    public void addStatements(PStatement _statements_)
    {
    	if(this._statements_ == null)
    	{
			this._statements_=new LinkedList<PStatement>();
    	}

    	if(!this._statements_.contains(_statements_))
    	{
    		if(_statements_.parent() != null)
            {
                _statements_.parent().removeChild(_statements_);
            }

    		_statements_.parent(this);
    		this._statements_.add(_statements_);
    	}
    }

    /**
     * Unlike addStatements this does no duplicate check, so a statement already in the body is
     * appended a second time. The loop then walks the whole list and reparents only entries whose
     * parent is not this node.
     */
    public void addAllStatements(Collection<? extends PStatement> statements)
    {
    	if(statements==null)
    	{
    		return;
    	}
    	
    	if(this._statements_ == null)
    	{
			this._statements_=new LinkedList<PStatement>();
    	}

        this._statements_.addAll(statements);

        for (PStatement e : this._statements_)
        {
        	if(e.parent()!=this)
        	{
	            if(e.parent() != null)
	            {
	                e.parent().removeChild(e);
	            }
	
	            e.parent(this);
            }
        }

    }

    public PExpression getExpression()
    {
        return this._expression_;
    }

    /**
     * Clears the old expression's parent, moves node from any former parent through removeChild,
     * and then adopts it; null empties the slot.
     */
    public void setExpression(PExpression node)
    {
        if(this._expression_ != null)
        {
            this._expression_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._expression_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._statements_)
            + toString(this._expression_);
    }

    /**
     * The list is matched by equals through remove(Object) and the expression by ==; an emptied
     * body becomes null.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if((this._statements_ != null) && this._statements_.remove(child))
        {
            if(this._statements_.isEmpty())
            {
                this._statements_=null;
            }
            return;
        }
        if(this._expression_ == child)
        {
            this._expression_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * A statement keeps its position when replaced. A non-PStatement replacement is silently
     * ignored, and a null replacement deletes the entry and nulls the list if it was the last one.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child

        if((oldChild instanceof PStatement) && (this._statements_!=null))
        {
            int index = this._statements_.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    if(!(newChild instanceof PStatement))
                    {
                        return;
                    }

                    oldChild.parent(null);
                    this._statements_.set(index, (PStatement) newChild);
                    newChild.parent(this);
                }
                else
                {
                    oldChild.parent(null);

                    this._statements_.remove(index);
                    if(this._statements_.isEmpty())
                    {
                        this._statements_=null;
                    }
                }

                return;
            }
        }

        if(this._expression_ == oldChild)
        {
            setExpression((PExpression) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
