/*
 * Simple type declaration for a 32-bit bit string, holding an inherited name identifier and an
 * initial constant. Besides the node operations it shares with its siblings, it takes part in type
 * recognition. recogniseType calls back the recogniser's DWORD-specific method, so a caller
 * holding only an IType learns the concrete type through double dispatch.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;

/**
 * <B>ADword</B> (32 bit bitstring)
 */
@SuppressWarnings("nls")
public final class ADwordSimpleType extends PSimpleType implements IType
{

    public ADwordSimpleType()
    {
        // Constructor
    }

    public ADwordSimpleType(
        @SuppressWarnings("hiding") TTkIdentifier name,
        @SuppressWarnings("hiding") PConstant initialValue)
    {
        // Constructor
        setName(name);

        // The initial value is set after the name, the same order that clone and toString use.
        setInitialValue(initialValue);

    }

    @Override
    public Object clone()
    {
        return new ADwordSimpleType(
            cloneNode(this._name_),
            cloneNode(this._initialValue_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADwordSimpleType(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._name_)
            + toString(this._initialValue_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._name_ == child)
        {
            this._name_ = null;
            return;
        }

        // Each slot is compared by identity in field order, and the first match clears its field
        // and returns.
        if(this._initialValue_ == child)
        {
            this._initialValue_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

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
            // This goes through the inherited setter, so the replacement is reparented. The cast
            // throws ClassCastException for a node that is not a PConstant.
            setInitialValue((PConstant) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

	/**
	 * This is the callback half of the double dispatch, reporting this node to the recogniser as
	 * the DWORD simple type.
	 */
	@Override
	public void recogniseType(IASTTypesRecogniser recogniser) {
		recogniser.isADwordSimpleType(this);
	}
}
