/*
 * Simple type node with an inherited TTkIdentifier name and PConstant initial value, both set
 * through setters from PSimpleType. Like the other type nodes, it offers apply for an Analysis and
 * recogniseType for an IASTTypesRecogniser, each calling back with this node. removeChild and
 * replaceChild match the two slots by reference, checking the name first.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;

@SuppressWarnings("nls")
public final class AWordSimpleType extends PSimpleType implements IType
{

    public AWordSimpleType()
    {
        // Constructor
    }

    public AWordSimpleType(
        @SuppressWarnings("hiding") TTkIdentifier _name_,
        @SuppressWarnings("hiding") PConstant _initialValue_)
    {
        // Constructor
        setName(_name_);

        setInitialValue(_initialValue_);

    }

    @Override
    public Object clone()
    {
        // Both children are cloned and passed to the constructor, whose setters attach them to the
        // copy.
        return new AWordSimpleType(
            cloneNode(this._name_),
            cloneNode(this._initialValue_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAWordSimpleType(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._name_)
            + toString(this._initialValue_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._name_ == child)
        {
            this._name_ = null;
            return;
        }

        if(this._initialValue_ == child)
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
        if(this._name_ == oldChild)
        {
            setName((TTkIdentifier) newChild);
            return;
        }

        if(this._initialValue_ == oldChild)
        {
            setInitialValue((PConstant) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Calls isAWordSimpleType, so the recogniser learns this concrete type without an instanceof
     * check.
     */
    @Override
    public void recogniseType(IASTTypesRecogniser typesRecogniser) {
    	typesRecogniser.isAWordSimpleType(this);
    }
}
