/*
 * Abstract node pairing one condition expression child with a list of statement children. Both are
 * attached through setters that move nodes from their previous parent.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public abstract class PElsifPart extends TextNode
{
    protected PExpression cond;

    /**
     * Null means no statements. The setter resets it to null for empty input.
     */
    LinkedList<PStatement> statementList;


    public PExpression getCond()
    {
        return this.cond;
    }

    /**
     * Single-child replace: it unlinks the current condition, detaches the new one from wherever
     * it was, then stores it.
     */
    public void setCond(PExpression node)
    {
        if (this.cond != null)
            this.cond.setParent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.setParent(this);
        }

        this.cond = node;
    }

    /**
     * Returns the live list, which may be null. Changes made through it do not set parents.
     */
    public LinkedList<PStatement> getStatements()
    {
        return statementList;
    }

    public void setStatements(List<PStatement> list)
    {
        if(this.statementList != null)
        {
            for(PStatement e : this.statementList)
            {
                e.setParent(null);
            }
        }

        if ((list == null) || (list.size() == 0))
        {
            statementList = null;
            return;
        }

        // The copy lets setStatements(getStatements()) work. Otherwise clearing the field would
        // also clear the argument.
        List<PStatement> copy = new LinkedList<PStatement>(list);
        if (this.statementList == null)
            this.statementList = new LinkedList<PStatement>();
        else
            this.statementList.clear();

        this.statementList.addAll(copy);
        for (PStatement node : this.statementList)
        {
            if (node.parent() != null && node.parent() != this)
                node.parent().removeChild(node);
            node.setParent(this);
        }
    }

    public void addStatements(PStatement statement)
    {

        if (this.statementList == null)
            this.statementList = new LinkedList<PStatement>();

        // Statements already present are skipped entirely, so adding the same one twice is
        // harmless.
        if (!this.statementList.contains(statement))
        {
            if (statement.parent() != null)
                statement.parent().removeChild(statement);
            statement.setParent(this);

            this.statementList.add(statement);
        }
    }

    /**
     * A null collection does nothing. Anything else is appended as is, and only entries not yet
     * parented here are moved.
     */
    public void addAllStatements(Collection<? extends PStatement> collection)
    {
        if (collection == null)
            return;

        if (this.statementList == null)
            this.statementList = new LinkedList<PStatement>();

        this.statementList.addAll(collection);
        for (PStatement node : this.statementList)
        {
            if (node.parent() == this)
                continue;
            if (node.parent() != null)
                node.parent().removeChild(node);
            node.setParent(this);
        }
    }

}
