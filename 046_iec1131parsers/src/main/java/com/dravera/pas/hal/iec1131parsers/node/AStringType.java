/*
 * A string-type node whose name, default length and initial value fields come from PStringType. It
 * adds visitor dispatch through apply and, as an IType, a second dispatch through recogniseType.
 * Both calls pass this node to a method named after its concrete class, so callers can tell this
 * string type apart without instanceof.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;

public final class AStringType extends PStringType implements IType
{
    public AStringType()
    {
        // Constructor
    }

    /**
     * Fills the three inherited slots through their inherited setters, in field order.
     */
    public AStringType(
        @SuppressWarnings("hiding") TTkIdentifier _name_,
        @SuppressWarnings("hiding") TTkInteger _defaultLen_,
        @SuppressWarnings("hiding") PConstant _initialValue_)
    {
        // Constructor
        setName(_name_);

        setDefaultLen(_defaultLen_);

        setInitialValue(_initialValue_);

    }

    @Override
    public Object clone()
    {
        // Passes cloneNode of each of the three children to the constructor, so the results are
        // attached to the new node.
        return new AStringType(
            (TTkIdentifier) cloneNode(this._name_),
            (TTkInteger) cloneNode(this._defaultLen_),
            (PConstant) cloneNode(this._initialValue_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAStringType(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._name_)
            + toString(this._defaultLen_)
            + toString(this._initialValue_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._name_ == child)
        {
            this._name_ = null;
            return;
        }

        if(this._defaultLen_ == child)
        {
            this._defaultLen_ = null;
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

        if(this._defaultLen_ == oldChild)
        {
            // Each branch casts newChild to its slot's type; a mismatch throws ClassCastException,
            // and null clears the slot.
            setDefaultLen((TTkInteger) newChild);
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
     * Calls back isAStringType on the recogniser with this node.
     */
    @Override
    public void recogniseType(IASTTypesRecogniser recogniser) 
    {
        		recogniser.isAStringType(this);
    }

}
