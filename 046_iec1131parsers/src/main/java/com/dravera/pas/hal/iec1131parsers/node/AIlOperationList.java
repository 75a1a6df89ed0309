/*
 * Tree node for an operation list: a sequence of operation children with a start and an end
 * operation, stored in fields inherited from PIlOperationList. Because all three slots hold
 * PIlOperation, replaceChild tries the list first. An operation found in the list is replaced
 * there even if it were also the start or end operation. clone rebuilds from cloned children,
 * toString joins the children's text in field order, and apply dispatches to the Analysis case.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class AIlOperationList extends PIlOperationList
{
    public AIlOperationList()
    {
        // Constructor
    }

    public AIlOperationList(
        @SuppressWarnings("hiding") List<PIlOperation> _ilOperation_,
        @SuppressWarnings("hiding") PIlOperation _startOp_,
        @SuppressWarnings("hiding") PIlOperation _endOp_)
    {
        // Constructor
        setIlOperation(_ilOperation_);

        setStartOp(_startOp_);

        setEndOp(_endOp_);

    }

    @Override
    public Object clone()
    {
        return new AIlOperationList(
            cloneList(this._ilOperation_),
            cloneNode(this._startOp_),
            cloneNode(this._endOp_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAIlOperationList(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._ilOperation_)
            + toString(this._startOp_)
            + toString(this._endOp_);
    }

    /**
     * The list is searched before the two single slots, and the first equal entry is removed. The
     * child's parent link is not touched here.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._ilOperation_ != null && this._ilOperation_.remove(child))
        {
            // Remove the list if there is no element in the list anymore.
            if(this._ilOperation_.isEmpty())
            {
                // An emptied list becomes null, so a node without operations holds null instead of
                // an empty list.
                this._ilOperation_ = null;
            }

            return;
        }

        if(this._startOp_ == child)
        {
            this._startOp_ = null;
            return;
        }

        if(this._endOp_ == child)
        {
            this._endOp_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(oldChild instanceof PIlOperation)
        {
            if(this._ilOperation_ != null)
            {
                // A result of -1 sends the search on to the start and end fields instead of
                // failing at once.
                int index = this._ilOperation_.indexOf((PIlOperation) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        // A non-null replacement that is not a PIlOperation is silently ignored,
                        // and the method still returns normally below.
                        if(newChild instanceof PIlOperation)
                        {
                            // Detaching the old operation before storing the new one at the same
                            // index keeps list order intact.
                            oldChild.setParent(null);
                            this._ilOperation_.set(index, (PIlOperation) newChild);
                            newChild.setParent(this);
                        }
                    } else {
                        // Removal by index shifts later entries down. For a list of one, this
                        // leaves it empty, so the field goes to null.
                        oldChild.setParent(null);
                        this._ilOperation_.remove(index);
                        if(this._ilOperation_.isEmpty())
                        {
                            this._ilOperation_ = null;
                        }
                    }

                    return;
                }
            }
        }

        if(this._startOp_ == oldChild)
        {
            // The cast accepts null, which clears the start slot through the inherited setter.
            setStartOp((PIlOperation) newChild);
            return;
        }

        if(this._endOp_ == oldChild)
        {
            setEndOp((PIlOperation) newChild);
            return;
        }

        // Thrown when oldChild is in neither the list nor either operation field.
        throw new RuntimeException("Not a child.");
    }
}
