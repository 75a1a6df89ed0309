/*
 * Pairs two variable references, an output and a value, as the children of one instruction-list
 * parameter, with setOutp and setValue keeping their parent links. The setters are the only way
 * in. removeChild and replaceChild are the callbacks other parents use to take a child away, and
 * apply sends the node to its Analysis case.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class AOutputIlParam extends PIlParam
{
    private PVariableReference _output_;
    private PVariableReference _value_;

    public AOutputIlParam()
    {
        // Constructor
    }

    public AOutputIlParam(
        @SuppressWarnings("hiding") PVariableReference _output_,
        @SuppressWarnings("hiding") PVariableReference _value_)
    {
        // Constructor
        setOutp(_output_);

        setValue(_value_);

    }

    @Override
    public Object clone()
    {
        // cloneNode copies both children, and the constructor re-attaches them to the new node in
        // output-then-value order.
        return new AOutputIlParam(
            cloneNode(this._output_),
            cloneNode(this._value_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAOutputIlParam(this);
    }

    public PVariableReference getOutp()
    {
        return this._output_;
    }

    public void setOutp(PVariableReference node)
    {
        if(this._output_ != null)
        {
            this._output_.setParent(null);
        }

        if(node != null)
        {
            // One node cannot fill both slots: calling setOutp(v) while v is the value makes this
            // node's removeChild null _value_ before v is stored as _output_.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._output_ = node;
    }

    public PVariableReference getValue()
    {
        return this._value_;
    }

    public void setValue(PVariableReference node)
    {
        if(this._value_ != null)
        {
            this._value_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._value_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._output_)
            + toString(this._value_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._output_ == child)
        {
            this._output_ = null;
            return;
        }

        if(this._value_ == child)
        {
            this._value_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._output_ == oldChild)
        {
            setOutp((PVariableReference) newChild);
            return;
        }

        // Each slot is tested by identity in turn, and the matching setter both orphans oldChild
        // and adopts newChild.
        if(this._value_ == oldChild)
        {
            setValue((PVariableReference) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
