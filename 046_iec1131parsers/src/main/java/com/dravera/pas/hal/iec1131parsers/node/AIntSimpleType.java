/*
 * Simple-type declaration node with a name identifier and an initial constant, both held in
 * inherited fields. Besides the usual visitor dispatch through apply, it implements IType, so a
 * types recogniser can learn its concrete kind by calling recogniseType, which calls straight back
 * with this node. clone, removeChild and replaceChild each handle the two children in the same
 * fixed order, name first.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;

@SuppressWarnings("nls")
public final class AIntSimpleType extends PSimpleType implements IType
{
    public AIntSimpleType()
    {
        // Constructor
    }

    public AIntSimpleType(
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
        return new AIntSimpleType(
            cloneNode(this._name_),
            cloneNode(this._initialValue_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAIntSimpleType(this);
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

        // Checked only when the child is not the name; a child matching neither field ends in the
        // exception below.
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
            setInitialValue((PConstant) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

	/**
	 * Double dispatch: the recogniser gets a typed callback for this node instead of testing its
	 * class.
	 */
	@Override
	public void recogniseType(IASTTypesRecogniser typesRecognizer)
	{
		typesRecognizer.isAIntSimpleType(this);
	}
}
