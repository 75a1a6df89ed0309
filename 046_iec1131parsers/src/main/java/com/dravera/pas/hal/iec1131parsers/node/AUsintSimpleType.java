/*
 * Tree node for a usint simple type with an inherited name identifier and an inherited constant
 * initial value. Parts are set through inherited setters in the constructor and rebuilt with
 * cloneNode in clone, in the order name then initial value, which toString and both child hooks
 * also follow. Beyond apply, recogniseType gives a second dispatch path through
 * IASTTypesRecogniser.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;

@SuppressWarnings("nls")
public final class AUsintSimpleType extends PSimpleType implements IType
{
    public AUsintSimpleType()
    {
    }

    public AUsintSimpleType(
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
        return new AUsintSimpleType(
            cloneNode(this._name_),
            cloneNode(this._initialValue_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAUsintSimpleType(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._name_)
            + toString(this._initialValue_);
    }

    /**
     * Each field is compared by identity in turn; the first match is cleared, and a node that is
     * neither child throws.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if (this._name_ == child)
        {
            this._name_ = null;
            return;
        }

        if (this._initialValue_ == child)
        {
            this._initialValue_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * The cast runs before the setter, so a newChild of the wrong type throws and neither field
     * changes; null clears the matched field.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if (this._name_ == oldChild)
        {
            setName((TTkIdentifier) newChild);
            return;
        }

        if (this._initialValue_ == oldChild)
        {
            setInitialValue((PConstant) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

	/**
	 * The recogniser is told the kind by calling its usint-simple-type method with this node.
	 */
	@Override
	public void recogniseType(IASTTypesRecogniser recogniser) {
		recogniser.isAUsintSimpleType(this);
	}
}
