/*
 * Syntax-tree node of the PConstant kind that wraps one PBoolLiteral child; setBool keeps that
 * child's parent link in step, and removeChild/replaceChild let another node's setter detach it.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class ABooleanConstant extends PConstant
{
    private PBoolLiteral _bool_;

    public ABooleanConstant()
    {
        // Constructor
    }

    public ABooleanConstant(
        @SuppressWarnings("hiding") PBoolLiteral _bool_)
    {
        // Constructor
        setBool(_bool_);

    }

    @Override
    public Object clone()
    {
        return new ABooleanConstant(
            cloneNode(this._bool_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseABooleanConstant(this);
    }

    public PBoolLiteral getBool()
    {
        return this._bool_;
    }

    /**
     * Clears the old literal's parent, removes the new literal from any former parent, then links
     * it here; null empties the slot.
     */
    public void setBool(PBoolLiteral node)
    {
        if(this._bool_ != null)
        {
            this._bool_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._bool_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._bool_);
    }

    /**
     * Only drops the reference, leaving the literal's parent link as it was; anything other than
     * the held literal raises RuntimeException.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._bool_ == child)
        {
            this._bool_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * A newChild that is not a PBoolLiteral fails at the cast, and null clears the slot through
     * setBool.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._bool_ == oldChild)
        {
            setBool((PBoolLiteral) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

}
