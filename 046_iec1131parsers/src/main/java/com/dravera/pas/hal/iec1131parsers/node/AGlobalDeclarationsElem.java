/*
 * A global-declarations element that holds one var section child and an optional list of syntax
 * errors found in its text. The section goes through setVarSection, which unlinks and re-parents
 * like the other single-child setters. The error list has its own set, add and add-all methods,
 * which point each error's parent here. removeChild and replaceChild cover both kinds of child and
 * turn the list back into null once its last entry is removed. clone copies both the section and
 * the list.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AGlobalDeclarationsElem extends PElem
{
    private PSection _varSection_;
    /**
     * setTextSyntaxError, removeChild and replaceChild store null here rather than an empty list;
     * entries get this node as their parent when added.
     */
    private LinkedList<PSyntaxError> _textSyntaxError_ = null;

    public AGlobalDeclarationsElem()
    {
        // Constructor
    }

    public AGlobalDeclarationsElem(
        @SuppressWarnings("hiding") PSection _varSection_)
    {
        // Constructor
        setVarSection(_varSection_);

    }

    @Override
    public Object clone()
    {
        // The constructor takes only the section, so the copied error list is attached afterwards
        // through setTextSyntaxError.
        AGlobalDeclarationsElem cloned = new AGlobalDeclarationsElem(
            cloneNode(this._varSection_));
        cloned.setTextSyntaxError(cloneList(this._textSyntaxError_));
        return cloned;
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAGlobalDeclarationsElem(this);
    }

    public PSection getVarSection()
    {
        return this._varSection_;
    }

    public void setVarSection(PSection node)
    {
        if(this._varSection_ != null)
        {
            this._varSection_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._varSection_ = node;
    }

    /**
     * Returns the live list, not a copy, and null when no errors are held.
     */
    public LinkedList<PSyntaxError> getTextSyntaxError()
    {
        return this._textSyntaxError_;
    }

    /**
     * Old entries are unlinked first; a null or empty list then leaves the field null.
     */
    public void setTextSyntaxError(List<PSyntaxError> list)
    {
        if(this._textSyntaxError_ != null)
        {
            for(PSyntaxError e : this._textSyntaxError_)
            {
                e.setParent(null);
            }
        }

        if(list != null && list.size() > 0)
        {
            // The copy is taken before clear, so this node's own list can be passed in. Example:
            // with [e1, e2] returned by getTextSyntaxError, clear empties that same list, yet the
            // loop over copy re-adds and re-parents e1 and e2.
            List<PSyntaxError> copy = new LinkedList<PSyntaxError>(list);
            if(this._textSyntaxError_ == null)
            {
                this._textSyntaxError_ = new LinkedList<PSyntaxError>();
            }
            this._textSyntaxError_.clear();

            for(PSyntaxError e : copy)
            {
                // An entry still attached to another node is removed from it first; entries
                // unlinked above have a null parent and skip this step.
                if(e.parent() != null)
                {
                    e.parent().removeChild(e);
                }

                e.setParent(this);
                this._textSyntaxError_.add(e);
            }
            return;
        }

        // An empty or missing list is stored as null
        this._textSyntaxError_ = null;
    }

    public void addTextSyntaxError(PSyntaxError e)
    {
        if(this._textSyntaxError_ == null)
        {
            this._textSyntaxError_ = new LinkedList<PSyntaxError>();
        }

        // contains keeps the same error from being added twice; an error already present is left
        // as it is.
        if(!this._textSyntaxError_.contains(e))
        {
            if(e.parent() != null)
            {
                e.parent().removeChild(e);
            }

            e.setParent(this);
            this._textSyntaxError_.add(e);
        }
    }

    public void addAllTextSyntaxError(Collection<? extends PSyntaxError> collection)
    {
        if(collection != null)
        {
            if(this._textSyntaxError_ == null)
            {
                this._textSyntaxError_ = new LinkedList<PSyntaxError>();
            }

            // All entries are appended at once. The whole list is then scanned, and any entry
            // whose parent is not this node is pulled from its old parent and adopted.
            this._textSyntaxError_.addAll(collection);

            for(PSyntaxError e : this._textSyntaxError_)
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
            + toString(this._varSection_)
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

        // remove uses equals, and the list collapses to null when emptied, matching the
        // null-for-empty form of setTextSyntaxError.
        if((this._textSyntaxError_ != null) && this._textSyntaxError_.remove(child))
        {
            if(this._textSyntaxError_.isEmpty())
            {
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

        // An error is replaced at its current index; a null newChild deletes it and may leave the
        // list null.
        if(oldChild instanceof PSyntaxError)
        {
            if(this._textSyntaxError_ != null)
            {
                int i = this._textSyntaxError_.indexOf((PSyntaxError) oldChild);

                if(i != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PSyntaxError)
                        {
                            oldChild.setParent(null);
                            this._textSyntaxError_.set(this._textSyntaxError_.indexOf(oldChild), (PSyntaxError) newChild);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        oldChild.setParent(null);
                        this._textSyntaxError_.remove(i);
                        if(this._textSyntaxError_.isEmpty())
                        {
                            this._textSyntaxError_ = null;
                        }
                    }

                    return;
                }
            }
        }

        // Neither the section nor the error list held oldChild.
        throw new RuntimeException("Not a child.");
    }
}
