/*
 * Tree node for an instruction list: a sequence of instruction children bracketed by a start and
 * an end operation, all held in fields inherited from PIlInstructionList. The constructor passes
 * each argument to the inherited setters, clone builds a new node from cloned children, and apply
 * sends the node to its Analysis case. Other nodes edit this one through removeChild and
 * replaceChild. Both look in the instruction list first, then in the start and end operations, and
 * throw when none of them holds the node.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class AIlInstructionList extends PIlInstructionList
{
    public AIlInstructionList()
    {
        // Constructor
    }

    public AIlInstructionList(
        @SuppressWarnings("hiding") List<PIlInstruction> _ilInstruction_,
        @SuppressWarnings("hiding") PIlOperation _startOp_,
        @SuppressWarnings("hiding") PIlOperation _endOp_)
    {
        // Constructor
        setIlInstruction(_ilInstruction_);

        setStartOp(_startOp_);

        setEndOp(_endOp_);

    }

    @Override
    public Object clone()
    {
        return new AIlInstructionList(
            cloneList(this._ilInstruction_),
            cloneNode(this._startOp_),
            cloneNode(this._endOp_));
    }

    /**
     * Casts the visitor to Analysis, so a Switch that does not implement it fails with
     * ClassCastException before any case method runs.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAIlInstructionList(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._ilInstruction_)
            + toString(this._startOp_)
            + toString(this._endOp_);
    }

    /**
     * List.remove(Object) drops only the first equal entry. The removed child's parent link is
     * left as it is, so the caller must reset it.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._ilInstruction_ != null && this._ilInstruction_.remove(child))
        {
            // Remove the list if there is no element in the list anymore.
            if(this._ilInstruction_.isEmpty())
            {
                // An emptied list is stored as null rather than kept empty, the same rule the
                // null-replacement branch of replaceChild follows.
                this._ilInstruction_ = null;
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
        if(oldChild instanceof PIlInstruction)
        {
            if(this._ilInstruction_ != null)
            {
                // indexOf gives the first matching position. A result of -1 means the old child is
                // not an instruction here, and the search falls through to the two operation
                // fields.
                int index = this._ilInstruction_.indexOf((PIlInstruction) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        // A non-null replacement that is not a PIlInstruction leaves the list and
                        // both parent links unchanged, yet the method still returns below without
                        // throwing.
                        if(newChild instanceof PIlInstruction)
                        {
                            // The old child loses its parent link before the new one takes the
                            // same index, so the order of the list is preserved.
                            oldChild.setParent(null);
                            this._ilInstruction_.set(index, (PIlInstruction) newChild);
                            newChild.setParent(this);
                        }
                    } else {
                        // A null replacement deletes the slot, and later instructions shift down.
                        // For example, removing index 1 of three entries leaves two, with the
                        // former index 2 now at 1.
                        oldChild.setParent(null);
                        this._ilInstruction_.remove(index);
                        if(this._ilInstruction_.isEmpty())
                        {
                            this._ilInstruction_ = null;
                        }
                    }

                    return;
                }
            }
        }

        if(this._startOp_ == oldChild)
        {
            // The cast lets null through but throws ClassCastException for a non-null newChild
            // that is not a PIlOperation.
            setStartOp((PIlOperation) newChild);
            return;
        }

        if(this._endOp_ == oldChild)
        {
            setEndOp((PIlOperation) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
