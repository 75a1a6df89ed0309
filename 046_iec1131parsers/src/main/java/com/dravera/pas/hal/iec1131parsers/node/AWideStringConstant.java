/*
 * Constant node wrapping one TTkDoubleByteCharacter token as its string child; setString keeps
 * that token's parent link consistent, and apply dispatches to caseAWideStringConstant.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AWideStringConstant extends PConstant
{
    private TTkDoubleByteCharacter _string_;

    public AWideStringConstant()
    {
        // Constructor
    }

    public AWideStringConstant(
        @SuppressWarnings("hiding") TTkDoubleByteCharacter _string_)
    {
        // Constructor
        setString(_string_);

    }

    @Override
    public Object clone()
    {
        return new AWideStringConstant(
            cloneNode(this._string_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAWideStringConstant(this);
    }

    public TTkDoubleByteCharacter getString()
    {
        return this._string_;
    }

    public void setString(TTkDoubleByteCharacter node)
    {
        // The old token is detached first, so setString(getString()) skips the removeChild below
        // and simply reattaches the same token.
        if(this._string_ != null)
        {
            this._string_.setParent(null);
        }

        if(node != null)
        {
            // Moves the token out of any other parent so that two nodes never both hold it.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._string_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._string_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._string_ == child)
        {
            this._string_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Goes through setString, so a null newChild clears the token and any other node type fails
     * the cast.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._string_ == oldChild)
        {
            setString((TTkDoubleByteCharacter) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

}
