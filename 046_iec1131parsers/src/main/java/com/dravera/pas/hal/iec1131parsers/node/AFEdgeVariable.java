/*
 * Syntax-tree node for a variable entry with five slots, all declared with their setters in a
 * superclass: a list of name tokens, an optional location prefix, a list of extensions, an
 * extensible part, and a variable reference called extensionOf. The constructor fills the slots in
 * that order through the setters, which handle parent links. clone, toString, removeChild and
 * replaceChild visit the slots in the same order. Lists emptied by removeChild or replaceChild are
 * reset to null.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class AFEdgeVariable extends PVariable
{
    public AFEdgeVariable()
    {
        // Constructor
    }

    public AFEdgeVariable(
        @SuppressWarnings("hiding") List<TTkIdentifier> _varNames_,
        @SuppressWarnings("hiding") PLocationPrefix _locationPrefix_,
        @SuppressWarnings("hiding") List<PExtension> _extension_,
        @SuppressWarnings("hiding") PExtensible _extensible_,
        @SuppressWarnings("hiding") PVariableReference _extensionOf_)
    {
        // Constructor
        setVarNames(_varNames_);

        setLocationPrefix(_locationPrefix_);

        setExtension(_extension_);

        setExtensible(_extensible_);

        setExtensionOf(_extensionOf_);

    }

    @Override
    public Object clone()
    {
        return new AFEdgeVariable(
            cloneList(this._varNames_),
            cloneNode(this._locationPrefix_),
            cloneList(this._extension_),
            cloneNode(this._extensible_),
            cloneNode(this._extensionOf_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAFEdgeVariable(this);
    }

    @Override
    public String toString()
    {
        // Each slot's text is joined in field order with no separator; the leading empty string
        // makes the whole expression a string concatenation.
        return ""
            + toString(this._varNames_)
            + toString(this._locationPrefix_)
            + toString(this._extension_)
            + toString(this._extensible_)
            + toString(this._extensionOf_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._varNames_ != null && this._varNames_.remove(child))
        {
            // Once its last name is removed, the list is set back to null, so the slot reads as
            // absent.
            if(this._varNames_.isEmpty())
            {
                this._varNames_ = null;
            }
            return;
        }

        if(this._locationPrefix_ == child)
        {
            this._locationPrefix_ = null;
            return;
        }

        if(this._extension_ != null && this._extension_.remove(child))
        {
            if(this._extension_.isEmpty())
            {
                this._extension_ = null;
            }
            return;
        }

        if(this._extensible_ == child)
        {
            this._extensible_ = null;
            return;
        }

        if(this._extensionOf_ == child)
        {
            this._extensionOf_ = null;
            return;
        }

        // Reached when child sits in none of the five slots, for example a node that belongs to
        // another parent.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(oldChild instanceof TTkIdentifier)
        {
            if(this._varNames_ != null)
            {
                int index = this._varNames_.indexOf((TTkIdentifier) oldChild);
                if(index != -1)
                {
                    // A replacement keeps the entry's index, so names [x, y] with y replaced by z
                    // give [x, z]; a null newChild deletes y instead, giving [x].
                    if(newChild != null)
                    {
                        if(newChild instanceof TTkIdentifier)
                        {
                            oldChild.setParent(null);
                            this._varNames_.set(index, (TTkIdentifier) newChild);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        oldChild.setParent(null);
                        this._varNames_.remove(index);
                        if(this._varNames_.isEmpty())
                        {
                            this._varNames_ = null;
                        }
                    }
                    return;
                }
            }
        }

        if(this._locationPrefix_ == oldChild)
        {
            // Single slots go through their setter, so a null newChild clears the slot and a node
            // of the wrong type throws ClassCastException at the cast.
            setLocationPrefix((PLocationPrefix) newChild);
            return;
        }

        if(oldChild instanceof PExtension)
        {
            if(this._extension_ != null)
            {
                int index = this._extension_.indexOf((PExtension) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PExtension)
                        {
                            oldChild.setParent(null);
                            this._extension_.set(index, (PExtension) newChild);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        oldChild.setParent(null);
                        // Removing the last extension resets the list to null rather than leaving
                        // an empty list.
                        this._extension_.remove(index);
                        if(this._extension_.isEmpty())
                        {
                            this._extension_ = null;
                        }
                    }
                    return;
                }
            }
        }

        if(this._extensible_ == oldChild)
        {
            setExtensible((PExtensible) newChild);
            return;
        }

        if(this._extensionOf_ == oldChild)
        {
            setExtensionOf((PVariableReference) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
