/*
 * Represents the leading IF branch of an if statement: a condition expression in _cond_ and a list
 * of statements in _statements_. Construction and clone route both through setCond and
 * setStatements, and apply dispatches to the Analysis visitor. removeChild and replaceChild let a
 * child detach or swap itself, and the statement list is set to null once it empties.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("all")
public final class AIfPart extends PIfPart
{

    public AIfPart()
    {
        // Constructor
    }

    public AIfPart(
        @SuppressWarnings("hiding") PExpression _cond_,
        @SuppressWarnings("hiding") List<PStatement> _statements_)
    {
        // Constructor
        setCond(_cond_);

        setStatements(_statements_);

    }

    @Override
    public Object clone()
    {
        return new AIfPart(
            cloneNode(this._cond_),
            cloneList(this._statements_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAIfPart(this);
    }

    @Override
    public String toString()
    {
        // The condition text is followed by the statements' text, with no separator.
        return ""
            + toString(this._cond_)
            + toString(this._statements_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._cond_ == child)
        {
            this._cond_ = null;
            return;
        }

        // The condition slot is tested by reference before the list; the list then drops the first
        // equal statement.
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
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._cond_ == oldChild)
        {
            setCond((PExpression) newChild);
            return;
        }

        if(oldChild instanceof PStatement)
        {
            if(this._statements_ != null)
            {
                // Replacement searches the statement list only once oldChild is known to be a
                // PStatement that is not the condition.
                int index = this._statements_.indexOf((PStatement) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PStatement)
                        {
                            // The new statement takes the old one's index, and both parent links
                            // are updated after the swap.
                            this._statements_.set(index, (PStatement) newChild);
                            newChild.setParent(this);
                            oldChild.setParent(null);
                        }
                    }
                    else
                    {
                        // A null newChild deletes the statement; for example, deleting the only
                        // statement leaves _statements_ null.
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

        // Reached for a node that is neither the condition nor in the list.
        throw new RuntimeException("Not a child.");
    }

}
