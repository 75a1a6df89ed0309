/*
 * Simple-type node holding a name token and an optional initial value constant, both in inherited
 * slots filled through setName and setInitialValue. It takes part in type recognition by passing
 * itself to the recogniser's time-of-day method.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;

public final class ATimeOfDaySimpleType extends PSimpleType implements IType
{
    public ATimeOfDaySimpleType()
    {
        // Constructor
    }

    public ATimeOfDaySimpleType(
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
        // Copies both children with cloneNode, in constructor order.
        return new ATimeOfDaySimpleType(
            cloneNode(this._name_),
            cloneNode(this._initialValue_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseATimeOfDaySimpleType(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._name_)
            + toString(this._initialValue_);
    }

    /**
     * Checks the name, then the initial value, by identity; the removed child's parent link is
     * left unchanged.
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
     * Each replacement goes through the slot's setter, so a wrong node type throws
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
	 * Double dispatch: calls the recogniser's time-of-day simple-type method with this node.
	 */
	@Override
	public void recogniseType(IASTTypesRecogniser recogniser)
	{
        recogniser.isATimeOfDaySimpleType(this);
	}
}
