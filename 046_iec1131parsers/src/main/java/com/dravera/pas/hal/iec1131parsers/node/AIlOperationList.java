package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

/**
 * Concrete operation list: a list of operations plus a start and an end operation, with the fields
 * held in PIlOperationList.
 */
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

    /**
     * Children are cloned through cloneList and cloneNode instead of being shared with the copy.
     */
    @Override
    public Object clone()
    {
        return new AIlOperationList(
            cloneList(this.ilOperation),
            cloneNode(this.startOp),
            cloneNode(this.endOp));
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
            + toString(this.ilOperation)
            + toString(this.startOp)
            + toString(this.endOp);
    }

    /**
     * The list is tried before the start and end slots. An emptied list is reset to null. The
     * child's own parent link is left unchanged.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.ilOperation != null && this.ilOperation.remove(child))
        {
            // Remove the list if there is no element in the list anymore.
            if(this.ilOperation.isEmpty())
            {
                this.ilOperation = null;
            }

            return;
        }

        if(this.startOp == child)
        {
            this.startOp = null;
            return;
        }

        if(this.endOp == child)
        {
            this.endOp = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * A null newChild removes oldChild from the list. Otherwise newChild replaces it at the same
     * index to keep the order. A miss in the list falls through to startOp and endOp.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(oldChild instanceof PIlOperation)
        {
            // With no list yet, newChild becomes the only element and oldChild is not searched
            // for.
            if(this.ilOperation == null && newChild != null)
            {
                this.ilOperation = new LinkedList<PIlOperation>();
                this.ilOperation.add((PIlOperation) newChild);
                newChild.setParent(this);
            } else if(this.ilOperation != null)
            {
                int index = this.ilOperation.indexOf((PIlOperation) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        // A newChild of the wrong type changes nothing, yet the call returns
                        // normally.
                        if(newChild instanceof PIlOperation)
                        {
                            this.ilOperation.set(index, (PIlOperation) newChild);
                            newChild.setParent(this);
                        }
                    } else {
                        oldChild.setParent(null);
                        this.ilOperation.remove(index);
                        if(this.ilOperation.isEmpty())
                        {
                            this.ilOperation = null;
                        }
                    }

                    return;
                }
            }
        }

        if(this.startOp == oldChild)
        {
            // The cast throws ClassCastException if newChild is not a PIlOperation.
            setStartOp((PIlOperation) newChild);
            return;
        }

        if(this.endOp == oldChild)
        {
            setEndOp((PIlOperation) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
