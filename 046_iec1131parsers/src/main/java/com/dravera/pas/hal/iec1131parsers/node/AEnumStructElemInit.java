/*
 * Structure element initialiser that gives a member an enumerated value. It holds an inherited
 * element reference, an inherited parameter-name reference and a private initial value. clone,
 * toString, removeChild and replaceChild take the three parts in constructor order, element,
 * parameter name, then initial value, matching children by identity.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AEnumStructElemInit extends PStructElemInit
{
    /**
     * The enumerated value assigned to the member, changed only through setInitialValue so that
     * its parent link is kept.
     */
    private PEnumeratedValueRef initialValue;

    public AEnumStructElemInit()
    {
        // Constructor
    }

    public AEnumStructElemInit(
        @SuppressWarnings("hiding") PStructElemRef element,
        @SuppressWarnings("hiding") PVariableReference paramName,
        @SuppressWarnings("hiding") PEnumeratedValueRef initialValue)
    {
        // Constructor
        setElement(element);

        setParamName(paramName);

        // The initial value is adopted last, after the element and the parameter name.
        setInitialValue(initialValue);

    }

    @Override
    public Object clone()
    {
        return new AEnumStructElemInit(
            cloneNode(this._element_),
            cloneNode(this._paramName_),
            cloneNode(this.initialValue));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAEnumStructElemInit(this);
    }

    public PEnumeratedValueRef getInitialValue()
    {
        return this.initialValue;
    }

    /**
     * The old value is detached, and the incoming node is removed from its previous parent through
     * removeChild before it is pointed here and stored. Null leaves the initialiser without a
     * value.
     */
    public void setInitialValue(PEnumeratedValueRef node)
    {
        if(this.initialValue != null)
        {
            this.initialValue.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.initialValue = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._element_)
            + toString(this._paramName_)
            + toString(this.initialValue);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._element_ == child)
        {
            this._element_ = null;
            return;
        }

        if(this._paramName_ == child)
        {
            this._paramName_ = null;
            return;
        }

        if(this.initialValue == child)
        {
            // This is the last of three identity checks. The first match clears its field and
            // returns, and the removed node's parent link stays as is.
            this.initialValue = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._element_ == oldChild)
        {
            // Each slot is replaced through its setter. The cast to that slot's type throws
            // ClassCastException for a node of the wrong kind before any link changes.
            setElement((PStructElemRef) newChild);
            return;
        }

        if(this._paramName_ == oldChild)
        {
            setParamName((PVariableReference) newChild);
            return;
        }

        if(this.initialValue == oldChild)
        {
            setInitialValue((PEnumeratedValueRef) newChild);
            return;
        }

        // None of the three slots held oldChild.
        throw new RuntimeException("Not a child.");
    }
}
