/*
 * Simple type node for dates holding an identifier name and a constant initial value, both
 * inherited. It is cloned, visited and edited like the other nodes, and it also takes part in type
 * recognition by handing itself to the recogniser's date-specific callback.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;

@SuppressWarnings("nls")
public final class ADateSimpleType extends PSimpleType implements IType
{

    public ADateSimpleType()
    {
        // Constructor
    }

    public ADateSimpleType(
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
        return new ADateSimpleType(
            cloneNode(this._name_),
            cloneNode(this._initialValue_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADateSimpleType(this);
    }

    /**
     * Text form is the name followed by the initial value.
     */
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
     * The name slot is checked before the initial value, and each branch casts to that slot's
     * type, so a mismatched replacement throws ClassCastException.
     */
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
	// The recogniser learns the concrete type from which of its methods is called, with no
	// instanceof test on the node.
	recogniser.isADateSimpleType(this);
    }
    

}
