/*
 * Abstract loop-range node with from, to and by expression children. Each is replaced through a
 * setter that unlinks the previous child and takes the new one off its old parent.
 */
package com.dravera.pas.hal.iec1131parsers.node;

public abstract class PForList extends TextNode
{
    /**
     * Any of the three bounds may be null; the setters accept null to clear a slot.
     */
    protected PExpression _from_;

    protected PExpression _to_;

    protected PExpression _by_;


    public PExpression getFrom()
    {
        return this._from_;
    }

    public void setFrom(PExpression node)
    {
        if (this._from_ != null)
            this._from_.setParent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.setParent(this);
        }

        this._from_ = node;
    }


    public PExpression getTo()
    {
        return this._to_;
    }

    public void setTo(PExpression node)
    {
        if (this._to_ != null)
            this._to_.setParent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.setParent(this);
        }

        this._to_ = node;
    }


    public PExpression getBy()
    {
        return this._by_;
    }

    /**
     * Step expression. Storing null empties the slot after releasing the old step.
     */
    public void setBy(PExpression node)
    {
        if (this._by_ != null)
            this._by_.setParent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.setParent(this);
        }

        this._by_ = node;
    }

}
