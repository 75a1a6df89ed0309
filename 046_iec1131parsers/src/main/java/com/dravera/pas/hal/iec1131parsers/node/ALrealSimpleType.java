/*
 * Holds a simple-type node with a name identifier and an optional initial constant, both in fields
 * inherited from PSimpleType and set through its setters. Besides the child housekeeping of clone,
 * removeChild and replaceChild, it takes part in two dispatch schemes: apply forwards to an
 * Analysis visitor and recogniseType tells an IASTTypesRecogniser which concrete type it has.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;

/**
 * AST node ALrealSimpleType, built the same way as ARealSimpleType.
 */
@SuppressWarnings("nls")
public final class ALrealSimpleType extends PSimpleType implements IType
{
	/**
	 * Constructor.
	 */
    public ALrealSimpleType()
    {
        // Constructor
    }

    /**
     * Constructor.
     */
    public ALrealSimpleType(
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
        // Both children are copied with cloneNode and attached to the new node by the
        // constructor's setter calls.
        return new ALrealSimpleType(
            cloneNode(this._name_),
            cloneNode(this._initialValue_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALrealSimpleType(this);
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

        if(this._initialValue_ == child)
        {
            this._initialValue_ = null;
            return;
        }

        // Thrown when child is neither the name nor the initial value, compared by identity.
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
    
    
    @Override
    public void recogniseType (IASTTypesRecogniser recogniser)
    {
        // Double dispatch: the recogniser learns the concrete type from which method is called,
        // with no instanceof test.
        recogniser.isALrealSimpleType (this);
    }
}
