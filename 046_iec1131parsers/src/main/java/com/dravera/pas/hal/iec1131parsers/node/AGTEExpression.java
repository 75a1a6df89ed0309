/*
 * Holds a two-operand expression node in the syntax tree, with a left and a right expression child
 * whose parent links are kept in step with the fields that hold them. Each setter detaches a node
 * from its former parent, through that parent's removeChild, before adopting it. removeChild and
 * replaceChild let the setters and other nodes edit this node by child reference. apply dispatches
 * to an Analysis visitor, clone copies both children, and toString joins their text left then
 * right.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AGTEExpression extends PExpression
{
    /**
     * Null until it is set, and again after removeChild or setL(null); while it is non-null, its
     * parent is this node.
     */
    private PExpression _left_;
    private PExpression _right_;

    public AGTEExpression()
    {
        // Constructor
    }

    public AGTEExpression(
        @SuppressWarnings("hiding") PExpression _left_,
        @SuppressWarnings("hiding") PExpression _right_)
    {
        // Constructor
        setL(_left_);

        setR(_right_);

    }

    @Override
    public Object clone()
    {
        // cloneNode copies each child, and the constructor's setters make the new node their
        // parent.
        return new AGTEExpression(
            cloneNode(this._left_),
            cloneNode(this._right_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAGTEExpression(this);
    }

    public PExpression getL()
    {
        return this._left_;
    }

    /**
     * Example: passing this node's current right child makes removeChild clear _right_ first, so
     * the node ends up only in _left_.
     */
    public void setL(PExpression node)
    {
        if(this._left_ != null)
        {
            this._left_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._left_ = node;
    }

    public PExpression getR()
    {
        return this._right_;
    }

    public void setR(PExpression node)
    {
        if(this._right_ != null)
        {
            this._right_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._right_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._left_)
            + toString(this._right_);
    }

    /**
     * Compares by reference and clears only the field; the child's parent link is left for the
     * caller to reset, and a node held by neither field throws.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._left_ == child)
        {
            this._left_ = null;
            return;
        }

        if(this._right_ == child)
        {
            this._right_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._left_ == oldChild)
        {
            setL((PExpression) newChild);
            return;
        }

        if(this._right_ == oldChild)
        {
            setR((PExpression) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
