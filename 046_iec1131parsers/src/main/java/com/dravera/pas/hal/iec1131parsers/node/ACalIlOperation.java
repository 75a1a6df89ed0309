/*
 * Syntax-tree node of the PIlOperation kind holding a function-block reference and an ordered
 * LinkedList of PIlParam children. The list is created lazily, and it is null rather than empty
 * whenever it has no entries. setIlParam replaces the whole list, while addIlParam and
 * addAllIlParam append to it. All three, like setFbName, re-parent each param to this node and
 * detach it from any earlier parent. removeChild and replaceChild are the matching hooks used when
 * another node takes a child away.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/*
 * CAL    FbName (instruction list)
 */
public final class ACalIlOperation extends PIlOperation
{
    /**
     * Reference to the block being called, or null.
     */
    private PVariableReference _fbName_;
    /**
     * Param list, or null when there are no params; it is never left empty by setIlParam,
     * removeChild or replaceChild.
     */
    private LinkedList<PIlParam> _ilParam_ = null;

    public ACalIlOperation()
    {
        // Constructor
    }

    public ACalIlOperation(
        @SuppressWarnings("hiding") PVariableReference _fbName_,
        @SuppressWarnings("hiding") List<PIlParam> _ilParam_)
    {
        // Constructor
        setFbName(_fbName_);

        setIlParam(_ilParam_);

    }

    @Override
    public Object clone()
    {
        return new ACalIlOperation(
            cloneNode(this._fbName_),
            cloneList(this._ilParam_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseACalIlOperation(this);
    }

    public PVariableReference getFbName()
    {
        return this._fbName_;
    }

    public void setFbName(PVariableReference node)
    {
        if(this._fbName_ != null)
        {
            this._fbName_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._fbName_ = node;
    }

    /**
     * Returns the live list, or null; editing it directly bypasses the parent-link bookkeeping.
     */
    public LinkedList<PIlParam> getIlParam()
    {
        return this._ilParam_;
    }

    /**
     * First clears the parent of every current param. For a non-null, non-empty list it copies the
     * argument, clears the stored list and adds the copy back, then re-parents each element. A
     * null or empty list sets the field to null.
     */
    public void setIlParam(List<PIlParam> list)
    {
        if(this._ilParam_ != null)
        {
            for(PIlParam e : this._ilParam_)
            {
                e.setParent(null);
            }
        }

        if(list != null && list.size() > 0)
        {
            if(this._ilParam_ == null)
            {
                this._ilParam_ = new LinkedList<PIlParam>();
            }

            // The copy is taken before clear, so setIlParam(getIlParam()) keeps its entries
            // instead of emptying the argument it is iterating.
            List<PIlParam> params = new LinkedList<PIlParam>(list);
            this._ilParam_.clear();
            this._ilParam_.addAll(params);
            for(PIlParam e : this._ilParam_)
            {
                // Skipping elements already parented here means a param listed twice is not passed
                // to this.removeChild, which would edit _ilParam_ while the loop walks it.
                if(e.parent() != null && e.parent() != this)
                {
                    e.parent().removeChild(e);
                }

                e.parent(this);
            }
        }
        else
        {
            this._ilParam_ = null;
        }
    }

    /**
     * Adds a param
     * @param actParam
     */
    public void addIlParam(PIlParam actParam)
    {
        // The list is created on first use, so adding to a node with no params works.
        if(this._ilParam_ == null)
        {
            this._ilParam_ = new LinkedList<PIlParam>();
        }

        // A param already in the list (by equals) is ignored, so a repeat call adds no duplicate.
        if(!this._ilParam_.contains(actParam))
        {
            if(actParam.parent() != null)
            {
                actParam.parent().removeChild(actParam);
            }

            actParam.parent(this);
            this._ilParam_.add(actParam);
        }
    }

    /**
     * Appends everything without a duplicate check, then walks the whole list and re-parents any
     * entry not yet owned here, removing it from its previous parent first. A null collection is
     * ignored, but an empty one still leaves an empty, non-null list.
     */
    public void addAllIlParam(Collection<? extends PIlParam> actLParams)
    {
        if(actLParams != null)
        {
            if(this._ilParam_ == null)
            {
                this._ilParam_ = new LinkedList<PIlParam>();
            }

            this._ilParam_.addAll(actLParams);

            for(PIlParam e : this._ilParam_)
            {
                if(e.parent() != this)
                {
                    if(e.parent() != null)
                    {
                        e.parent().removeChild(e);
                    }

                    e.parent(this);
                }
            }
        }
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._fbName_)
            + toString(this._ilParam_);
    }

    /**
     * The function-block slot is checked first, then the param list, where the first equal entry
     * is removed and an emptied list becomes null; the child's parent link is not cleared, and an
     * unknown child raises RuntimeException.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._fbName_ == child)
        {
            this._fbName_ = null;
            return;
        }

        if(this._ilParam_ != null)
        {
            if(this._ilParam_.remove(child))
            {
                if(this._ilParam_.isEmpty())
                {
                    this._ilParam_ = null;
                }
                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * A param keeps its index when replaced, and null deletes it instead. A non-null newChild that
     * is not a PIlParam changes nothing but still returns. The function-block slot goes through
     * setFbName, whose cast throws on a wrong type.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._fbName_ == oldChild)
        {
            setFbName((PVariableReference) newChild);
            return;
        }

        if(oldChild instanceof PIlParam)
        {
            if(this._ilParam_ != null)
            {
                final int i = this._ilParam_.indexOf(oldChild);

                if(i != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PIlParam)
                        {
                            oldChild.parent(null);
                            this._ilParam_.set(i, (PIlParam) newChild);
                            newChild.parent(this);
                        }
                    }
                    else
                    {
                        oldChild.parent(null);
                        this._ilParam_.remove(i);
                        if(this._ilParam_.isEmpty())
                        {
                            this._ilParam_ = null;
                        }
                    }

                    return;
                }
            }
        }

        throw new RuntimeException("Not a child.");
    }

}
