/*
 * A struct element declaration node whose single child is a string type. Its setter moves that
 * child here from any former parent, and removeChild and replaceChild let other nodes' setters
 * take it back out. apply hands the node to caseAStringStructElementDeclaration.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class AStringStructElementDeclaration extends PStructElementDeclaration
{
    private PStringType _stringType_;

    public AStringStructElementDeclaration()
    {
        // Constructor
    }

    public AStringStructElementDeclaration(
        @SuppressWarnings("hiding") PStringType _stringType_)
    {
        // Constructor
        setStringType(_stringType_);

    }

    @Override
    public Object clone()
    {
        return new AStringStructElementDeclaration(
            (PStringType) cloneNode(this._stringType_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAStringStructElementDeclaration(this);
    }

    public PStringType getStringType()
    {
        return this._stringType_;
    }

    /**
     * Releases the current string type, detaches node from its old parent, points it here and
     * stores it; null leaves no type.
     */
    public void setStringType(PStringType node)
    {
        if(this._stringType_ != null)
        {
            this._stringType_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._stringType_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._stringType_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._stringType_ == child)
        {
            this._stringType_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._stringType_ == oldChild)
        {
            // Delegates to the setter so the replacement is detached from its old parent; a
            // non-PStringType newChild fails the cast.
            setStringType((PStringType) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

}
