/*
 * Parse-tree node for a simple type declaration, holding an inherited name and an inherited
 * initial value. Along with clone, visitor dispatch and the child hooks, it implements IType so a
 * recogniser can learn its exact type through double dispatch. recogniseType calls the
 * recogniser's isAUintSimpleType callback with this node.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;

@SuppressWarnings("nls")
public final class AUintSimpleType extends PSimpleType implements IType
{
    public AUintSimpleType()
    {
    }

    public AUintSimpleType(
        @SuppressWarnings("hiding") TTkIdentifier _name_,
        @SuppressWarnings("hiding") PConstant _initialValue_)
    {
        setName(_name_);
        setInitialValue(_initialValue_);
    }

    @Override
    public Object clone()
    {
        return new AUintSimpleType(
            cloneNode(this._name_),
            cloneNode(this._initialValue_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAUintSimpleType(this);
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
        // Children are matched by identity, name before initial value. A node that is neither
        // raises RuntimeException.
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
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // The matched field picks the setter and the cast. newChild must be a TTkIdentifier for
        // the name or a PConstant for the initial value, or null.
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

	@Override
	public void recogniseType(IASTTypesRecogniser p)
	{
		// The recogniser receives this node with its exact type, so it needs no instanceof chain
		// of its own.
		p.isAUintSimpleType(this);
	}
}
