/*
 * Holds a simple-type node whose name and optional initial value sit in fields inherited from
 * PSimpleType, which this class reads and clears but assigns only through the inherited setters.
 * Visitors reach it through apply and type recognisers through recogniseType, so one node serves
 * both dispatch schemes.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;

/**
 * AST node ALintSimpleType, built the same way as ADintSimpleType.
 */
public final class ALintSimpleType
        extends PSimpleType
        implements IType
{
    public ALintSimpleType()
    {
        // Constructor
    }

    public ALintSimpleType(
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
        return new ALintSimpleType(
                cloneNode(this._name_),
                cloneNode(this._initialValue_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALintSimpleType(this);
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

        // Reached only when child is neither field; the tests use ==, so an equal but distinct
        // node does not match.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._name_ == oldChild)
        {
            // Goes through the inherited setter so the replacement is reparented to this node; a
            // newChild that is not a TTkIdentifier throws ClassCastException, and null just clears
            // the name.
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
     * Double dispatch for type recognition: the recogniser is told it has an ALintSimpleType.
     */
    @Override
    public void recogniseType(IASTTypesRecogniser recogniser)
    {
        recogniser.isALintSimpleType(this);
    }

}
