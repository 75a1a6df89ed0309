/*
 * Function-reference node whose name token lives in a field and setter inherited from
 * PFunctionRef. This class adds cloning, Analysis dispatch, text output and the child hooks for
 * that one token.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class AFunctionRef extends PFunctionRef
{
    public AFunctionRef()
    {
        // Constructor
    }

    public AFunctionRef(
        @SuppressWarnings("hiding") TTkIdentifier _functionName_)
    {
        // Constructor
        setFunctionName(_functionName_);

    }

    @Override
    public Object clone()
    {
        // The name token is cloned and attached to the new node through the inherited setter.
        return new AFunctionRef(
            cloneNode(this._functionName_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAFunctionRef(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._functionName_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._functionName_ == child)
        {
            this._functionName_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._functionName_ == oldChild)
        {
            // Goes through the inherited setter; a newChild that is not a TTkIdentifier fails the
            // cast with a ClassCastException.
            setFunctionName((TTkIdentifier) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
