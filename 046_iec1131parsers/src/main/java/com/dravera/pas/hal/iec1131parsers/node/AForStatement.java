/*
 * Statement node made of a variable reference, a PForList and an ordered body of statements. Each
 * setter and add method keeps the tree consistent: an incoming node is detached from its current
 * parent through removeChild before this node becomes its parent, and any node leaving a slot has
 * its parent cleared. setStatements, removeChild and replaceChild store an empty body as null.
 * apply passes the node to Analysis.caseAForStatement.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AForStatement extends PStatement
{
    private PVariableReference _variableReference_;
    private PForList _forList_;
    private LinkedList<PStatement> _statements_ = null;

    public AForStatement()
    {
        // Constructor
    }

    public AForStatement(
        @SuppressWarnings("hiding") PVariableReference _variableReference_,
        @SuppressWarnings("hiding") PForList _forList_,
        @SuppressWarnings("hiding") List<PStatement> _statements_)
    {
        // Constructor
        setVariableReference(_variableReference_);

        setForList(_forList_);

        setStatements(_statements_);

    }

    @Override
    public Object clone()
    {
        return new AForStatement(
            cloneNode(this._variableReference_),
            cloneNode(this._forList_),
            cloneList(this._statements_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAForStatement(this);
    }

    public PVariableReference getVariableReference()
    {
        return this._variableReference_;
    }

    /**
     * The old reference is released first, so setting the same node again finds it without a
     * parent and simply stores it again.
     */
    public void setVariableReference(PVariableReference node)
    {
        if(this._variableReference_ != null)
        {
            this._variableReference_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._variableReference_ = node;
    }

    public PForList getForList()
    {
        return this._forList_;
    }

    /**
     * A node moved here from another tree is removed from that tree by its parent's removeChild
     * before this node adopts it.
     */
    public void setForList(PForList node)
    {
        if(this._forList_ != null)
        {
            this._forList_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._forList_ = node;
    }

    /**
     * The returned list is the stored one, or null; adding to it directly leaves new entries
     * without this node as their parent.
     */
    public LinkedList<PStatement> getStatements()
    {
        return this._statements_;
    }

    public void setStatements(List<PStatement> list)
    {
        if(this._statements_ != null)
        {
            for(PStatement e : this._statements_)
            {
                e.setParent(null);
            }
        }

        if(list != null && list.size() > 0)
        {
            if(this._statements_ == null)
            {
                this._statements_ = new LinkedList<PStatement>();
            }

            // Copying before clear keeps the entries when list is the stored body itself; a body
            // [s1, s2] passed back in has both statements re-added and reparented.
            List<PStatement> copy = new LinkedList<PStatement>(list);
            this._statements_.clear();
            this._statements_.addAll(copy);
            for(PStatement e : this._statements_)
            {
                // Only entries whose parent is a node other than this one are removed from that
                // parent; every entry then gets this node as parent.
                if(e.parent() != null && e.parent() != this)
                {
                    e.parent().removeChild(e);
                }

                e.setParent(this);
            }
            return;
        }

        // An empty list is stored as null
        this._statements_ = null;
    }

    public void addStatements(PStatement node)
    {
        if(this._statements_ == null)
        {
            this._statements_ = new LinkedList<PStatement>();
        }

        // contains uses equals, so a node already in the body is left where it is and cannot
        // appear twice through this method.
        if(!this._statements_.contains(node))
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
            this._statements_.add(node);
        }
    }

    public void addAllStatements(Collection<? extends PStatement> collection)
    {
        if(collection != null)
        {
            if(this._statements_ == null)
            {
                this._statements_ = new LinkedList<PStatement>();
            }

            // Elements already in the body are skipped, so a body [s1] with a collection [s1, s2]
            // becomes [s1, s2].
            for(PStatement e : collection)
            {
                if(!this._statements_.contains(e))
                {
                    this._statements_.add(e);
                }
            }
            // The whole body is rescanned, earlier entries included, and any element not yet
            // parented here is detached from its old parent and adopted.
            for(PStatement e : this._statements_)
            {
                if(e.parent() != this)
                {
                    if(e.parent() != null)
                    {
                        e.parent().removeChild(e);
                    }

                    e.setParent(this);
                }
            }
        }
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._variableReference_)
            + toString(this._forList_)
            + toString(this._statements_);
    }

    /**
     * Slots are checked in order: the reference, then the loop list, then the body. Single slots
     * are matched by identity, body entries through List.remove with equals.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._variableReference_ == child)
        {
            this._variableReference_ = null;
            return;
        }

        if(this._forList_ == child)
        {
            this._forList_ = null;
            return;
        }

        if((this._statements_ != null) && this._statements_.remove(child))
        {
            // Removing the last statement resets the body to null.
            if(this._statements_.isEmpty())
            {
                this._statements_ = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._variableReference_ == oldChild)
        {
            setVariableReference((PVariableReference) newChild);
            return;
        }

        if(this._forList_ == oldChild)
        {
            setForList((PForList) newChild);
            return;
        }

        // Only a PStatement can be in the body, so other node types skip the search and reach the
        // exception below.
        if(oldChild instanceof PStatement)
        {
            if(this._statements_ != null)
            {
                int index = this._statements_.indexOf((PStatement) oldChild);
                if(index != -1)
                {
                    // A replacement keeps the old statement's position; a null newChild deletes
                    // it, so a body [s1, s2] minus s1 leaves [s2].
                    if(newChild != null)
                    {
                        if(newChild instanceof PStatement)
                        {
                            this._statements_.set(index, (PStatement) newChild);
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        oldChild.setParent(null);
                        this._statements_.remove(index);
                        if(this._statements_.isEmpty())
                        {
                            this._statements_ = null;
                        }
                    }
                    return;
                }
            }
        }

        throw new RuntimeException("Not a child.");
    }
}
