/*
 * Abstract tree node holding two child lists, case conditions and statements, and keeping each
 * child's parent link in step with them. Each list has a replace-all setter, a single add and a
 * bulk add, and these take a node off its previous parent with removeChild before pointing it at
 * this node.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public abstract class PCaseElement extends TextNode
{
    /**
     * Null until the first condition is stored. The setter resets it to null when given an empty
     * or null list, so null means no conditions.
     */
    LinkedList<PCaseCondition> caseConditionList;

    LinkedList<PStatement> statementList;


    /**
     * Returns the live list, which may be null. Edits made through it do not set or clear parent
     * links.
     */
    public LinkedList<PCaseCondition> getCaseCondition()
    {
        return caseConditionList;
    }

    public void setCaseCondition(List<PCaseCondition> list)
    {
        // Old children are orphaned first, so any that are absent from the new list end up with no
        // parent.
        if(this.caseConditionList != null)
        {
            for(PCaseCondition e : this.caseConditionList)
            {
                e.setParent(null);
            }
        }

        if ((list == null) || (list.size() == 0))
        {
            caseConditionList = null;
            return;
        }

        // Copying before clear() matters when the caller passes this node's own list, as in
        // setCaseCondition(getCaseCondition()). Without the copy, clear() would empty the input
        // and every condition would be lost.
        List<PCaseCondition> copy = new LinkedList<PCaseCondition>(list);
        if (this.caseConditionList == null)
            this.caseConditionList = new LinkedList<PCaseCondition>();
        else
            this.caseConditionList.clear();

        this.caseConditionList.addAll(copy);
        for (PCaseCondition node : this.caseConditionList)
        {
            // Nodes whose parent is already this node are not removed from it. Any other node is
            // taken off its old parent before being linked here.
            if (node.parent() != null && node.parent() != this)
                node.parent().removeChild(node);
            node.setParent(this);
        }
    }

    public void addCaseCondition(PCaseCondition caseCondition)
    {

        if (this.caseConditionList == null)
            this.caseConditionList = new LinkedList<PCaseCondition>();

        // The duplicate check uses equals. A node already in the list is left untouched, including
        // its parent.
        if (!this.caseConditionList.contains(caseCondition))
        {
            if (caseCondition.parent() != null)
                caseCondition.parent().removeChild(caseCondition);
            caseCondition.setParent(this);

            this.caseConditionList.add(caseCondition);
        }
    }

    /**
     * Appends without a membership check, then walks the whole list and re-parents only nodes not
     * already owned here. An empty collection still creates an empty, non-null list.
     */
    public void addAllCaseCondition(Collection<? extends PCaseCondition> collection)
    {
        if (collection == null)
            return;

        if (this.caseConditionList == null)
            this.caseConditionList = new LinkedList<PCaseCondition>();

        this.caseConditionList.addAll(collection);
        for (PCaseCondition node : this.caseConditionList)
        {
            if (node.parent() == this)
                continue;
            if (node.parent() != null)
                node.parent().removeChild(node);
            node.setParent(this);
        }
    }

    public LinkedList<PStatement> getStatements()
    {
        return statementList;
    }

    /**
     * Uses the same replace-all steps as setCaseCondition on the statement list. The copy again
     * protects setStatements(getStatements()).
     */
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

    /**
     * Adds a statement at most once, moving it from any earlier parent.
     */
    public void addStatements(PStatement statement)
    {

        if (this.statementList == null)
            this.statementList = new LinkedList<PStatement>();

        if (!this.statementList.contains(statement))
        {
            if (statement.parent() != null)
                statement.parent().removeChild(statement);
            statement.setParent(this);

            this.statementList.add(statement);
        }
    }

    /**
     * Bulk append. A null collection is ignored, and existing entries are not filtered out.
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
