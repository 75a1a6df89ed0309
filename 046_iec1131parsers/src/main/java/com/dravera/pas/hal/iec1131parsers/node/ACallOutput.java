/*
 * Holds a single parameter-assignment child as an output alternative in the tree. Its setter
 * maintains the child's parent link, apply dispatches to the matching Analysis case, and
 * removeChild and replaceChild serve other nodes that take or swap the child.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ACallOutput extends POutput
{
    /**
     * The only child; it stays null when the object is built with the no-argument constructor.
     */
    private PLDParamAssignment _ldParamAssignment_;

    public ACallOutput()
    {
    }

    public ACallOutput(
        @SuppressWarnings("hiding") PLDParamAssignment _ldParamAssignment_)
    {
        setLDParamAssignment(_ldParamAssignment_);

    }

    @Override
    public Object clone()
    {
        return new ACallOutput(
            cloneNode(this._ldParamAssignment_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseACallOutput(this);
    }

    public PLDParamAssignment getLDParamAssignment()
    {
        return this._ldParamAssignment_;
    }

    public void setLDParamAssignment(PLDParamAssignment node)
    {
        // Unlinks the current assignment, then detaches the incoming node from its former parent
        // before making this node its parent.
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
        // Identity comparison; a different node with equal content is not treated as this child.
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
        // The setter handles the parent links for both sides, and a null newChild leaves the slot
        // empty.
        if(this._ldParamAssignment_ == parentNode)
        {
            setLDParamAssignment((PLDParamAssignment) newChild);

            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
