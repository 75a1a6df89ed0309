/*
 * Expression node for a function call: a function reference plus an ordered list of parameter
 * assignments. The constructor feeds both through their setters, which detach each child from any
 * earlier parent and point it back here, and the add methods grow the list one or many entries at
 * a time. removeChild and replaceChild serve as call-backs for other parents' setters, and apply
 * sends the node to the Analysis case for function expressions.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public final class AFunctionExpression extends PExpression
{
    private PFunctionRef _functionRef_;
    /**
     * Null means no parameters; the getter can return null, and an emptied list is set back to
     * null.
     */
    private LinkedList<PParamAssignment> _parameters_ = null;

    public AFunctionExpression()
    {
        // Constructor
    }

    public AFunctionExpression(
        @SuppressWarnings("hiding") PFunctionRef _functionRef_,
        @SuppressWarnings("hiding") List<PParamAssignment> _parameters_)
    {
        // Constructor
        setFunctionRef(_functionRef_);

        setParameters(_parameters_);

    }

    @Override
    public Object clone()
    {
        // The cloned list goes through setParameters, so a call with no parameters clones to a
        // node whose list is also null.
        return new AFunctionExpression(
            cloneNode(this._functionRef_),
            cloneList(this._parameters_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAFunctionExpression(this);
    }

    public PFunctionRef getFunctionRef()
    {
        return this._functionRef_;
    }

    public void setFunctionRef(PFunctionRef node)
    {
        if(this._functionRef_ != null)
        {
            this._functionRef_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._functionRef_ = node;
    }

    public LinkedList<PParamAssignment> getParameters()
    {
        return this._parameters_;
    }

    public void setParameters(List<PParamAssignment> list)
    {
        // Old entries are released first, so any that are not in the new list end up detached.
        if (this._parameters_ != null) {
            for(PParamAssignment e : this._parameters_)
            {
                e.parent(null);
            }
        }
        if ((list == null) || (list.size() <= 0)) {
            this._parameters_ = null;
            return;
        }
        if (this._parameters_ == null) {
            this._parameters_ = new LinkedList<PParamAssignment>();
        }
        // Snapshot of the input, needed when the caller passes this node's own parameter list,
        // which clear() would otherwise empty.
        List<PParamAssignment> copy = new LinkedList<PParamAssignment>(list);
        this._parameters_.clear();
        this._parameters_.addAll(copy);
        for(PParamAssignment e : this._parameters_)
        {
            if(e.parent() != null)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    public void addParameters(PParamAssignment e)
    {
        if (this._parameters_ == null) {
            this._parameters_ = new LinkedList<PParamAssignment>();
        }
        // Adding a parameter that is already in the list does nothing and keeps its position
        // unchanged.
        if (this._parameters_.contains(e)) {
            return;
        }
        if(e.parent() != null)
        {
            e.parent().removeChild(e);
        }

        e.parent(this);
        this._parameters_.add(e);
    }

    public void addAllParameters(Collection<? extends PParamAssignment> collection)
    {
        if (collection == null) {
            return;
        }
        if (this._parameters_ == null) {
            this._parameters_ = new LinkedList<PParamAssignment>();
        }
        this._parameters_.addAll( collection );
        // Parameters already pointing here are left alone; only those taken over from the
        // collection are detached and reparented.
        for(PParamAssignment e : this._parameters_)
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

    @Override
    public String toString()
    {
        return ""
            + toString(this._functionRef_)
            + toString(this._parameters_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._functionRef_ == child)
        {
            this._functionRef_ = null;
            return;
        }

        // An emptied list reverts to null, matching the convention of setParameters.
        if(this._parameters_ != null && this._parameters_.remove(child))
        {
            if (this._parameters_.isEmpty()) {
                this._parameters_ = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._functionRef_ == oldChild)
        {
            setFunctionRef((PFunctionRef) newChild);
            return;
        }

        // For a parameter, a null newChild removes it, while a PParamAssignment takes its index
        // and the old one is detached. For example, replacing the second of three entries keeps
        // the count at three. Any other type returns silently.
        if (oldChild instanceof PParamAssignment) {
            if (this._parameters_ != null) {
                int oi = this._parameters_.indexOf((PParamAssignment)oldChild);
                if (oi != -1) {
                    if (newChild == null) {
                        oldChild.parent(null);
                        this._parameters_.remove( oi );
                        if (this._parameters_.isEmpty()) {
                            this._parameters_ = null;
                        }
                    }
                    else if (newChild instanceof PParamAssignment) {
                        oldChild.parent(null);
                        this._parameters_.set(oi, (PParamAssignment)newChild);
                        newChild.parent(this);
                    }
                    return;
                }
            }
        }
        // Also thrown when the list is null or does not hold oldChild.
        throw new RuntimeException("Not a child.");
    }
}
