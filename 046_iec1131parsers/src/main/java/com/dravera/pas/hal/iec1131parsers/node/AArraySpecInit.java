package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AArraySpecInit extends PArraySpecInit 
{
    public AArraySpecInit()
    {
        // Constructor
    }

    public AArraySpecInit(
        @SuppressWarnings("hiding") PArraySpecification _specification_,
        @SuppressWarnings("hiding") PArrayInitElem _initialValue_)
    {
        // Constructor
        setSpecification(_specification_);

        setInitialValue(_initialValue_);

    }

    @Override
    public Object clone()
    {
        // The specification and the initial value are both cloned, so the copy owns its children.
        return new AArraySpecInit(
            cloneNode(this.specification),
            cloneNode(this.initialValue));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAArraySpecInit(this);
    }

    @Override
    public String toString()
    {
        // Specification then initial value, joined with no separator.
        return ""
            + toString(this.specification)
            + toString(this.initialValue);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this.specification == child)
        {
            this.specification = null;
            return;
        }

        if(this.initialValue == child)
        {
            this.initialValue = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this.specification == oldChild)
        {
            setSpecification((PArraySpecification) newChild);
            return;
        }

        if(this.initialValue == oldChild)
        {
            setInitialValue((PArrayInitElem) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
