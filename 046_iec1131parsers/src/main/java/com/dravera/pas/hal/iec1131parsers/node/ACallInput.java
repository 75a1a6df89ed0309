/*
 * Wraps a single parameter-assignment child as an input alternative in the tree. The setter keeps
 * the child's parent link pointing here, apply dispatches to the matching Analysis case, and
 * removeChild and replaceChild let another node take or swap the child.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ACallInput extends PInput
{
    /**
     * The only child; it may be null when the no-argument constructor was used.
     */
    private PLDParamAssignment _ldParamAssignment_;

    public ACallInput()
    {
    }

    public ACallInput(
        @SuppressWarnings("hiding") PLDParamAssignment _ldParamAssignment_)
    {
        setLDParamAssignment(_ldParamAssignment_);

    }

    @Override
    public Object clone()
    {
        return new ACallInput(
            cloneNode(this._ldParamAssignment_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseACallInput(this);
    }

    public PLDParamAssignment getLDParamAssignment()
    {
        return this._ldParamAssignment_;
    }

    public void setLDParamAssignment(PLDParamAssignment node)
    {
        // Unlinks the old assignment, then takes the new one from its previous parent before
        // adopting it.
        if(this._ldParamAssignment_ != null)
        {
            this._ldParamAssignment_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._ldParamAssignment_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + nodeToString(this._ldParamAssignment_);
    }

    @Override
    void removeChild(final Node child)
    {
        // Only the reference is cleared; the caller that is taking child sets its new parent.
        if(this._ldParamAssignment_ == child)
        {
            this._ldParamAssignment_ = null;

            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(final Node parentNode, final Node newChild)
    {
        // Delegating to the setter means a null newChild simply empties the slot.
        if(this._ldParamAssignment_ == parentNode)
        {
            setLDParamAssignment((PLDParamAssignment) newChild);

            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
