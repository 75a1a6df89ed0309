/*
 * Type node with a name, a TTkInteger default length and a PConstant initial value, all held in
 * fields and setters inherited from PStringType. It joins two dispatch schemes: apply calls back
 * an Analysis, and recogniseType calls back an IASTTypesRecogniser, each passing this node.
 * removeChild and replaceChild match the three slots by reference in the order name, default
 * length, initial value.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;

@SuppressWarnings("nls")
public final class AWideStringType extends PStringType implements IType
{

    public AWideStringType()
    {
        // Constructor
    }

    /**
     * Fills the slots through the inherited setters, so each child is reparented here.
     */
    public AWideStringType(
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
        // cloneNode of each slot feeds the constructor, whose setters attach the copies to the new
        // node.
        return new AWideStringType(
            cloneNode(this._name_),
            cloneNode(this._defaultLen_),
            cloneNode(this._initialValue_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAWideStringType(this);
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

    /**
     * Uses the setters, so a null newChild clears that slot and the old child is detached by the
     * setter.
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

        if(this._defaultLen_ == oldChild)
        {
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
     * The recogniser learns the concrete type from which method is called, here isAWideStringType,
     * without an instanceof chain.
     */
    @Override
    public void recogniseType(IASTTypesRecogniser typesRecogniser) {
    	typesRecogniser.isAWideStringType(this);
    }
}
