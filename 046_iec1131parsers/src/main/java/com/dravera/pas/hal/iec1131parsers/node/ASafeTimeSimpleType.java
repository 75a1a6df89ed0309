/*
 * AST node for a simple type declaration holding a name identifier and an initial constant. apply
 * dispatches it to an Analysis visitor, and recogniseType, required by IType, reports its exact
 * kind to an IASTTypesRecogniser by calling that recogniser's matching method. Children are set
 * through the setters, while removeChild simply clears a field for a parent that is about to take
 * the child.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;

/**
 * AST node ASafeTimeSimpleType, built the same way as ABoolSimpleType.
 */
@SuppressWarnings("nls")
public final class ASafeTimeSimpleType extends PSimpleType implements IType
{
    public ASafeTimeSimpleType()
    {
        // Constructor
    }

    /**
     * Name first, then initial value, the same order clone and toString follow.
     */
    public ASafeTimeSimpleType(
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
        return new ASafeTimeSimpleType(
            cloneNode(this._name_),
            cloneNode(this._initialValue_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASafeTimeSimpleType(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._name_)
            + toString(this._initialValue_);
    }

    /**
     * Compares child by identity with the name and then with the initial value; an unmatched node
     * throws RuntimeException. Only the field is cleared, because the caller adopting the child
     * sets its parent link.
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
     * Each slot passes the replacement to its setter; a newChild of the wrong class makes the cast
     * throw ClassCastException, and an oldChild in neither slot throws RuntimeException.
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

    /* (non-Javadoc)
     * @see com.dravera.pas.hal.iec1131parsers.extensions.IType#recogniseType(com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser)
     */
    @Override
    public void recogniseType(IASTTypesRecogniser typesRecogniser)
    {
        // The recogniser learns the concrete type through which method is called, so it needs no
        // instanceof chain.
        typesRecogniser.isASafeTimeSimpleType(this);        
    }

}
