/*
 * Syntax-tree node of the PQualifier kind wrapping a single TTkByte token; setByte moves the token
 * under this node and keeps its parent link consistent.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class AByteQualifier extends PQualifier
{
    /**
     * The byte token child, or null after removeChild or setByte(null).
     */
    private TTkByte _byte_;

    public AByteQualifier()
    {
        // Constructor
    }

    public AByteQualifier(
        @SuppressWarnings("hiding") TTkByte _byte_)
    {
        // Constructor
        setByte(_byte_);

    }

    @Override
    public Object clone()
    {
        return new AByteQualifier(
            cloneNode(this._byte_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAByteQualifier(this);
    }

    public TTkByte getByte()
    {
        return this._byte_;
    }

    /**
     * Unlinks the current token, detaches the new one from any earlier parent through removeChild,
     * then records this node as its parent.
     */
    public void setByte(TTkByte node)
    {
        if(this._byte_ != null)
        {
            this._byte_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._byte_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._byte_);
    }

    /**
     * Drops the reference without clearing the token's parent; an unknown child raises
     * RuntimeException.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._byte_ == child)
        {
            this._byte_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._byte_ == oldChild)
        {
            setByte((TTkByte) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

}
