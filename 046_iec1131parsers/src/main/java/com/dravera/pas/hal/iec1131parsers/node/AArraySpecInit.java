/*
 * Array specification-with-initialiser node whose two children, a specification and an initial
 * value, live in fields and setters inherited from PArraySpecInit. The constructor runs both
 * through those setters; clone deep-copies each with cloneNode, apply dispatches to the Analysis
 * visitor, and toString concatenates the specification then the initial value. removeChild nulls
 * whichever slot holds the given node by reference, while replaceChild routes the new node through
 * that slot's setter.
 */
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
        return new AArraySpecInit(
            cloneNode(this._specification_),
            cloneNode(this._initialValue_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAArraySpecInit(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._specification_)
            + toString(this._initialValue_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._specification_ == child)
        {
            this._specification_ = null;
            return;
        }

        if(this._initialValue_ == child)
        {
            this._initialValue_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._specification_ == oldChild)
        {
            setSpecification((PArraySpecification) newChild);
            return;
        }

        if(this._initialValue_ == oldChild)
        {
            setInitialValue((PArrayInitElem) newChild);
            return;
        }

        // Reached when the node is neither child, for example a node removed earlier, since
        // removal has already set its slot to null.
        throw new RuntimeException("Not a child.");
    }
}
