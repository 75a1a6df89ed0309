/*
 * Models a simple-type node that holds a name identifier and a constant initial value, both kept
 * in fields and setters inherited from PSimpleType. Besides the usual tree upkeep (cloning,
 * visitor dispatch, child removal and replacement), it reports its own kind to an
 * IASTTypesRecogniser through recogniseType.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;

@SuppressWarnings("nls")
public final class ATimeSimpleType extends PSimpleType implements IType
{
    public ATimeSimpleType()
    {
        // Constructor
    }

    public ATimeSimpleType(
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
        return new ATimeSimpleType(
            cloneNode(this._name_),
            cloneNode(this._initialValue_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseATimeSimpleType(this);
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
        // Only the slot is cleared; the detached node keeps its parent link. A node that is
        // neither child raises RuntimeException.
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
        if(this._name_ == oldChild)
        {
            // Going through the setters instead of assigning the field keeps the old child
            // unhooked and the new one parented here.
            setName((TTkIdentifier) newChild);
            return;
        }

        if(this._initialValue_ == oldChild)
        {
            setInitialValue((PConstant)newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
    
	@Override
	public void recogniseType(IASTTypesRecogniser recogniser)
	{
		// Double dispatch: the recogniser learns the concrete type from which of its methods is
		// called, with no instanceof test.
		recogniser.isATimeSimpleType(this);
	}
}
