/*
 * Syntax-tree node with three expression slots, from, to and by, whose fields and setters are
 * declared in a superclass. The constructor fills them in that order, and toString joins their
 * text in the same order. removeChild and replaceChild match a child by identity against each slot
 * in turn.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AForList extends PForList
{
    public AForList()
    {
        // Constructor
    }

    public AForList(
        @SuppressWarnings("hiding") PExpression _from_,
        @SuppressWarnings("hiding") PExpression _to_,
        @SuppressWarnings("hiding") PExpression _by_)
    {
        // Constructor
        setFrom(_from_);

        setTo(_to_);

        setBy(_by_);

    }

    @Override
    public Object clone()
    {
        return new AForList(
            cloneNode(this._from_),
            cloneNode(this._to_),
            cloneNode(this._by_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAForList(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._from_)
            + toString(this._to_)
            + toString(this._by_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._from_ == child)
        {
            // Only the matching slot is cleared; removeChild does not touch the child's parent
            // link.
            this._from_ = null;
            return;
        }

        if(this._to_ == child)
        {
            this._to_ = null;
            return;
        }

        if(this._by_ == child)
        {
            this._by_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._from_ == oldChild)
        {
            // Delegating to the setter lets a null newChild clear the slot; a newChild that is not
            // a PExpression throws ClassCastException.
            setFrom((PExpression) newChild);
            return;
        }

        if(this._to_ == oldChild)
        {
            setTo((PExpression) newChild);
            return;
        }

        if(this._by_ == oldChild)
        {
            setBy((PExpression) newChild);
            return;
        }

        // Reached when oldChild is none of the three expressions.
        throw new RuntimeException("Not a child.");
    }
}
