/*
 * Tree node for a named subrange type. It holds a range specification, a name token and an
 * optional initial value in slots declared by its superclass and filled through the inherited
 * setters. As an IType it reports the name token's text as its type name. It passes itself to a
 * type recogniser through the subrange-specific method, so the recogniser chooses its handling by
 * which method is called.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;

public final class ASubrangeType extends PSubrangeType implements IType
{
    public ASubrangeType()
    {
        // Constructor
    }

    public ASubrangeType(
        @SuppressWarnings("hiding") PSubrangeSpecInit _subrangeSpecInit_,
        @SuppressWarnings("hiding") TTkIdentifier _name_,
        @SuppressWarnings("hiding") PConstant _initialValue_)
    {
        // Constructor
        setSubrangeSpecInit(_subrangeSpecInit_);

        setName(_name_);

        setInitialValue(_initialValue_);

    }

    @Override
    public Object clone()
    {
        return new ASubrangeType(
            cloneNode(this._subrangeSpecInit_),
            cloneNode(this._name_),
            cloneNode(this._initialValue_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASubrangeType(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._subrangeSpecInit_)
            + toString(this._name_)
            + toString(this._initialValue_);
    }

    /**
     * Checks each slot by identity in declaration order and clears the first match. The removed
     * child's parent link is not reset here.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._subrangeSpecInit_ == child)
        {
            this._subrangeSpecInit_ = null;
            return;
        }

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
     * Each replacement goes through the matching setter, so newChild is cast to that slot's type.
     * A node of another type throws ClassCastException.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._subrangeSpecInit_ == oldChild)
        {
            setSubrangeSpecInit((PSubrangeSpecInit) newChild);
            return;
        }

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
     * Derived from the name token on each call: the token's text, or null while no name is set.
     */
    @Override
    public String getTypeName()
    {
    	if(getName() != null)
    	{
    		return this.getName().getText();
    	}
    	return null;
    }

	/**
	 * The argument is ignored; the type name follows the name token instead.
	 */
	@Override
	public void setTypeName(@SuppressWarnings("unused") String typeName)
	{
	}

	/**
	 * Double dispatch: calls the recogniser's subrange-type method with this node.
	 */
	@Override
	public void recogniseType(IASTTypesRecogniser recogniser)
	{
		recogniser.isASubrangeType(this);
	}
}
