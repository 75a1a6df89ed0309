/*
 * PLabelRef node wrapping one identifier token, the _labelRef_ field inherited from PLabelRef and
 * set through its setLabelRef. It supplies visitor dispatch, cloning, text output and the child
 * callbacks for that single slot.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ALabelRef extends PLabelRef
{
    public ALabelRef()
    {
        // Constructor
    }

    public ALabelRef(
        @SuppressWarnings("hiding") TTkIdentifier _labelRef_)
    {
        // Constructor
        setLabelRef(_labelRef_);

    }

    @Override
    public Object clone()
    {
        // The constructor's setLabelRef call parents the cloned token to the new node.
        return new ALabelRef(
            cloneNode(this._labelRef_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALabelRef(this);
    }

    @Override
    public String toString()
    {
        return "" + toString(this._labelRef_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._labelRef_ == child)
        {
            this._labelRef_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Only _labelRef_ can match; a newChild that is not a TTkIdentifier throws ClassCastException,
     * and anything else throws "Not a child."
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._labelRef_ == oldChild)
        {
            setLabelRef((TTkIdentifier) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
