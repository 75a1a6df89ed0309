/*
 * Statement node holding a variable reference in the fbName slot and an ordered list of parameter
 * assignments. The setters and add methods move nodes between trees: each node is removed from its
 * old parent with removeChild, then this node is set as its parent. removeChild and replaceChild
 * undo that for one child at a time. setParameters, removeChild and replaceChild store an empty
 * parameter list as null. apply hands the node to Analysis.caseAFbInvocationStatement.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AFbInvocationStatement extends PStatement
{
    private PVariableReference _fbName_;
    private LinkedList<PParamAssignment> _parameters_ = null;

    public AFbInvocationStatement()
    {
        // Constructor
    }

    public AFbInvocationStatement(
        @SuppressWarnings("hiding") PVariableReference _fbName_,
        @SuppressWarnings("hiding") List<PParamAssignment> _parameters_)
    {
        // Constructor
        setFbName(_fbName_);

        setParameters(_parameters_);

    }

    @Override
    public Object clone()
    {
        // The full constructor runs setFbName and setParameters on the copies, which makes the new
        // statement their parent.
        return new AFbInvocationStatement(
            cloneNode(this._fbName_),
            cloneList(this._parameters_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAFbInvocationStatement(this);
    }

    public PVariableReference getFbName()
    {
        return this._fbName_;
    }

    /**
     * The old child is released before node is examined, so setting the current fbName again finds
     * a null parent and skips removeChild.
     */
    public void setFbName(PVariableReference node)
    {
        if(this._fbName_ != null)
        {
            this._fbName_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._fbName_ = node;
    }

    /**
     * Returns the stored list itself, or null when it is empty; edits made through it bypass the
     * parent bookkeeping.
     */
    public LinkedList<PParamAssignment> getParameters()
    {
        return this._parameters_;
    }

    public void setParameters(List<PParamAssignment> list)
    {
        // Current parameters lose their parent first, so those that reappear in list are not
        // removed from this node by the loop below.
        if(this._parameters_ != null)
        {
            for(PParamAssignment e : this._parameters_)
            {
                e.setParent(null);
            }
        }

        if(list != null && list.size() > 0)
        {
            // The copy keeps the entries when list is the stored list: with [p, q] passed back in,
            // clear would otherwise empty both, and the node would end with an empty list.
            List<PParamAssignment> copy = new LinkedList<PParamAssignment>(list);
            if(this._parameters_ == null)
            {
                this._parameters_ = new LinkedList<PParamAssignment>();
            }

            this._parameters_.clear();
            this._parameters_.addAll(copy);
            for(PParamAssignment e : this._parameters_)
            {
                // Entries still owned by another node are removed from that node before being
                // adopted.
                if(e.parent() != null)
                {
                    e.parent().removeChild(e);
                }

                e.setParent(this);
            }
            return;
        }

        // An empty list is stored as null
        this._parameters_ = null;
    }

    public void addParameters(PParamAssignment node)
    {
        if(this._parameters_ == null)
        {
            this._parameters_ = new LinkedList<PParamAssignment>();
        }

        // A node already present by equals is ignored, so adding it twice changes nothing; node
        // must be non-null.
        if(!this._parameters_.contains(node))
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
            this._parameters_.add(node);
        }
    }

    public void addAllParameters(Collection<? extends PParamAssignment> collection)
    {
        if(collection != null)
        {
            if(this._parameters_ == null)
            {
                this._parameters_ = new LinkedList<PParamAssignment>();
            }

            // Every element of collection is appended; then the whole list is scanned, and each
            // element whose parent is not this node is detached and adopted.
            this._parameters_.addAll(collection);
            for(PParamAssignment e : this._parameters_)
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
            + toString(this._fbName_)
            + toString(this._parameters_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._fbName_ == child)
        {
            this._fbName_ = null;
            return;
        }

        // Identity decides for fbName; parameters are matched through List.remove, which uses
        // equals, and an emptied list goes back to null.
        if((this._parameters_ != null) && this._parameters_.remove(child))
        {
            if(this._parameters_.isEmpty())
            {
                this._parameters_ = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._fbName_ == oldChild)
        {
            setFbName((PVariableReference) newChild);
            return;
        }

        if(oldChild instanceof PParamAssignment)
        {
            if(this._parameters_ != null)
            {
                int index = this._parameters_.indexOf((PParamAssignment) oldChild);
                if(index != -1)
                {
                    // Example: parameters [p, q] with q replaced by r give [p, r], and q is left
                    // with no parent; with a null newChild they give [p].
                    if(newChild != null)
                    {
                        if(newChild instanceof PParamAssignment)
                        {
                            oldChild.setParent(null);
                            this._parameters_.set(index, (PParamAssignment) newChild);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        oldChild.setParent(null);
                        this._parameters_.remove(index);
                        if(this._parameters_.isEmpty())
                        {
                            this._parameters_ = null;
                        }
                    }
                    return;
                }
            }
        }

        throw new RuntimeException("Not a child.");
    }
}
