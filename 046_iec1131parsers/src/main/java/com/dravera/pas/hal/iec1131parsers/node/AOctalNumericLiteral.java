/*
 * AST node for an octal numeric literal with three optional children: a qualified octal token, a
 * qualifier and a plain octal token. Each child is attached through a setter that releases the old
 * child, removes the new node from its former parent and then points the node at this one, so a
 * child has only one parent. Other nodes' setters call removeChild on this node when they take one
 * of its children.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * AST node AOctalNumericLiteral, built the same way as AHexNumericLiteral.
 */
@SuppressWarnings("all")
public final class AOctalNumericLiteral extends PNumericLiteral
{
    private TTkQualifiedOctalInteger _qualifiedValue_;
    private TTkOctalInteger _value_;

    public AOctalNumericLiteral()
    {
        // Constructor
    }

    public AOctalNumericLiteral(
        @SuppressWarnings("hiding") TTkQualifiedOctalInteger _qualifiedValue_,
        @SuppressWarnings("hiding") PQualifier _qualifier_,
        @SuppressWarnings("hiding") TTkOctalInteger _value_)
    {
        // Constructor
        setQualifiedValue(_qualifiedValue_);

        setQualifier(_qualifier_);

        setValue(_value_);

    }

    /**
     * Every child is cloned and passed through the setters, so the copy owns its own tokens and
     * qualifier.
     */
    @Override
    public Object clone()
    {
        return new AOctalNumericLiteral(
            cloneNode(this._qualifiedValue_),
            cloneNode(this._qualifier_),
            cloneNode(this._value_));
    }

    /**
     * The switch is cast to Analysis, so a Switch that is not an Analysis throws
     * ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAOctalNumericLiteral(this);
    }

    public TTkQualifiedOctalInteger getQualifiedValue()
    {
        return this._qualifiedValue_;
    }

    public void setQualifiedValue(TTkQualifiedOctalInteger node)
    {
        if(this._qualifiedValue_ != null)
        {
            // The outgoing token's parent is cleared so it no longer points at this node once it
            // is replaced.
            this._qualifiedValue_.setParent(null);
        }

        if(node != null)
        {
            // If node belongs to another literal, that literal clears its slot, so moving a token
            // leaves the old owner with null there.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        // The field is assigned last, so the removeChild call above cannot wipe the new value even
        // when node came from another slot of this same node.
        this._qualifiedValue_ = node;
    }

    public TTkOctalInteger getValue()
    {
        return this._value_;
    }

    public void setValue(TTkOctalInteger node)
    {
        if(this._value_ != null)
        {
            // Same order as setQualifiedValue: release the old token, detach the new one, attach
            // it, then store it.
            this._value_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._value_ = node;
    }

    @Override
    public String toString()
    {
        // Text follows slot order: the qualified value, then the qualifier, then the plain value.
        return ""
            + toString(this._qualifiedValue_)
            + toString(this._qualifier_)
            + toString(this._value_);
    }

    /**
     * Children are checked in declaration order by identity. The removed child's parent link is
     * not reset here.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._qualifiedValue_ == child)
        {
            this._qualifiedValue_ = null;
            return;
        }

        if(this._qualifier_ == child)
        {
            this._qualifier_ = null;
            return;
        }

        if(this._value_ == child)
        {
            this._value_ = null;
            return;
        }

        // Reached only when child is in none of the three slots.
        throw new RuntimeException("Not a child.");
    }

    /**
     * Each slot is replaced through its setter, so a null newChild clears that slot and unlinks
     * the old node.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._qualifiedValue_ == oldChild)
        {
            // The cast throws ClassCastException when newChild has the wrong token type.
            setQualifiedValue((TTkQualifiedOctalInteger) newChild);
            return;
        }

        if(this._qualifier_ == oldChild)
        {
            setQualifier((PQualifier) newChild);
            return;
        }

        if(this._value_ == oldChild)
        {
            setValue((TTkOctalInteger) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

}
