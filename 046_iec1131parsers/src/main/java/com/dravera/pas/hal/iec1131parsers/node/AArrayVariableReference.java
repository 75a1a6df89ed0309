/*
 * Models an indexed variable access: a base variable reference followed by subscripts. The base
 * may itself be any PVariableReference, so nested accesses form a chain of these nodes. Both
 * children are attached through setters that keep parent links consistent, and removeChild and
 * replaceChild let other nodes detach or swap them by reference.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AArrayVariableReference extends PVariableReference
{
    /**
     * Base being indexed; can be another array reference, giving a chain for repeated indexing.
     */
    private PVariableReference _variableReference_;
    /**
     * Subscript list applied to the base.
     */
    private PSubscripts _subscripts_;

    public AArrayVariableReference()
    {
        // Constructor
    }

    public AArrayVariableReference(
        @SuppressWarnings("hiding") PVariableReference _variableReference_,
        @SuppressWarnings("hiding") PSubscripts _subscripts_)
    {
        // Constructor
        setVariableReference(_variableReference_);

        setSubscripts(_subscripts_);

    }

    @Override
    public Object clone()
    {
        // Copies both children and builds the new node from them so the copies are parented to it.
        return new AArrayVariableReference(
            cloneNode(this._variableReference_),
            cloneNode(this._subscripts_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAArrayVariableReference(this);
    }

    public PVariableReference getVariableReference()
    {
        return this._variableReference_;
    }

    /**
     * Releases the old base, takes the new one away from any other parent, then stores it.
     */
    public void setVariableReference(PVariableReference node)
    {
        if(this._variableReference_ != null)
        {
            this._variableReference_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._variableReference_ = node;
    }

    public PSubscripts getSubscripts()
    {
        return this._subscripts_;
    }

    /**
     * Same adoption steps as the base: unlink the old subscripts, move the new ones under this
     * node.
     */
    public void setSubscripts(PSubscripts node)
    {
        if(this._subscripts_ != null)
        {
            this._subscripts_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._subscripts_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._variableReference_)
            + toString(this._subscripts_);
    }

    /**
     * Clears the field holding this exact child, base first; throws if it holds neither.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._variableReference_ == child)
        {
            this._variableReference_ = null;
            return;
        }

        if(this._subscripts_ == child)
        {
            this._subscripts_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Uses the setters so parent links follow the swap; a mismatched type for either slot throws a
     * ClassCastException.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._variableReference_ == oldChild)
        {
            setVariableReference((PVariableReference) newChild);
            return;
        }

        if(this._subscripts_ == oldChild)
        {
            setSubscripts((PSubscripts) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
