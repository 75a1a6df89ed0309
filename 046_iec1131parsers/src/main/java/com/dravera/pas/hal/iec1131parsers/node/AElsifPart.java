/*
 * ELSIF branch node that pairs a condition expression with the statements run when it holds. Both
 * parts are inherited fields set through inherited setters. replaceChild handles the statement
 * list by position, and the list becomes null, not empty, when its last statement is removed.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class AElsifPart extends PElsifPart
{

    public AElsifPart()
    {
        // Constructor
    }

    public AElsifPart(
        @SuppressWarnings("hiding") PExpression cond,
        @SuppressWarnings("hiding") List<PStatement> statementList)
    {
        // Constructor
        setCond(cond);

        // The list parameter goes to setStatements, and this condition-then-statements order is
        // also the one clone and toString follow.
        setStatements(statementList);

    }

    @Override
    public Object clone()
    {
        return new AElsifPart(
            cloneNode(this.cond),
            cloneList(this.statementList));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAElsifPart(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.cond)
            + toString(this.statementList);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.cond == child)
        {
            // The condition is compared by identity and checked before the list, so a node stored
            // as the condition never reaches the list search.
            this.cond = null;
            return;
        }

        if(this.statementList != null)
        {
            // List.remove drops the first equal statement. If it was the only one, the field
            // becomes null, so a branch with one statement removed ends with statementList null.
            if(this.statementList.remove(child))
            {
                if(this.statementList.isEmpty())
                {
                    this.statementList = null;
                }
                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.cond == oldChild)
        {
            setCond((PExpression) newChild);
            return;
        }

        if(oldChild instanceof PStatement)
        {
            if(this.statementList != null)
            {
                // For statements s1, s2, s3, replacing s2 by t gives s1, t, s3 with t's parent set
                // to this node. Replacing s2 by null gives s1, s3.
                int i = this.statementList.indexOf((PStatement) oldChild);

                if(i != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PStatement)
                        {
                            oldChild.parent(null);
                            // This swaps at the same index and then links the new statement. A
                            // newChild that is not a PStatement leaves the list as it was.
                            this.statementList.set(i, (PStatement) newChild);
                            newChild.parent(this);
                        }
                    }
                    else
                    {
                        oldChild.parent(null);
                        this.statementList.remove(i);

                        if(this.statementList.isEmpty())
                        {
                            this.statementList = null;
                        }
                    }

                    return;
                }
            }
        }

        // This is thrown when oldChild is neither the condition nor found in the statement list.
        throw new RuntimeException("Not a child.");
    }
}
