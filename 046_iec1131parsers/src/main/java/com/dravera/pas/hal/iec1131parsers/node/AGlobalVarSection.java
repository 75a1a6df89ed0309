package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AGlobalVarSection extends PSection
{
    /**
     * Null, or a list of declarations whose parent is this section.
     */
    private LinkedList<PVariables> _variables_ = null;

    public AGlobalVarSection()
    {
        // Constructor
    }

    public AGlobalVarSection(
        @SuppressWarnings("hiding") List<PVariables> _variables_,
        @SuppressWarnings("hiding") List<PComment> _comment_,
        @SuppressWarnings("hiding") List<PPragma> _pragma_,
        @SuppressWarnings("hiding") List<PSyntaxError> _syntaxError_)
    {
        // Constructor
        setVariables(_variables_);

        setComment(_comment_);

        setPragma(_pragma_);

        setSyntaxError(_syntaxError_);

    }

    @Override
    public Object clone()
    {
        return new AGlobalVarSection(
            cloneList(this._variables_),
            cloneList(this.comments),
            cloneList(this.pragmas),
            cloneList(this.syntaxErrors));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAGlobalVarSection(this);
    }

    /**
     * Exposes the list itself, so edits made directly to it do not update parent links; returns
     * null when there are no declarations.
     */
    public LinkedList<PVariables> getVariables()
    {
        return this._variables_;
    }

    public void setVariables(List<PVariables> list)
    {
        // Every current entry is unlinked first, so entries the new list does not keep end with a
        // null parent.
        if(this._variables_ != null)
        {
            for(PVariables e : this._variables_)
            {
                e.setParent(null);
            }
        }

        if(list != null && list.size() > 0)
        {
            if(this._variables_ == null)
            {
                this._variables_ = new LinkedList<PVariables>();
            }
            // Copying before clear lets the result of getVariables() be passed back in; that
            // argument is the same list as the field, so clearing the field would otherwise empty
            // it too.
            List<PVariables> copy = new LinkedList<PVariables>(list);
            this._variables_.clear();
            this._variables_.addAll(copy);

            for(PVariables e : this._variables_)
            {
                // Own entries were unlinked above and have a null parent; only entries owned by
                // another node are removed from it.
                if(e.parent() != null && e.parent() != this)
                {
                    e.parent().removeChild(e);
                }

                e.setParent(this);
            }
            return;
        }

        // An empty or missing list is stored as null
        this._variables_ = null;
    }

    public void addVariables(PVariables e)
    {
        if(this._variables_ == null)
        {
            this._variables_ = new LinkedList<PVariables>();
        }

        // An entry already in the list is skipped, so adding it twice keeps one entry and its
        // parent link.
        if(!this._variables_.contains(e))
        {
            if(e.parent() != null)
            {
                e.parent().removeChild(e);
            }

            e.setParent(this);
            this._variables_.add(e);
        }
    }

    public void addAllVariables(Collection<? extends PVariables> collection)
    {
        if(collection != null)
        {
            if(this._variables_ == null)
            {
                this._variables_ = new LinkedList<PVariables>();
            }

            // The scan covers the whole list, not just the new items, but entries already parented
            // here are left alone.
            this._variables_.addAll(collection);

            for(PVariables e : this._variables_)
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
            + toString(this._variables_)
            + toString(this.comments)
            + toString(this.pragmas)
            + toString(this.syntaxErrors);
    }

    /**
     * The four lists are tried in order, and the first one whose remove succeeds wins. remove
     * matches with equals and takes out only the first match. The child's parent link is not reset
     * here.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._variables_ != null && this._variables_.remove(child))
        {
            // Dropping an emptied list to null keeps the null-for-empty form used by setVariables.
            if(this._variables_.isEmpty())
            {
                this._variables_ = null;
            }
            return;
        }

        if(this.comments != null && this.comments.remove(child))
        {
            if(this.comments.isEmpty())
            {
                this.comments = null;
            }
            return;
        }

        if(this.pragmas != null && this.pragmas.remove(child))
        {
            if(this.pragmas.isEmpty())
            {
                this.pragmas = null;
            }
            return;
        }

        if(this.syntaxErrors != null && this.syntaxErrors.remove(child))
        {
            if(this.syntaxErrors.isEmpty())
            {
                this.syntaxErrors = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * A list is searched only if oldChild has that list's element type. The entry is swapped at
     * the same index or, for a null newChild, removed.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(oldChild instanceof PVariables)
        {
            if(this._variables_ != null)
            {
                int i = this._variables_.indexOf((PVariables) oldChild);

                if(i != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PVariables)
                        {
                            // Setting in place keeps the declaration order; oldChild is unlinked
                            // and newChild adopted.
                            this._variables_.set(i, (PVariables) newChild);
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        // Example: replacing the only declaration with null removes index 0 and
                        // leaves an empty list, so _variables_ becomes null.
                        oldChild.setParent(null);
                        this._variables_.remove(i);
                        if(this._variables_.isEmpty())
                        {
                            this._variables_ = null;
                        }
                    }

                    return;
                }
            }
        }

        if(oldChild instanceof PComment)
        {
            if(this.comments != null)
            {
                int i = this.comments.indexOf((PComment) oldChild);

                if(i != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PComment)
                        {
                            this.comments.set(i, (PComment) newChild);
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        oldChild.setParent(null);
                        this.comments.remove(i);
                        if(this.comments.isEmpty())
                        {
                            this.comments = null;
                        }
                    }

                    return;
                }
            }
        }

        if(oldChild instanceof PPragma)
        {
            if(this.pragmas != null)
            {
                int i = this.pragmas.indexOf((PPragma) oldChild);

                if(i != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PPragma)
                        {
                            this.pragmas.set(i, (PPragma) newChild);
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        oldChild.setParent(null);
                        this.pragmas.remove(i);
                        if(this.pragmas.isEmpty())
                        {
                            this.pragmas = null;
                        }
                    }

                    return;
                }
            }
        }

        if(oldChild instanceof PSyntaxError)
        {
            if(this.syntaxErrors != null)
            {
                int i = this.syntaxErrors.indexOf((PSyntaxError) oldChild);

                if(i != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PSyntaxError)
                        {
                            this.syntaxErrors.set(i, (PSyntaxError) newChild);
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        oldChild.setParent(null);
                        this.syntaxErrors.remove(i);
                        if(this.syntaxErrors.isEmpty())
                        {
                            this.syntaxErrors = null;
                        }
                    }

                    return;
                }
            }
        }

        // oldChild was in none of the four lists.
        throw new RuntimeException("Not a child.");
    }
}
