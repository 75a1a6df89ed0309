/*
 * A syntax-tree node for one value of an enumerated type, holding a single identifier token in a
 * field and setter inherited from PEnumeratedValue. apply hands it to the Analysis case for this
 * class, clone copies the token into a new node, and removeChild and replaceChild let the token be
 * dropped or swapped.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AEnumeratedValue extends PEnumeratedValue
{
    public AEnumeratedValue()
    {
        // Constructor
    }

    public AEnumeratedValue(
        @SuppressWarnings("hiding") TTkIdentifier _enumValue_)
    {
        // Constructor
        setEnumValue(_enumValue_);

    }

    @Override
    public Object clone()
    {
        return new AEnumeratedValue(
            cloneNode(this._enumValue_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAEnumeratedValue(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._enumValue_);
    }

    /**
     * Only clears the reference; the token's parent link is handled by whoever calls this.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._enumValue_ == child)
        {
            this._enumValue_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Goes through the inherited setter, so a null newChild clears the value and a non-token
     * throws ClassCastException.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._enumValue_ == oldChild)
        {
            setEnumValue((TTkIdentifier) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
