/*
 * Represents a simple type node with a name and an optional initial constant, both held in
 * inherited fields. It implements IType so that a recogniser can be told which concrete type it
 * is. Visitors arrive through apply, and type recognisers through recogniseType.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;

@SuppressWarnings("nls")
public final class ASintSimpleType extends PSimpleType implements IType
{
    public ASintSimpleType()
    {
        // Constructor
    }

    public ASintSimpleType(
        @SuppressWarnings("hiding") TTkIdentifier name,
        @SuppressWarnings("hiding") PConstant initialValue)
    {
        // Constructor
        setName(name);

        setInitialValue(initialValue);

    }

    @Override
    public Object clone()
    {
        return new ASintSimpleType(
            cloneNode(this._name_),
            cloneNode(this._initialValue_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASintSimpleType(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._name_)
            + toString(this._initialValue_);
    }

    /**
     * Checks the name before the initial value and clears the first slot matching child; no match
     * throws RuntimeException.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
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

    /**
     * Goes through the inherited setters after casting, so a newChild of the wrong type throws
     * ClassCastException.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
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
	 * Second dispatch channel beside apply: the recogniser receives this node through its
	 * isASintSimpleType callback.
	 */
	@Override
	public void recogniseType(IASTTypesRecogniser recogniser) {
		recogniser.isASintSimpleType(this);
	}

}
