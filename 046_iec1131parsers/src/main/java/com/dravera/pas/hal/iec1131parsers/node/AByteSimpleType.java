/*
 * Syntax-tree node of the PSimpleType kind with an inherited name token and initial-value
 * constant. Through IType it also answers recogniseType by calling back the matching recogniser
 * method, so callers can tell the type kind apart without instanceof checks. The remaining methods
 * keep the two children's parent links in step.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;

public final class AByteSimpleType extends PSimpleType  implements IType{
    public AByteSimpleType()
    {
        // Constructor
    }

    /**
     * Both arguments go through setters, so each is moved out of any earlier parent before being
     * linked here.
     */
    public AByteSimpleType(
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
        return new AByteSimpleType(
            cloneNode(this._name_),
            cloneNode(this._initialValue_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAByteSimpleType(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._name_)
            + toString(this._initialValue_);
    }

    /**
     * The name slot is checked before the initial value; the first match is cleared and the method
     * returns, and a node matching neither raises RuntimeException.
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

    /**
     * Double dispatch: the recogniser learns the concrete kind from which of its methods is
     * called, here isAByteSimpleType with this node.
     */
    @Override
    public void recogniseType(IASTTypesRecogniser recogniser) {
        recogniser.isAByteSimpleType(this);
        
    }

}
