package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class ATypeSection extends PSection
{
    /**
     * Starts null and stays null until a block is added. getTypes hands out this same list object,
     * so changes made through it skip the parent bookkeeping done by the setters.
     */
    private LinkedList<PTypeBlock> _types_ = null;

    public ATypeSection()
    {
        // Constructor
    }

    public ATypeSection(
        @SuppressWarnings("hiding") List<PTypeBlock> _types_,
        @SuppressWarnings("hiding") List<PComment> _comment_,
        @SuppressWarnings("hiding") List<PPragma> _pragma_,
        @SuppressWarnings("hiding") List<PSyntaxError> _syntaxError_)
    {
        // Constructor
        setTypes(_types_);

        setComment(_comment_);

        setPragma(_pragma_);

        setSyntaxError(_syntaxError_);

    }

    @Override
    public Object clone()
    {
        return new ATypeSection(
            cloneList(this._types_),
            cloneList(this.comments),
            cloneList(this.pragmas),
            cloneList(this.syntaxErrors));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseATypeSection(this);
    }

    public LinkedList<PTypeBlock> getTypes()
    {
        return this._types_;
    }

    public void setTypes(List<PTypeBlock> list)
    {
        // Every current block is orphaned before the swap, since blocks missing from the new list
        // would otherwise still point at this section.
        if(this._types_ != null)
        {
            for(PTypeBlock e : this._types_)
            {
                e.setParent(null);
            }
        }

        // Empty input is stored as null, matching the rule the removal methods keep.
        if((list == null) || (list.size() == 0))
        {
            this._types_ = null;
            return;
        }
        if(this._types_ == null)
        {
            this._types_ = new LinkedList<PTypeBlock>();
        }
        // Copying first matters when list is this very field, as in setTypes(getTypes()): without
        // the copy, clear() would empty the argument and addAll would add nothing.
        List<PTypeBlock> copy = new LinkedList<PTypeBlock>(list);
        this._types_.clear();
        this._types_.addAll(copy);

        for(PTypeBlock e : this._types_)
        {
            // After the first loop, blocks that were already here have a null parent, so only
            // blocks still owned by another node are taken from it before being adopted.
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.setParent(this);
        }
    }

    public void addTypes(PTypeBlock node)
    {
        if(this._types_ == null)
        {
            this._types_ = new LinkedList<PTypeBlock>();
        }
        // A block already in the list is ignored, so adding it twice leaves one entry; node must
        // not be null, since node.parent() is called on it.
        if(!this._types_.contains(node))
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
            this._types_.add(node);
        }
    }

    public void addAllTypes(Collection<? extends PTypeBlock> collection)
    {
        // A null collection is a no-op; an empty one still allocates an empty list if none
        // existed.
        if(collection == null)
        {
            return;
        }
        if(this._types_ == null)
        {
            this._types_ = new LinkedList<PTypeBlock>();
        }
        this._types_.addAll(collection);

        // The loop walks the whole list, not just the new items, but blocks already parented here
        // are skipped, so only newcomers are detached from their old parent and adopted.
        for(PTypeBlock e : this._types_)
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

    @Override
    public String toString()
    {
        return ""
            + toString(this._types_)
            + toString(this.comments)
            + toString(this.pragmas)
            + toString(this.syntaxErrors);
    }

    @Override
    void removeChild(Node child)
    {
        // Each list is tried in turn; remove returns false when the child is absent, letting the
        // search fall through, and the removed node's parent link is left for the caller.
        if(this._types_ != null && this._types_.remove(child))
        {
            if(this._types_.isEmpty())
            {
                this._types_ = null;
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

    @SuppressWarnings("unchecked")
	@Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Type blocks are matched by position: indexOf finds the old block, set puts the new one
        // there and the two parent links are swapped, so ordering survives. A null newChild
        // deletes the entry and may collapse the list to null.
        if(oldChild instanceof PTypeBlock)
        {
            if(this._types_ != null)
            {
                int index = this._types_.indexOf((PTypeBlock) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PTypeBlock)
                        {
                            this._types_.set(index, (PTypeBlock) newChild);
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        oldChild.setParent(null);
                        this._types_.remove(index);
                        if(this._types_.isEmpty())
                        {
                            this._types_ = null;
                        }
                    }
                    return;
                }
            }
        }

        // Comments follow the same positional scheme, using the inherited comments list.
        if(oldChild instanceof PComment)
        {
            if(this.comments != null)
            {
                int index = this.comments.indexOf((PComment) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PComment)
                        {
                            this.comments.set(index, (PComment) newChild);
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        oldChild.setParent(null);
                        this.comments.remove(index);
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
                int index = this.pragmas.indexOf((PPragma) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PPragma)
                        {
                            this.pragmas.set(index, (PPragma) newChild);
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        oldChild.setParent(null);
                        this.pragmas.remove(index);
                        if(this.pragmas.isEmpty())
                        {
                            this.pragmas = null;
                        }
                    }
                    return;
                }
            }
        }

        // Syntax errors are the last list searched, with identical replacement and deletion
        // handling.
        if(oldChild instanceof PSyntaxError)
        {
            if(this.syntaxErrors != null)
            {
                int index = this.syntaxErrors.indexOf((PSyntaxError) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PSyntaxError)
                        {
                            this.syntaxErrors.set(index, (PSyntaxError) newChild);
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        oldChild.setParent(null);
                        this.syntaxErrors.remove(index);
                        if(this.syntaxErrors.isEmpty())
                        {
                            this.syntaxErrors = null;
                        }
                    }
                    return;
                }
            }
        }

        // Reached only when oldChild is in none of the four lists.
        throw new RuntimeException("Not a child.");
    }
}
