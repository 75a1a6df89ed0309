/*
 * Syntax-error node carrying an error code token and an ordered list of parameter tokens. The code
 * slot is inherited and set through setCode. The parameter list is owned here, with null standing
 * for no parameters, and every element added through the setters is reparented to this node.
 * Because code and parameters are both TTkIdentifier, removeChild and replaceChild test the code
 * slot by identity before searching the list.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public final class ATextSyntaxError extends PSyntaxError
{
    /**
     * Parameter tokens in order; null when there are none.
     */
    private LinkedList<TTkIdentifier> _params_ = null;

    public ATextSyntaxError()
    {
        // Constructor
    }

    public ATextSyntaxError(
        @SuppressWarnings("hiding") TTkIdentifier _code_,
        @SuppressWarnings("hiding") List<TTkIdentifier> _params_)
    {
        // Constructor
        setCode(_code_);

        setParams(_params_);

    }

    @Override
    public Object clone()
    {
        // Copies the code with cloneNode and the parameters with cloneList, in constructor order.
        return new ATextSyntaxError(
            cloneNode(this._code_),
            cloneList(this._params_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseATextSyntaxError(this);
    }

    /**
     * Returns the live list; edits made through it bypass the parent bookkeeping.
     */
    public LinkedList<TTkIdentifier> getParams()
    {
        return this._params_;
    }

    /**
     * Orphans the old parameters, copies the input before clear in case list is this same field,
     * and skips removeChild for tokens already parented here so this list is not changed
     * mid-iteration. A null or empty list leaves the field null.
     */
    public void setParams(List<TTkIdentifier> list)
    {
        if(this._params_ != null)
        {
            for(TTkIdentifier e : this._params_)
            {
                e.setParent(null);
            }
        }

        if(list != null && list.size() > 0)
        {
            if(this._params_ == null)
            {
                this._params_ = new LinkedList<TTkIdentifier>();
            }
            List<TTkIdentifier> copy = new LinkedList<TTkIdentifier>(list);
            this._params_.clear();
            this._params_.addAll(copy);
            for(TTkIdentifier e : this._params_)
            {
                if(e.parent() != null && e.parent() != this)
                {
                    e.parent().removeChild(e);
                }

                e.setParent(this);
            }
            return;
        }

        this._params_ = null;
    }

    /**
     * A token already present by equals is skipped, although the list is still created. A null
     * token throws NullPointerException at parent().
     */
    public void addParams(TTkIdentifier identifier)
    {
        if(this._params_ == null)
        {
            this._params_ = new LinkedList<TTkIdentifier>();
        }

        if(!this._params_.contains(identifier))
        {
            if(identifier.parent() != null)
            {
                identifier.parent().removeChild(identifier);
            }

            identifier.setParent(this);
            this._params_.add(identifier);
        }
    }

    /**
     * Appends first, then reparents every element whose parent is not this node. Duplicates are
     * kept, and an empty collection leaves an empty, non-null list.
     */
    public void addAllParams(Collection<? extends TTkIdentifier> collection)
    {
        if(collection != null)
        {
            if(this._params_ == null)
            {
                this._params_ = new LinkedList<TTkIdentifier>();
            }
            this._params_.addAll(collection);
            for(TTkIdentifier e : this._params_)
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
            + toString(this._code_)
            + toString(this._params_);
    }

    /**
     * The code slot is checked first, by identity. A token that is not the code is then removed
     * from the params by equals, and emptying the params sets them to null.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._code_ == child)
        {
            this._code_ = null;
            return;
        }

        if((this._params_ != null) && this._params_.remove(child))
        {
            if(this._params_.isEmpty())
            {
                this._params_ = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._code_ == oldChild)
        {
            // Goes through setCode, so newChild must be a TTkIdentifier or the cast throws.
            setCode((TTkIdentifier) newChild);
            return;
        }

        if(oldChild instanceof TTkIdentifier)
        {
            if(this._params_ != null)
            {
                int index = this._params_.indexOf((TTkIdentifier) oldChild);
                if(index != -1)
                {
                    // Keeps the index: params [p, q] with q replaced by r become [p, r]. A null
                    // newChild deletes q, and an emptied list becomes null.
                    if(newChild != null)
                    {
                        if(newChild instanceof TTkIdentifier)
                        {
                            this._params_.set(index, (TTkIdentifier) newChild);
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        oldChild.setParent(null);
                        this._params_.remove(index);
                        if(this._params_.isEmpty())
                        {
                            this._params_ = null;
                        }
                    }
                    return;
                }
            }
        }

        throw new RuntimeException("Not a child.");
    }
}
