/*
 * Models a structure-element initialiser in the parse tree whose value is an array initialiser,
 * holding an element reference, a parameter name and that initial value as children. Every child
 * is attached through a setter that keeps parent links consistent. removeChild and replaceChild
 * let other nodes detach or swap these children, matching them by reference. apply hands the node
 * to an Analysis visitor, and clone rebuilds it from copies of its three children.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AArrayStructElemInit extends PStructElemInit
{
    /**
     * Array-initialiser child; null when none was given or after removeChild cleared it.
     */
    private PArrayInitElem _initialValue_;

    public AArrayStructElemInit()
    {
        // Constructor
    }

    /**
     * Each argument goes through its setter, so every child is taken from any former parent and
     * points back at this node.
     */
    public AArrayStructElemInit(
        @SuppressWarnings("hiding") PStructElemRef _element_,
        @SuppressWarnings("hiding") PVariableReference _paramName_,
        @SuppressWarnings("hiding") PArrayInitElem _initialValue_)
    {
        // Constructor
        setElement(_element_);

        setParamName(_paramName_);

        setInitialValue(_initialValue_);

    }

    @Override
    public Object clone()
    {
        // Building the copy through the constructor makes the new node the parent of the cloned
        // children, leaving this node's children untouched.
        return new AArrayStructElemInit(
            cloneNode(this._element_),
            cloneNode(this._paramName_),
            cloneNode(this._initialValue_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAArrayStructElemInit(this);
    }

    public PArrayInitElem getInitialValue()
    {
        return this._initialValue_;
    }

    /**
     * Swaps in a new initial value; passing null just empties the slot after the old child is
     * unlinked.
     */
    public void setInitialValue(PArrayInitElem node)
    {
        // Unlink the outgoing child first so it no longer reports this node as its parent.
        if(this._initialValue_ != null)
        {
            this._initialValue_.setParent(null);
        }

        if(node != null)
        {
            // A node has at most one parent, so it is taken out of its current one before this
            // node adopts it.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._initialValue_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._element_)
            + toString(this._paramName_)
            + toString(this._initialValue_);
    }

    /**
     * Called by a parent that is adopting one of these children; compares by reference, clears
     * only the matching field and leaves the child's parent link to the caller.
     */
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

        if(this._initialValue_ == child)
        {
            this._initialValue_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Each branch delegates to the typed setter, which unlinks the old child and adopts the new
     * one; a newChild of the wrong type fails with a ClassCastException.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._element_ == oldChild)
        {
            setElement((PStructElemRef) newChild);
            return;
        }

        if(this._paramName_ == oldChild)
        {
            setParamName((PVariableReference) newChild);
            return;
        }

        if(this._initialValue_ == oldChild)
        {
            setInitialValue((PArrayInitElem) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
