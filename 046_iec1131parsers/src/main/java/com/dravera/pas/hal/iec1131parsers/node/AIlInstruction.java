/*
 * Represents an instruction-list instruction as a node holding one operation in _ilOperation_.
 * setIlOperation keeps the parent link consistent by orphaning the old operation, pulling the new
 * one from any prior parent and adopting it, and both the constructor and clone go through it.
 * apply hands the node to the Analysis visitor, and removeChild and replaceChild accept only that
 * child.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("all")
public final class AIlInstruction extends PIlInstruction
{
    /**
     * Null until set, or after the child is removed.
     */
    private PIlOperation _ilOperation_;

    public AIlInstruction()
    {
        // Constructor
    }

    public AIlInstruction(
        @SuppressWarnings("hiding") PIlOperation _ilOperation_)
    {
        // Constructor
        setIlOperation(_ilOperation_);

    }

    @Override
    public Object clone()
    {
        // The cloneNode result passes through the constructor, so the new instruction becomes its
        // parent.
        return new AIlInstruction(
            cloneNode(this._ilOperation_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAIlInstruction(this);
    }

    public PIlOperation getIlOperation()
    {
        return this._ilOperation_;
    }

    public void setIlOperation(PIlOperation node)
    {
        if(this._ilOperation_ != null)
        {
            this._ilOperation_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._ilOperation_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._ilOperation_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._ilOperation_ == child)
        {
            this._ilOperation_ = null;
            return;
        }

        // Any other node is rejected, since the operation is the only child.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._ilOperation_ == oldChild)
        {
            setIlOperation((PIlOperation) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

}
