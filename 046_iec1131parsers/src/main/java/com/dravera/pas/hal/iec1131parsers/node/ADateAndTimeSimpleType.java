/*
 * Simple type declaration node with an identifier name and a constant initial value, both held in
 * inherited fields. Besides clone, visitor dispatch and child editing, it answers type recognition
 * by calling back the recogniser's method for this exact type, so a recogniser can branch on the
 * concrete type without instanceof tests.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;

@SuppressWarnings("nls")
public final class ADateAndTimeSimpleType extends PSimpleType implements IType
{

    public ADateAndTimeSimpleType()
    {
        // Constructor
    }

    public ADateAndTimeSimpleType(
        @SuppressWarnings("hiding") TTkIdentifier _name_,
        @SuppressWarnings("hiding") PConstant initialValue)
    {
        // Constructor
        setName(_name_);

        setInitialValue(initialValue);

    }

    @Override
    public Object clone()
    {
        return new ADateAndTimeSimpleType(
            cloneNode(this._name_),
            cloneNode(this._initialValue_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADateAndTimeSimpleType(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._name_)
            + toString(this._initialValue_);
    }

    /**
     * Checks the name slot before the initial value; the first slot holding the child is cleared
     * and the method returns, leaving the child's parent link for the caller to reset.
     */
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

    /* (non-Javadoc)
     * @see com.dravera.pas.hal.iec1131parsers.extensions.IType#recogniseType(com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser)
     */
    @Override
    public void recogniseType(IASTTypesRecogniser recogniser)
    {
	// The recogniser receives this node through the method specific to it, so each recognisable
	// type needs its own matching recogniser method.
	recogniser.isADateAndTimeSimpleType(this);
    }
    

}
