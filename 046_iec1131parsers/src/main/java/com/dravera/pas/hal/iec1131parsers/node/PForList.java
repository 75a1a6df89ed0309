package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Owns the from, to and by expressions as child nodes. Any of them may be null.
 */
public abstract class PForList extends TextNode
{
    protected PExpression from;

    protected PExpression to;

    protected PExpression by;


    public PExpression getFrom()
    {
        return this.from;
    }

    /**
     * Orphans the old node, detaches the new one from its previous parent, then adopts it. Null
     * clears the field.
     */
    public void setFrom(PExpression node)
    {
        if (this.from != null)
            this.from.setParent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.setParent(this);
        }

        this.from = node;
    }


    public PExpression getTo()
    {
        return this.to;
    }

    /**
     * Same reparenting rules as setFrom.
     */
    public void setTo(PExpression node)
    {
        if (this.to != null)
            this.to.setParent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.setParent(this);
        }

        this.to = node;
    }


    public PExpression getBy()
    {
        return this.by;
    }

    /**
     * Same reparenting rules as setFrom.
     */
    public void setBy(PExpression node)
    {
        if (this.by != null)
            this.by.setParent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.setParent(this);
        }

        this.by = node;
    }

}
