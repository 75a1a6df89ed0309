/*
 * Represents a case-condition node holding one constant child. setConstant keeps the parent link
 * consistent, and the constructor, clone and replaceChild all route through it, so a constant
 * taken from another node is detached there first; apply dispatches to an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class ANumericCaseCondition extends PCaseCondition
{
    private PConstant _constant_;

    public ANumericCaseCondition()
    {
        // Constructor
    }

    public ANumericCaseCondition(
        @SuppressWarnings("hiding") PConstant _constant_)
    {
        // Constructor
        setConstant(_constant_);

    }

    @Override
    public Object clone()
    {
        return new ANumericCaseCondition(
            cloneNode(this._constant_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseANumericCaseCondition(this);
    }

    public PConstant getConstant()
    {
        return this._constant_;
    }

    /**
     * Releases the old constant, removes the new one from its current parent, then adopts it; null
     * empties the slot.
     */
    public void setConstant(PConstant node)
    {
        if(this._constant_ != null)
        {
            this._constant_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._constant_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._constant_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._constant_ == child)
        {
            this._constant_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Goes through the setter; null clears the slot and a node that is not a PConstant fails the
     * cast.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._constant_ == oldChild)
        {
            setConstant((PConstant) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
