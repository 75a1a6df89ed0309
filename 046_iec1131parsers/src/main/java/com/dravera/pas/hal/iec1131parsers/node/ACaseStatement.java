/*
 * Represents a case statement as a selector expression, an ordered list of case elements and an
 * optional list of else statements. The setters and adders make this node the parent of every
 * child they store, after detaching that child from its previous parent. Both lists use null to
 * mean absent, and removals reset a list to null when its last entry goes. removeChild and
 * replaceChild are the callbacks other nodes use when taking or swapping a child, and apply
 * dispatches to Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class ACaseStatement extends PStatement
{
    /**
     * The selector expression. It is the single non-list child and is cleared to null by
     * removeChild.
     */
    private PExpression _expression_;
    /**
     * Null when there are no branches, never an empty list after setCaseElement or a removal.
     */
    private LinkedList<PCaseElement> _caseElement_ = null;
    /**
     * Statements for the else part. Null means there is no else part.
     */
    private LinkedList<PStatement> _elsePart_ = null;

    public ACaseStatement()
    {
    }

    public ACaseStatement(
        @SuppressWarnings("hiding") PExpression _expression_,
        @SuppressWarnings("hiding") List<PCaseElement> _caseElement_,
        @SuppressWarnings("hiding") List<PStatement> _elsePart_)
    {
        // The setters run in tree order, so each argument is wired to this node as its parent.
        setExpression(_expression_);

        setCaseElement(_caseElement_);

        setElsePart(_elsePart_);

    }

    @Override
    public Object clone()
    {
        // Each cloned child or list goes through the constructor's setters, so the new statement
        // becomes the parent of all its copies.
        return new ACaseStatement(
            cloneNode(this._expression_),
            cloneList(this._caseElement_),
            cloneList(this._elsePart_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseACaseStatement(this);
    }

    public PExpression getExpression()
    {
        return this._expression_;
    }

    public void setExpression(PExpression node)
    {
        // The old expression is unlinked before the new one takes its place, so the old node no
        // longer points back here.
        if(this._expression_ != null)
        {
            this._expression_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._expression_ = node;
    }

    public LinkedList<PCaseElement> getCaseElement()
    {
        return this._caseElement_;
    }

    public void setCaseElement(List<PCaseElement> list)
    {
        if(this._caseElement_ != null)
        {
            for(PCaseElement old : this._caseElement_)
            {
                old.parent(null);
            }
        }

        // A null or empty list clears the field to null; for example, setCaseElement(new
        // LinkedList<>()) makes getCaseElement() return null.
        if(list != null && list.size () > 0)
        {
            if (this._caseElement_ == null)
            {
                this._caseElement_ = new LinkedList<>();
            }

            // The copy guards against list being this node's own list, such as the one returned by
            // getCaseElement(). The clear on the next line would otherwise empty the source before
            // addAll reads it.
            LinkedList<PCaseElement> copy = new LinkedList<>(list);

            this._caseElement_.clear();
            this._caseElement_.addAll(copy);

            for(PCaseElement nodes : this._caseElement_)
            {
                if(nodes.parent() != null)
                {
                    nodes.parent().removeChild(nodes);
                }

                nodes.parent(this);
            }
        }
        else
        {
            this._caseElement_ = null;
        }
    }

    public void addCaseElement(PCaseElement node)
    {
        if (this._caseElement_ == null)
        {
            this._caseElement_ = new LinkedList<>();
        }

        // The duplicate check uses equals. Adding a node that is already present changes nothing,
        // including its parent link.
        if (!this._caseElement_.contains(node))
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);

            this._caseElement_.add(node);
        }
    }

    public void addAllCaseElement(Collection<? extends PCaseElement> collection)
    {
        if (collection == null)
        {
            return;
        }

        if (this._caseElement_ == null)
        {
            this._caseElement_ = new LinkedList<>();
        }

        // No duplicate check is made here. The loop afterwards re-parents every entry whose parent
        // is not yet this node, including entries that were already in the list.
        this._caseElement_.addAll(collection);

        for (PCaseElement nodes : this._caseElement_)
        {
            if (nodes.parent() != this)
            {
                if(nodes.parent() != null)
                {
                    nodes.parent().removeChild(nodes);
                }

                nodes.parent(this);
            }
        }
    }

    public LinkedList<PStatement> getElsePart()
    {
        return this._elsePart_;
    }

    public void setElsePart(List<PStatement> list)
    {
        if(this._elsePart_ != null)
        {
            for(PStatement old : this._elsePart_)
            {
                old.parent(null);
            }
        }

        // Same rule as for the case elements: a null or empty input leaves the else part null.
        if(list != null && list.size () > 0)
        {
            if (this._elsePart_ == null)
            {
                this._elsePart_ = new LinkedList<>();
            }

            // The copy is needed because list may be the same object as the else part itself.
            LinkedList<PStatement> copy = new LinkedList<>(list);

            this._elsePart_.clear();
            this._elsePart_.addAll(copy);

            for(PStatement nodes : this._elsePart_)
            {
                if(nodes.parent() != null)
                {
                    nodes.parent().removeChild(nodes);
                }

                nodes.parent(this);
            }
        }
        else
        {
            this._elsePart_ = null;
        }
    }

    public void addElsePart(PStatement node)
    {
        if (this._elsePart_ == null)
        {
            this._elsePart_ = new LinkedList<>();
        }

        // An else statement that is already in the list, by equals, is not added a second time.
        if (!this._elsePart_.contains(node))
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);

            this._elsePart_.add(node);
        }
    }

    public void addAllElsePart(Collection<? extends PStatement> collection)
    {
        if (collection == null)
        {
            return;
        }

        if (this._elsePart_ == null)
        {
            this._elsePart_ = new LinkedList<>();
        }

        // All entries are appended as they are. The walk that follows fixes the parent links of
        // any entry not already owned here.
        this._elsePart_.addAll(collection);

        for (PStatement nodes : this._elsePart_)
        {
            if (nodes.parent() != this)
            {
                if(nodes.parent() != null)
                {
                    nodes.parent().removeChild(nodes);
                }

                nodes.parent(this);
            }
        }
    }

    @Override
    public String toString()
    {
        return ""
            + nodeToString(this._expression_)
            + listToString(this._caseElement_)
            + listToString(this._elsePart_);
    }

    @Override
    void removeChild(final Node child)
    {

        // The expression is compared by identity first. The two lists are then searched with
        // equals, case elements before else statements.
        if(this._expression_ == child)
        {
            this._expression_ = null;

            return;
        }

        // Dropping the last case element resets the list to null, keeping the null-for-empty rule.
        if(this._caseElement_ != null && this._caseElement_.remove(child))
        {
            if (this._caseElement_.isEmpty())
            {
                this._caseElement_ = null;
            }

            return;
        }

        // If the removal leaves the else part empty, it becomes null.
        if(this._elsePart_ != null && this._elsePart_.remove(child))
        {
            if (this._elsePart_.isEmpty())
            {
                this._elsePart_ = null;
            }

            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(final Node parentNode, final Node newChild)
    {
        // The expression slot is delegated to setExpression, which also unlinks the old
        // expression.
        if (this._expression_ == parentNode)
        {
            setExpression((PExpression) newChild);

            return;
        }

        // A case element being replaced is searched for only in the case-element list.
        if (parentNode instanceof PCaseElement)
        {
            if(this._caseElement_ == null)
            {
                throw new RuntimeException("Not a child.");
            }
            else
            {
                int index = this._caseElement_.indexOf((PCaseElement) parentNode);

                if (index == -1)
                {
                    throw new RuntimeException("Not a child.");
                }

                if (newChild != null)
                {
                    if (newChild instanceof PCaseElement)
                    {
                        // The entry keeps its index. For example, swapping the first of two
                        // elements leaves the new one at index 0.
                        this._caseElement_.set(index, (PCaseElement) newChild);
                        parentNode.parent(null);
                        newChild.parent(this);
                    }
                }
                else
                {
                    parentNode.parent(null);

                    this._caseElement_.remove(index);

                    if (this._caseElement_.isEmpty())
                    {
                        this._caseElement_ = null;
                    }
                }

                return;
            }
        }

        // Any PStatement that is passed in is looked for only in the else part.
        if (parentNode instanceof PStatement)
        {
            if(this._elsePart_ == null)
            {
                throw new RuntimeException("Not a child.");
            }
            else
            {
                int index = this._elsePart_.indexOf((PStatement) parentNode);

                if (index == -1)
                {
                    throw new RuntimeException("Not a child.");
                }

                // A newChild of the wrong type is ignored, and the method returns without changing
                // anything.
                if (newChild != null)
                {
                    if (newChild instanceof PStatement)
                    {
                        this._elsePart_.set(index, (PStatement) newChild);
                        parentNode.parent(null);
                        newChild.parent(this);
                    }
                }
                else
                {
                    parentNode.parent(null);

                    this._elsePart_.remove(index);

                    if (this._elsePart_.isEmpty())
                    {
                        this._elsePart_ = null;
                    }
                }

                return;
            }
        }

        // Reached when the node is not the expression and is neither a case element nor a
        // statement.
        throw new RuntimeException("Not a child.");
    }
}
