/*
 * Represents one branch of a case statement, pairing a list of case conditions with the statements
 * run for them. Both lists are inherited fields that are set through inherited setters. This class
 * supplies cloning, Analysis dispatch, text output and the child-removal and replacement
 * callbacks. When either list loses its last entry here, it is set to null rather than left empty.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class ACaseElement extends PCaseElement
{

    public ACaseElement()
    {
    }

    public ACaseElement(
        @SuppressWarnings("hiding") List<PCaseCondition> _caseCondition_,
        @SuppressWarnings("hiding") List<PStatement> _statements_)
    {
        // The conditions are set before the statements, which is also the order that clone and
        // toString use.
        setCaseCondition(_caseCondition_);

        setStatements(_statements_);

    }

    @Override
    public Object clone()
    {
        // The cloned lists are handed to the constructor, so the copy adopts them through the
        // inherited setters.
        return new ACaseElement(
            cloneList(this.caseConditionList),
            cloneList(this.statementList));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseACaseElement(this);
    }

    @Override
    public String toString()
    {
        return ""
            + listToString(this.caseConditionList)
            + listToString(this.statementList);
    }

    @Override
    void removeChild(final Node child)
    {

        // The condition list is searched first, then the statement list. Removal uses equals, and
        // only the list entry is dropped; the parent link is left to the caller.
        if(this.caseConditionList != null && this.caseConditionList.remove(child))
        {
            if (this.caseConditionList.isEmpty())
            {
                this.caseConditionList = null;
            }

            return;
        }

        if(this.statementList != null && this.statementList.remove(child))
        {
            if (this.statementList.isEmpty())
            {
                this.statementList = null;
            }

            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(final Node parentNode, final Node newChild)
    {
        // The list to search is chosen by the runtime type of the node being replaced. A node that
        // is not found in that list raises the error even if it appears elsewhere.
        if (parentNode instanceof PCaseCondition)
        {
            if(this.caseConditionList == null)
            {
                throw new RuntimeException("Not a child.");
            }
            else
            {
                int index = this.caseConditionList.indexOf((PCaseCondition) parentNode);

                if (index == -1)
                {
                    throw new RuntimeException("Not a child.");
                }

                // A replacement of the matching type keeps the old index. A non-null newChild of
                // another type leaves the list unchanged and still returns.
                if (newChild != null)
                {
                    if (newChild instanceof PCaseCondition)
                    {
                        parentNode.parent(null);
                        this.caseConditionList.set(index, (PCaseCondition) newChild);
                        newChild.parent(this);
                    }
                }
                else
                {
                    // A null newChild deletes the entry. If the condition list becomes empty it is
                    // set to null, for example after removing its only condition.
                    parentNode.parent(null);

                    this.caseConditionList.remove(index);

                    if (this.caseConditionList.isEmpty())
                    {
                        this.caseConditionList = null;
                    }
                }

                return;
            }
        }

        // Any PStatement that is passed in is looked up only in the statement list.
        if (parentNode instanceof PStatement)
        {
            if(this.statementList == null)
            {
                throw new RuntimeException("Not a child.");
            }
            else
            {
                int index = this.statementList.indexOf((PStatement) parentNode);

                if (index == -1)
                {
                    throw new RuntimeException("Not a child.");
                }

                if (newChild != null)
                {
                    if (newChild instanceof PStatement)
                    {
                        parentNode.parent(null);
                        this.statementList.set(index, (PStatement) newChild);
                        newChild.parent(this);
                    }
                }
                else
                {
                    parentNode.parent(null);

                    this.statementList.remove(index);

                    if (this.statementList.isEmpty())
                    {
                        this.statementList = null;
                    }
                }

                return;
            }
        }

        // Reached when the node is neither a case condition nor a statement.
        throw new RuntimeException("Not a child.");
    }
}
