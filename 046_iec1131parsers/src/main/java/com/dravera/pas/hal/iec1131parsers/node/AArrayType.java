/*
 * Models a named array type in the parse tree and also serves as an IType so type-handling code
 * can read its name and classify it. The name token and array specification are inherited fields,
 * set through the two-argument constructor and swapped or cleared by reference in replaceChild and
 * removeChild. recogniseType reports this node to a recogniser callback, and apply hands it to an
 * Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;

@SuppressWarnings("nls")
public final class AArrayType extends PArrayType implements IType
{
    public AArrayType()
    {
        // Constructor
    }

    /**
     * Sets the name and then the array specification through their setters, which attach each
     * child to this node.
     */
    public AArrayType(
        @SuppressWarnings("hiding") TTkIdentifier _name_,
        @SuppressWarnings("hiding") PArraySpecInit _arraySpecInit_)
    {
        // Constructor
        setName(_name_);

        setArraySpecInit(_arraySpecInit_);

    }

    @Override
    public Object clone()
    {
        // Copies both children and builds the new node from them, so the copies hang under the
        // clone.
        return new AArrayType(
            cloneNode(this._name_),
            cloneNode(this._arraySpecInit_));
    }

    /**
     * Casts the switch to Analysis, so passing any other Switch throws a ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAArrayType(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._name_)
            + toString(this._arraySpecInit_);
    }

    /**
     * Clears whichever field holds this exact child; throws if neither does.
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

        if(this._arraySpecInit_ == child)
        {
            this._arraySpecInit_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * The name slot accepts only TTkIdentifier and the specification slot only PArraySpecInit,
     * enforced by the casts.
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

        if(this._arraySpecInit_ == oldChild)
        {
            setArraySpecInit((PArraySpecInit) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /* (non-Javadoc)
     * @see com.dravera.pas.hal.iec1131parsers.extensions.IType#getTypeName()
     */
    @Override
    public String getTypeName()
    {
        // Returns the identifier token's text, or null when the type has no name token.
        if (getName()!=null)
        {
            return getName().getText();
        }
        else
        {
            return null;
        }
    }

    /* (non-Javadoc)
     * @see com.dravera.pas.hal.iec1131parsers.extensions.IType#setTypeName(java.lang.String)
     */
    @Override
    public void setTypeName(String value)
    {
        
    }

    /* (non-Javadoc)
     * @see com.dravera.pas.hal.iec1131parsers.extensions.IType#recogniseType(com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser)
     */
    @Override
    public void recogniseType(IASTTypesRecogniser typesRecogniser)
    {
        // Hands this node to the recogniser's array-type callback so the caller can tell which
        // concrete type it holds.
        typesRecogniser.isAArrayType(this);
        
    }
    
}
