/*
 * Operand node holding one constant child, with the same parent bookkeeping as the expression
 * form: every assignment goes through setConstant, which unlinks the previous child and pulls the
 * new child out of its old parent first.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AConstantOperand extends POperand
{
    private PConstant _constant_;

    public AConstantOperand()
    {
        // Constructor
    }

    public AConstantOperand(
        @SuppressWarnings("hiding") PConstant _constant_)
    {
        // Constructor
        setConstant(_constant_);

    }

    @Override
    public Object clone()
    {
        return new AConstantOperand(
            cloneNode(this._constant_));
    }

    /**
     * Dispatch assumes the visitor is an Analysis; any other Switch fails with a
     * ClassCastException at the cast.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAConstantOperand(this);
    }

    public PConstant getConstant()
    {
        return this._constant_;
    }

    public void setConstant(PConstant node)
    {
        if(this._constant_ != null)
        {
            this._constant_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._constant_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._constant_);
    }

    /**
     * Clears the field without resetting the child's parent; the caller, normally a setter moving
     * the node elsewhere, sets the new parent right after.
     */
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
