package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AVarSection extends PSection
{

    /**
     * Owned through setName, which keeps the identifier's parent pointer on this section.
     */
    private TTkIdentifier _name_;

    /**
     * Starts null and is reset to null whenever setVariables is given nothing or a removal empties
     * it.
     */
    private LinkedList<PVariables> _variables_ = null;

    public AVarSection()
    {
    }

    public AVarSection(
        @SuppressWarnings("hiding") TTkIdentifier _name_,
        @SuppressWarnings("hiding") List<PComment> _comments_,
        @SuppressWarnings("hiding") List<PPragma> _pragmas_,
        @SuppressWarnings("hiding") List<PSyntaxError> _syntaxErrors_,
        @SuppressWarnings("hiding") List<PVariables> _variables_)
    {
        // Constructor
        setName(_name_);

        setComment(_comments_);

        setPragma(_pragmas_);

        setSyntaxError(_syntaxErrors_);

        setVariables(_variables_);

    }

    @Override
    public Object clone()
    {
        return new AVarSection(
            cloneNode(this._name_),
            cloneList(this.comments),
            cloneList(this.pragmas),
            cloneList(this.syntaxErrors),
            cloneList(this._variables_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAVarSection(this);
    }

    public TTkIdentifier getName()
    {
        return this._name_;
    }

    public void setName(TTkIdentifier node)
    {
        if (this._name_ != null)
        {
            this._name_.parent(null);
        }

        if (node != null)
        {
            if (node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._name_ = node;
    }

    /**
     * Returns the stored list itself or null; changes made to it do not go through the parent
     * bookkeeping that the setters and add methods do.
     */
    public LinkedList<PVariables> getVariables()
    {
        return this._variables_;
    }

    /**
     * Steps: unparent every current element, store null and stop for a null or empty input,
     * otherwise copy the input before clearing. The copy matters because list may be this very
     * list: clearing first would empty it and addAll would add nothing. Example:
     * setVariables(getVariables()) on [v1, v2] copies [v1, v2], clears, restores [v1, v2], then
     * reparents both.
     */
    public void setVariables(List<PVariables> list)
    {
        if(this._variables_ != null)
        {
            for(PVariables e : this._variables_)
            {
                e.setParent(null);
            }
        }

        if ((list == null) || (list.size() <= 0)) {
            this._variables_ = null;
            return;
        }

        List<PVariables> copy = new LinkedList<PVariables>(list);
        if (this._variables_ == null) {
            this._variables_ = new LinkedList<PVariables>();
        }

        this._variables_.clear();
        this._variables_.addAll(copy);

        // Elements already parented to this section skip removeChild, since that call would take
        // them back out of the list just filled.
        for (PVariables e : this._variables_)
        {
            if (e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    /**
     * A node already in the list by equals is ignored; otherwise it is taken from its old parent,
     * pointed here and appended.
     */
    public void addVariables(PVariables node) {
        if (this._variables_ == null) {
            this._variables_ = new LinkedList<PVariables>();
        }
        if (this._variables_.contains(node)) {
            return;
        }
        if (node.parent() != null) {
            node.parent().removeChild(node);
        }
        node.parent(this);
        this._variables_.add(node);
    }

    /**
     * A null collection does nothing. After appending, the whole list is walked and every element
     * not already parented here is taken from its old parent and linked to this section; a
     * non-null empty collection leaves an empty list in place of null.
     */
    public void addAllVariables(Collection<? extends PVariables> collect) {
        if (collect == null) {
            return;
        }
        if (this._variables_ == null) {
            this._variables_ = new LinkedList<PVariables>();
        }
        this._variables_.addAll(collect);
        for (PVariables node: this._variables_) {
            if (node.parent() == this) {
                continue;
            }
            if (node.parent() != null) {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._name_)
            + toString(this.comments)
            + toString(this.pragmas)
            + toString(this.syntaxErrors)
            + toString(this._variables_);
    }

    /**
     * Fields are tried in order: the name by identity, then each list by equals, with an emptied
     * list set to null. A node found in none of them throws.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if (this._name_ == child)
        {
            this._name_ = null;
            return;
        }

        if (this.comments != null && this.comments.remove(child))
        {
            if (this.comments.isEmpty())
            {
                this.comments = null;
            }
            return;
        }

        if (this.pragmas != null && this.pragmas.remove(child))
        {
            if (this.pragmas.isEmpty())
            {
                this.pragmas = null;
            }
            return;
        }

        if (this.syntaxErrors != null && this.syntaxErrors.remove(child))
        {
            if (this.syntaxErrors.isEmpty())
            {
                this.syntaxErrors = null;
            }
            return;
        }

        if (this._variables_ != null && this._variables_.remove(child))
        {
            if (this._variables_.isEmpty())
            {
                this._variables_ = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * The name is compared by identity and replaced through setName; each list is searched only
     * when oldChild has that list's element type. Example: comments [c1, c2] with c1 replaced by
     * null becomes [c2]; replacing c2 by null then empties it and sets the field to null.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if (this._name_ == oldChild)
        {
            setName((TTkIdentifier) newChild);
            return;
        }

        if (oldChild instanceof PComment)
        {
            if (this.comments != null)
            {
                int i = this.comments.indexOf(oldChild);

                if (i != -1)
                {
                    if (newChild != null)
                    {
                        if (newChild instanceof PComment)
                        {
                            oldChild.parent(null);
                            this.comments.set(i, (PComment) newChild);
                            newChild.parent(this);
                        }
                        return;
                    }

                    oldChild.parent(null);
                    this.comments.remove(i);

                    if (this.comments.isEmpty())
                    {
                        this.comments = null;
                    }

                    return;
                }
            }
        }

        if (oldChild instanceof PPragma)
        {
            if (this.pragmas != null)
            {
                int i = this.pragmas.indexOf(oldChild);

                if (i != -1)
                {
                    if (newChild != null)
                    {
                        if (newChild instanceof PPragma)
                        {
                            oldChild.parent(null);
                            this.pragmas.set(i, (PPragma) newChild);
                            newChild.parent(this);
                        }
                        return;
                    }

                    oldChild.parent(null);
                    this.pragmas.remove(i);

                    if (this.pragmas.isEmpty())
                    {
                        this.pragmas = null;
                    }

                    return;
                }
            }
        }

        // Syntax errors follow the same rules: a non-null replacement is set in place and pointed
        // here, null deletes the entry.
        if (oldChild instanceof PSyntaxError)
        {
            if (this.syntaxErrors != null)
            {
                int i = this.syntaxErrors.indexOf(oldChild);

                if (i != -1)
                {
                    if (newChild != null)
                    {
                        if (newChild instanceof PSyntaxError)
                        {
                            oldChild.parent(null);
                            this.syntaxErrors.set(i, (PSyntaxError) newChild);
                            newChild.parent(this);
                        }
                        return;
                    }

                    oldChild.parent(null);
                    this.syntaxErrors.remove(i);

                    if (this.syntaxErrors.isEmpty())
                    {
                        this.syntaxErrors = null;
                    }

                    return;
                }
            }
        }

        // The variables list is handled last, with the same in-place set or delete, and an emptied
        // list goes back to null.
        if (oldChild instanceof PVariables)
        {
            if (this._variables_ != null)
            {
                int i = this._variables_.indexOf(oldChild);

                if (i != -1)
                {
                    if (newChild != null)
                    {
                        if (newChild instanceof PVariables)
                        {
                            oldChild.parent(null);
                            this._variables_.set(i, (PVariables) newChild);
                            newChild.parent(this);
                        }
                        return;
                    }

                    oldChild.parent(null);
                    this._variables_.remove(i);

                    if (this._variables_.isEmpty())
                    {
                        this._variables_ = null;
                    }

                    return;
                }
            }
        }

        throw new RuntimeException("Not a child.");
    }
}
