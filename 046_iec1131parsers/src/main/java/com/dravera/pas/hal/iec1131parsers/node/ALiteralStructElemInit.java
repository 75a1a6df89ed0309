/*
 * Holds a struct element initialised with a literal, pairing an element reference and a
 * parameter-name reference, both inherited from PStructElemInit, with a PConstant initial value
 * declared here. All three children are attached through setters, so building, cloning or
 * replacing leaves each child's parent pointing at this node, while removeChild only clears a
 * field. Visitors reach it through apply.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * AST node ALiteralStructElemInit, built the same way as AVarStructElemInit.
 */
@SuppressWarnings("nls")
public final class ALiteralStructElemInit extends PStructElemInit
{

    private PConstant _initialValue_;

    public ALiteralStructElemInit()
    {
    }

    public ALiteralStructElemInit(
        @SuppressWarnings("hiding") PStructElemRef _element_,
        @SuppressWarnings("hiding") PVariableReference _paramName_,
        @SuppressWarnings("hiding") PConstant _initialValue_)
    {
        // Constructor
        setElement(_element_);

        setParamName(_paramName_);

        setInitialValue(_initialValue_);

    }

    @Override
    public Object clone()
    {
        return new ALiteralStructElemInit(
            cloneNode(this._element_),
            cloneNode(this._paramName_),
            cloneNode(this._initialValue_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALiteralStructElemInit(this);
    }

    public PConstant getInitialValue()
    {
        return this._initialValue_;
    }

    public void setInitialValue(PConstant node)
    {
        // Drops the old constant's parent link so it does not claim a parent that no longer holds
        // it.
        if (this._initialValue_ != null)
        {
            this._initialValue_.parent(null);
        }

        if (node != null)
        {
            if (node.parent() != null)
            {
                // A node already in another tree is first removed there, which clears that
                // parent's field or list entry, so afterwards it belongs only to this element.
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._initialValue_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._element_)
            + toString(this._paramName_)
            + toString(this._initialValue_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if (this._element_ == child)
        {
            this._element_ = null;
            return;
        }

        if (this._paramName_ == child)
        {
            this._paramName_ = null;
            return;
        }

        // Fields are tested by identity in declaration order and the first match wins; the child's
        // own parent link is not reset here.
        if (this._initialValue_ == child)
        {
            this._initialValue_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if (this._element_ == oldChild)
        {
            setElement((PStructElemRef) newChild);
            return;
        }

        if (this._paramName_ == oldChild)
        {
            setParamName((PVariableReference) newChild);
            return;
        }

        if (this._initialValue_ == oldChild)
        {
            // Routes through setInitialValue so the old constant is detached and the new one
            // attached; a newChild that is not a PConstant throws ClassCastException.
            setInitialValue((PConstant) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
