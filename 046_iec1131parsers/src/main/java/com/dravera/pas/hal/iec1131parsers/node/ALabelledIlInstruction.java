/*
 * Instruction node with two children, a PJumpTarget and a PIlOperation, each stored through a
 * setter that orphans the previous child and detaches the incoming one from its old parent before
 * linking it here. removeChild lets a former parent drop a child during such a move, and
 * replaceChild goes through the same setters. Either child may be null.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ALabelledIlInstruction extends PIlInstruction
{
    private PJumpTarget _jumpTarget_;
    private PIlOperation _ilOperation_;

    public ALabelledIlInstruction()
    {
        // Constructor
    }

    /**
     * Sets the jump target before the operation; each argument leaves its previous parent.
     */
    public ALabelledIlInstruction(
        @SuppressWarnings("hiding") PJumpTarget _jumpTarget_,
        @SuppressWarnings("hiding") PIlOperation _ilOperation_)
    {
        // Constructor
        setJumpTarget(_jumpTarget_);

        setIlOperation(_ilOperation_);

    }

    @Override
    public Object clone()
    {
        // The clone's children are linked to the new instruction by the constructor's setters.
        return new ALabelledIlInstruction(
            cloneNode(this._jumpTarget_),
            cloneNode(this._ilOperation_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALabelledIlInstruction(this);
    }

    public PJumpTarget getJumpTarget()
    {
        return this._jumpTarget_;
    }

    /**
     * Moving a target from another instruction here clears that instruction's _jumpTarget_ through
     * its removeChild.
     */
    public void setJumpTarget(PJumpTarget node)
    {
        if(this._jumpTarget_ != null)
        {
            this._jumpTarget_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._jumpTarget_ = node;
    }

    public PIlOperation getIlOperation()
    {
        return this._ilOperation_;
    }

    /**
     * Same ownership steps as setJumpTarget, applied to the operation slot.
     */
    public void setIlOperation(PIlOperation node)
    {
        if(this._ilOperation_ != null)
        {
            this._ilOperation_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._ilOperation_ = node;
    }

    @Override
    public String toString()
    {
        // Jump target text followed by the operation text.
        return "" + toString(this._jumpTarget_) + toString(this._ilOperation_);
    }

    /**
     * Identity checks only; the child's parent is reset by whichever setter triggered the removal.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._jumpTarget_ == child)
        {
            this._jumpTarget_ = null;
            return;
        }

        if(this._ilOperation_ == child)
        {
            this._ilOperation_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * A newChild that does not fit the matching slot's type throws ClassCastException from the
     * cast.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._jumpTarget_ == oldChild)
        {
            setJumpTarget((PJumpTarget) newChild);
            return;
        }

        if(this._ilOperation_ == oldChild)
        {
            setIlOperation((PIlOperation) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
