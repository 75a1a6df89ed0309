/*
 * Models an instruction-list expression made of a first operation followed by an operation list,
 * held in _firstOp_ and _ilOperationList_. Construction and clone route both children through
 * setFirstOp and setIlOperationList, so their parent links are set. apply dispatches to the
 * Analysis case for this node, and removeChild and replaceChild match children by reference.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("all")
public final class AGtIlExpression extends PIlExpression
{

    public AGtIlExpression()
    {
        // Constructor
    }

    public AGtIlExpression(
        @SuppressWarnings("hiding") PIlOperation _firstOp_,
        @SuppressWarnings("hiding") PIlOperationList _ilOperationList_)
    {
        // Constructor
        setFirstOp(_firstOp_);

        setIlOperationList(_ilOperationList_);

    }

    @Override
    public Object clone()
    {
        return new AGtIlExpression(
            cloneNode(this._firstOp_),
            cloneNode(this._ilOperationList_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAGtIlExpression(this);
    }

    @Override
    public String toString()
    {
        // Concatenates the two children's text with no separator, the first operation before the
        // list.
        return ""
            + toString(this._firstOp_)
            + toString(this._ilOperationList_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._firstOp_ == child)
        {
            this._firstOp_ = null;
            return;
        }

        if(this._ilOperationList_ == child)
        {
            this._ilOperationList_ = null;
            return;
        }

        // Reached only when child is neither of the two fields; the tree is left unchanged.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._firstOp_ == oldChild)
        {
            // The cast throws ClassCastException when newChild is another node type; a null
            // newChild passes the cast unchanged.
            setFirstOp((PIlOperation) newChild);
            return;
        }

        if(this._ilOperationList_ == oldChild)
        {
            setIlOperationList((PIlOperationList) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

}
