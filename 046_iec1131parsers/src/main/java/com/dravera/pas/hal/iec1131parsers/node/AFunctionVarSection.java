package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public final class AFunctionVarSection extends PSection
{
    /**
     * The return variable; getName reads the function name from its first var name.
     */
    private PVariable _returnVariable_;
    /**
     * Null when there are no variable groups; set, remove and replace turn an emptied list back to
     * null.
     */
    private LinkedList<PVariables> _variables_ = null;
    /**
     * References to this section, held without parent links and created only on the first add.
     */
    private ArrayList<PFunctionRef> functionDefinitionRef = null;

    public AFunctionVarSection()
    {
        // Constructor
    }

    public AFunctionVarSection(
        @SuppressWarnings("hiding") PVariable _returnVariable_,
        @SuppressWarnings("hiding") List<PComment> _comment_,
        @SuppressWarnings("hiding") List<PPragma> _pragma_,
        @SuppressWarnings("hiding") List<PSyntaxError> _syntaxError_,
        @SuppressWarnings("hiding") List<PVariables> _variables_)
    {
        // Constructor
        setReturnVariable(_returnVariable_);

        setComment(_comment_);

        setPragma(_pragma_);

        setSyntaxError(_syntaxError_);

        setVariables(_variables_);

    }

    @Override
    public Object clone()
    {
        return new AFunctionVarSection(
            cloneNode(this._returnVariable_),
            cloneList(this.comments),
            cloneList(this.pragmas),
            cloneList(this.syntaxErrors),
            cloneList(this._variables_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAFunctionVarSection(this);
    }

    public PVariable getReturnVariable()
    {
        return this._returnVariable_;
    }

    /**
     * Replacing the return variable releases the old one and detaches the new one from any former
     * parent before adopting it.
     */
    public void setReturnVariable(PVariable node)
    {
        if(this._returnVariable_ != null)
        {
            this._returnVariable_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._returnVariable_ = node;
    }

    public LinkedList<PVariables> getVariables()
    {
        return this._variables_;
    }

    public void setVariables(List<PVariables> list)
    {
        if (this._variables_ != null) {
            for(PVariables e : this._variables_)
            {
                e.parent(null);
            }
        }
        // A null or empty argument leaves no list at all, after the old groups have already been
        // released.
        if ((list == null) || (list.size() <= 0)) {
            this._variables_ = null;
            return;
        }
        // The copy is taken before clear() so that passing this node's own list still works.
        List<PVariables> copy = new ArrayList<PVariables>(list);
        if (this._variables_ == null) {
            this._variables_ = new LinkedList<PVariables>();
        }
        this._variables_.clear();
        // Entries are copied into this node's own list, so the caller's list stays independent.
        // Each entry leaves its old parent first, keeping it in exactly one tree.
        for(PVariables e : copy)
        {
            if(e.parent() != null)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
            this._variables_.add(e);
        }
    }

    public void addVariables(PVariables e)
    {
        if (this._variables_ == null) {
            this._variables_ = new LinkedList<PVariables>();
        }
        // Duplicates are ignored, so a group is not listed twice through this path.
        if (this._variables_.contains(e)) {
            return;
        }
        if(e.parent() != null)
        {
            e.parent().removeChild(e);
        }

        e.parent(this);
        this._variables_.add(e);
    }

    public void addAllVariables(Collection<? extends PVariables> collection)
    {
        if (collection == null) {
            return;
        }
        if (this._variables_ == null) {
            this._variables_ = new LinkedList<PVariables>();
        }
        // Appends first, then reparents only the entries whose parent is not yet this node.
        this._variables_.addAll( collection );
        for(PVariables e : this._variables_)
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
            + toString(this._returnVariable_)
            + toString(this.comments)
            + toString(this.pragmas)
            + toString(this.syntaxErrors)
            + toString(this._variables_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._returnVariable_ == child)
        {
            this._returnVariable_ = null;
            return;
        }

        // The lists are searched in order, and the first one that holds child loses it; a list
        // left empty becomes null.
        if(this.comments != null && this.comments.remove(child))
        {
            if (this.comments.isEmpty()) {
                this.comments = null;
            }
            return;
        }

        if(this.pragmas != null && this.pragmas.remove(child))
        {
            if (this.pragmas.isEmpty()) {
                this.pragmas = null;
            }
            return;
        }

        if(this.syntaxErrors != null && this.syntaxErrors.remove(child))
        {
            if (this.syntaxErrors.isEmpty()) {
                this.syntaxErrors = null;
            }
            return;
        }

        if(this._variables_ != null && this._variables_.remove(child))
        {
            if (this._variables_.isEmpty()) {
                this._variables_ = null;
            }
            return;
        }

        // Neither the single child nor any list held the node.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._returnVariable_ == oldChild)
        {
            // The cast fails if newChild is not a PVariable, and a null newChild clears the return
            // variable.
            setReturnVariable((PVariable) newChild);
            return;
        }

        // Each list follows the same rule. A null newChild deletes the entry, a matching type
        // replaces it at the same index with the old entry detached, and a mismatched type returns
        // with nothing changed.
        if(oldChild instanceof PComment)
        {
            if (this.comments != null) {
                int oi = this.comments.indexOf((PComment)oldChild);
                if (oi != -1) {
                    if (newChild == null) {
                        oldChild.parent(null);
                        this.comments.remove( oi );
                        if (this.comments.isEmpty()) {
                            this.comments = null;
                        }
                    }
                    else if (newChild instanceof PComment) {
                        oldChild.parent(null);
                        this.comments.set(oi, (PComment)newChild);
                        newChild.parent(this);
                    }
                    return;
                }
            }
        }

        if(oldChild instanceof PPragma)
        {
            if (this.pragmas != null) {
                int oi = this.pragmas.indexOf((PPragma)oldChild);
                if (oi != -1) {
                    if (newChild == null) {
                        oldChild.parent(null);
                        this.pragmas.remove( oi );
                        if (this.pragmas.isEmpty()) {
                            this.pragmas = null;
                        }
                    }
                    else if (newChild instanceof PPragma) {
                        oldChild.parent(null);
                        this.pragmas.set(oi, (PPragma)newChild);
                        newChild.parent(this);
                    }
                    return;
                }
            }
        }

        if(oldChild instanceof PSyntaxError)
        {
            if (this.syntaxErrors != null) {
                int oi = this.syntaxErrors.indexOf((PSyntaxError)oldChild);
                if (oi != -1) {
                    if (newChild == null) {
                        oldChild.parent(null);
                        this.syntaxErrors.remove( oi );
                        if (this.syntaxErrors.isEmpty()) {
                            this.syntaxErrors = null;
                        }
                    }
                    else if (newChild instanceof PSyntaxError) {
                        oldChild.parent(null);
                        this.syntaxErrors.set(oi, (PSyntaxError)newChild);
                        newChild.parent(this);
                    }
                    return;
                }
            }
        }

        if(oldChild instanceof PVariables)
        {
            if (this._variables_ != null) {
                int oi = this._variables_.indexOf((PVariables)oldChild);
                if (oi != -1) {
                    if (newChild == null) {
                        oldChild.parent(null);
                        this._variables_.remove( oi );
                        if (this._variables_.isEmpty()) {
                            this._variables_ = null;
                        }
                    }
                    else if (newChild instanceof PVariables) {
                        oldChild.parent(null);
                        this._variables_.set(oi, (PVariables)newChild);
                        newChild.parent(this);
                    }
                    return;
                }
            }
        }
        // Reached when no list holds oldChild or the lists concerned are null.
        throw new RuntimeException("Not a child.");
    }

    public void clearFunctionDefinitionRef() {

        if (this.functionDefinitionRef != null) {
            // The loop runs over a copy, so it still visits every reference even if
            // setFunctionDefinition changes this list while it runs.
            ArrayList<PFunctionRef> cloneList = new ArrayList<PFunctionRef>(this.functionDefinitionRef);
            for (PFunctionRef functionDefinitionRef : cloneList) {
                functionDefinitionRef.setFunctionDefinition(null);
            }
            // The list is dropped afterwards, whatever the loop left in it.
            this.functionDefinitionRef = null;
        }
    }

    /**
     * Only registers a referrer: the reference is not reparented, and its own definition link is
     * not set here.
     */
    public void addFunctionDefinitionRef(PFunctionRef functionDefinitionRef) {
        if (this.functionDefinitionRef == null) {
            this.functionDefinitionRef = new ArrayList<PFunctionRef>();
        }

        // A reference already in the list is not added again.
        if (!this.functionDefinitionRef.contains(functionDefinitionRef))
            this.functionDefinitionRef.add(functionDefinitionRef);
    }

    public void delFunctionDefinitionRef(PFunctionRef functionDefinitionRef) {
        if (this.functionDefinitionRef != null) {
            this.functionDefinitionRef.remove(functionDefinitionRef);
            // An empty list reverts to null, so clearFunctionDefinitionRef then has nothing to
            // reset.
            if (this.functionDefinitionRef.isEmpty()) {
                this.functionDefinitionRef = null;
            }
        }
    }

    public ArrayList<PFunctionRef> getFunctionDefinitionRef() {
        if (this.functionDefinitionRef == null) {
            // With no references a fresh empty list is returned, so adding to it does not change
            // this section; otherwise the live list is returned.
            return new ArrayList<PFunctionRef>();
        }

        return this.functionDefinitionRef;
    }

    public TTkIdentifier getName() {
        // Requires a return variable to be set; its first var name is cast to TTkIdentifier and
        // treated as the function's name.
        return (TTkIdentifier) this.getReturnVariable().getVarNames().get(0);
    }
}
