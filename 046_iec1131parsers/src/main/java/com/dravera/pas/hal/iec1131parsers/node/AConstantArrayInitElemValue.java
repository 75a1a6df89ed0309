/*
 * Represents one array-initialiser element as an inherited repeat-count token plus a constant
 * child. This class manages the constant's parent link and supplies cloning, Analysis dispatch,
 * text output and the removal and replacement callbacks for both children.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AConstantArrayInitElemValue extends PArrayInitElemValue
{
    /**
     * The constant value of the element. It is set only through setConstant, which keeps its
     * parent link pointing here.
     */
    private PConstant _constant_;

    public AConstantArrayInitElemValue()
    {
    }

    public AConstantArrayInitElemValue(
        @SuppressWarnings("hiding") TTkInteger _repeat_,
        @SuppressWarnings("hiding") PConstant _constant_)
    {
        // The repeat count is set before the constant, which is also the order that clone and
        // toString use.
        setRepeat(_repeat_);

        setConstant(_constant_);

    }

    @Override
    public Object clone()
    {
        // The copy receives cloned children through the constructor, so it becomes their parent.
        return new AConstantArrayInitElemValue(
            cloneNode(this._repeat_),
            cloneNode(this._constant_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAConstantArrayInitElemValue(this);
    }

    public PConstant getConstant()
    {
        return this._constant_;
    }

    public void setConstant(PConstant node)
    {
        // The old constant is unlinked, and the new one is removed from any earlier parent before
        // it is adopted here.
        if(this._constant_ != null)
        {
            this._constant_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._constant_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + nodeToString(this._repeat_)
            + nodeToString(this._constant_);
    }

    @Override
    void removeChild(final Node child)
    {
        // Both slots are compared by identity; only the reference is cleared, not the parent link.
        if(this._repeat_ == child)
        {
            this._repeat_ = null;

            return;
        }

        if(this._constant_ == child)
        {
            this._constant_ = null;

            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(final Node parentNode, final Node newChild)
    {
        // Each slot is replaced through its setter, so a null newChild leaves that slot empty.
        if(this._repeat_ == parentNode)
        {
            setRepeat((TTkInteger) newChild);

            return;
        }

        if(this._constant_ == parentNode)
        {
            setConstant((PConstant) newChild);

            return;
        }

        // Reached when parentNode is neither the repeat token nor the constant.
        throw new RuntimeException("Not a child.");
    }
}
