/*
 * Parse-tree element with a variable section, a code section and an optional list of syntax-error
 * nodes. Single children go through setters that detach them from a previous parent before
 * adopting them. The list is managed by set, add and addAll methods that keep each entry's parent
 * pointing here. removeChild and replaceChild let setters elsewhere pull children out of this
 * node, and apply hands the node to the matching Analysis case.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public final class AFunctionElem extends PElem
{
    private PSection _varSection_;
    private PSection _codeSection_;
    /**
     * Null stands for no errors: set and remove turn an emptied list back to null, so callers of
     * the getter must handle null.
     */
    private LinkedList<PSyntaxError> _textSyntaxError_ = null;

    public AFunctionElem()
    {
        // Constructor
    }

    public AFunctionElem(
        @SuppressWarnings("hiding") PSection _varSection_,
        @SuppressWarnings("hiding") PSection _codeSection_)
    {
        // Constructor
        setVarSection(_varSection_);

        setCodeSection(_codeSection_);

    }

    @Override
    public Object clone()
    {
        AFunctionElem result =  new AFunctionElem(
            cloneNode(this._varSection_),
            cloneNode(this._codeSection_));
        // Syntax errors are not a constructor argument, so the cloned list is attached afterwards.
        result.setTextSyntaxError( cloneList(this._textSyntaxError_));
        return result;
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAFunctionElem(this);
    }

    public PSection getVarSection()
    {
        return this._varSection_;
    }

    public void setVarSection(PSection node)
    {
        if(this._varSection_ != null)
        {
            this._varSection_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._varSection_ = node;
    }

    public PSection getCodeSection()
    {
        return this._codeSection_;
    }

    public void setCodeSection(PSection node)
    {
        if(this._codeSection_ != null)
        {
            this._codeSection_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._codeSection_ = node;
    }

    public LinkedList<PSyntaxError> getTextSyntaxError()
    {
        return this._textSyntaxError_;
    }

    public void setTextSyntaxError(List<PSyntaxError> list)
    {
        if(this._textSyntaxError_ != null)
        {
            for(PSyntaxError e : this._textSyntaxError_)
            {
                e.setParent(null);
            }
        }

        // A null or empty list sets the field to null, after the old entries have already been
        // released above.
        if ((list == null) || (list.size() <= 0)) {
            this._textSyntaxError_ = null;
            return;
        }
        if (this._textSyntaxError_ == null) {
            this._textSyntaxError_ = new LinkedList<PSyntaxError>();
        }
        // The copy is taken first because the caller may pass this node's own list, which the
        // clear below would otherwise empty before it is read.
        List<PSyntaxError> copy = new LinkedList<PSyntaxError>(list);
        this._textSyntaxError_.clear();
        this._textSyntaxError_.addAll(copy);
        for(PSyntaxError e : this._textSyntaxError_)
        {
            // Entries already parented here are skipped, because calling removeChild on this node
            // would drop them from the list just refilled.
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    public void addTextSyntaxError(PSyntaxError e)
    {
        if (this._textSyntaxError_ == null) {
            this._textSyntaxError_ = new LinkedList<PSyntaxError>();
        }
        // A duplicate is ignored, so an entry appears at most once when added this way.
        if (this._textSyntaxError_.contains(e)) {
            return;
        }
        if(e.parent() != null)
        {
            e.parent().removeChild(e);
        }

        e.parent(this);
        this._textSyntaxError_.add(e);
    }

    public void addAllTextSyntaxError(Collection<? extends PSyntaxError> collection)
    {
        if (collection == null) {
            return;
        }
        if (this._textSyntaxError_ == null) {
            this._textSyntaxError_ = new LinkedList<PSyntaxError>();
        }
        this._textSyntaxError_.addAll( collection );
        // Walks the whole list but reparents only entries whose parent is not yet this node, since
        // earlier ones already point here.
        for(PSyntaxError e : this._textSyntaxError_)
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
        // Concatenates the children's text in field order, so the sections come before the errors.
        return ""
            + toString(this._varSection_)
            + toString(this._codeSection_)
            + toString(this._textSyntaxError_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._varSection_ == child)
        {
            this._varSection_ = null;
            return;
        }

        if(this._codeSection_ == child)
        {
            this._codeSection_ = null;
            return;
        }

        // The list case reverts to null once its last entry is gone.
        if(this._textSyntaxError_ != null && this._textSyntaxError_.remove(child))
        {
            if (this._textSyntaxError_.isEmpty()) {
                this._textSyntaxError_ = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._varSection_ == oldChild)
        {
            setVarSection((PSection) newChild);
            return;
        }

        if(this._codeSection_ == oldChild)
        {
            setCodeSection((PSection) newChild);
            return;
        }

        // A null newChild deletes the entry at its index, a PSyntaxError replaces it in place and
        // keeps the order, and any other type leaves the list as it was yet still returns without
        // error.
        if (oldChild instanceof PSyntaxError) {
            if (this._textSyntaxError_ != null) {
                int oi = this._textSyntaxError_.indexOf((PSyntaxError)oldChild);
                if (oi != -1) {
                    if (newChild == null) {
                        oldChild.parent(null);
                        this._textSyntaxError_.remove( oi );
                        if (this._textSyntaxError_.isEmpty()) {
                            this._textSyntaxError_ = null;
                        }
                    }
                    else if (newChild instanceof PSyntaxError) {
                        this._textSyntaxError_.set(oi, (PSyntaxError)newChild);
                        newChild.parent(this);
                    }
                    return;
                }
            }
        }
        // Reached when oldChild is neither section nor a listed error, including when the list is
        // null.
        throw new RuntimeException("Not a child.");
    }
}
