/*
 * Constant node wrapping one PNumericLiteral child in a parent-linked tree. The literal is
 * attached only through setNumericLiteral, which replaceChild also uses, while removeChild just
 * drops the field for a parent that is taking the literal over. clone casts the result of
 * cloneNode back to PNumericLiteral before passing it to the constructor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * AST node ANumericConstant, built the same way as AStringConstant.
 */
public final class ANumericConstant extends PConstant
{
    private PNumericLiteral _numericLiteral_;

    public ANumericConstant()
    {
        // Constructor
    }

    public ANumericConstant(
        @SuppressWarnings("hiding") PNumericLiteral _numericLiteral_)
    {
        // Constructor
        setNumericLiteral(_numericLiteral_);

    }

    @Override
    public Object clone()
    {
        return new ANumericConstant(
            (PNumericLiteral) cloneNode(this._numericLiteral_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseANumericConstant(this);
    }

    public PNumericLiteral getNumericLiteral()
    {
        return this._numericLiteral_;
    }

    /**
     * Order matters: the old literal is orphaned before node is detached from its old parent and
     * adopted. So setting the same literal again still ends with its parent set to this.
     */
    public void setNumericLiteral(PNumericLiteral node)
    {
        if(this._numericLiteral_ != null)
        {
            this._numericLiteral_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._numericLiteral_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._numericLiteral_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._numericLiteral_ == child)
        {
            // The child's parent is not cleared here.
            this._numericLiteral_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._numericLiteral_ == oldChild)
        {
            // The cast throws ClassCastException for anything but a PNumericLiteral.
            setNumericLiteral((PNumericLiteral) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

}
