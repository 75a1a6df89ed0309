package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

/**
 * Node for a variable declared with an anonymous enumerated type and an optional enum initial
 * value. It owns each child it holds, and each child's parent points back here.
 */
@SuppressWarnings("nls")
public final class AEnumVariable extends PVariable
{
    private PEnumeratedType _anonType_;
    private PEnumeratedValueRef _initialValue_;

    public AEnumVariable()
    {
        // Constructor
    }

    /**
     * Children are attached in parameter order through the setters, so each argument is first
     * taken out of any parent it already has. A null argument leaves its slot empty.
     */
    public AEnumVariable(
        @SuppressWarnings("hiding") List<TTkIdentifier> _varNames_,
        @SuppressWarnings("hiding") PEnumeratedType _anonType_,
        @SuppressWarnings("hiding") PEnumeratedValueRef _initialValue_,
        @SuppressWarnings("hiding") PLocationPrefix _locationPrefix_,
        @SuppressWarnings("hiding") List<PExtension> _extension_,
        @SuppressWarnings("hiding") PExtensible _extensible_,
        @SuppressWarnings("hiding") PVariableReference _extensionOf_)
    {
        // Constructor
        setVarNames(_varNames_);

        setAnonType(_anonType_);

        setInitialValue(_initialValue_);

        setLocationPrefix(_locationPrefix_);

        setExtension(_extension_);

        setExtensible(_extensible_);

        setExtensionOf(_extensionOf_);

    }

    /**
     * Deep copy: every child and list entry is cloned, so the copy shares no node with this one.
     * Its constructor makes the copy the parent of the cloned children.
     */
    @Override
    public Object clone()
    {
        return new AEnumVariable(
            cloneList(this.varNames),
            cloneNode(this._anonType_),
            cloneNode(this._initialValue_),
            cloneNode(this.locationPrefix),
            cloneList(this.extension),
            cloneNode(this.extensible),
            cloneNode(this.extensionOf));
    }

    /**
     * Throws ClassCastException if the switch is not an Analysis.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAEnumVariable(this);
    }

    public PEnumeratedType getAnonType()
    {
        return this._anonType_;
    }

    /**
     * The order matters. The old child is released first, then the new node is taken out of its
     * former parent, so a node never sits in two places. Passing the current child again leaves it
     * attached here.
     */
    public void setAnonType(PEnumeratedType node)
    {
        if(this._anonType_ != null)
        {
            this._anonType_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._anonType_ = node;
    }

    public PEnumeratedValueRef getInitialValue()
    {
        return this._initialValue_;
    }

    public void setInitialValue(PEnumeratedValueRef node)
    {
        if(this._initialValue_ != null)
        {
            this._initialValue_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._initialValue_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.varNames)
            + toString(this._anonType_)
            + toString(this._initialValue_)
            + toString(this.locationPrefix)
            + toString(this.extension)
            + toString(this.extensible)
            + toString(this.extensionOf);
    }

    /**
     * Single slots are matched by identity, and the lists by List.remove, which uses equals. The
     * lists are tried first. A list that becomes empty is set to null, so null means "no entries".
     * Only the reference is dropped here; the child's parent link is not changed.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.varNames != null)
        {
            if(this.varNames.remove(child))
            {
                if(this.varNames.isEmpty())
                {
                    this.varNames = null;
                }
                return;
            }
        }

        if(this._anonType_ == child)
        {
            this._anonType_ = null;
            return;
        }

        if(this._initialValue_ == child)
        {
            this._initialValue_ = null;
            return;
        }

        if(this.locationPrefix == child)
        {
            this.locationPrefix = null;
            return;
        }

        if(this.extension != null)
        {
            if(this.extension.remove(child))
            {
                if(this.extension.isEmpty())
                {
                    this.extension = null;
                }
                return;
            }
        }

        if(this.extensible == child)
        {
            this.extensible = null;
            return;
        }

        if(this.extensionOf == child)
        {
            this.extensionOf = null;
            return;
        }

        // Reached when the node is in none of the slots.
        throw new RuntimeException("Not a child.");
    }

    /**
     * For the lists, a null newChild deletes the matched entry, and a non-null one of the right
     * type takes the same index. Single slots go through their setters, which also rewire parent
     * links.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(oldChild instanceof TTkIdentifier)
        {
            if(this.varNames != null)
            {
                @SuppressWarnings("hiding")
                int index = this.varNames.indexOf((TTkIdentifier) oldChild);
                // indexOf finds the first equal entry. -1 means the node is not in this list, so
                // the single slots are tried next.
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof TTkIdentifier)
                        {
                            this.varNames.set(index, (TTkIdentifier) newChild);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        oldChild.setParent(null);
                        this.varNames.remove(index);
                        if(this.varNames.isEmpty())
                        {
                            this.varNames = null;
                        }
                    }
                    return;
                }
            }
            else if(newChild != null)
            {
                this.varNames = new LinkedList<TTkIdentifier>();
                this.varNames.add((TTkIdentifier) newChild);
                newChild.setParent(this);
            }
        }

        if(this._anonType_ == oldChild)
        {
            setAnonType((PEnumeratedType) newChild);
            return;
        }

        if(this._initialValue_ == oldChild)
        {
            setInitialValue((PEnumeratedValueRef) newChild);
            return;
        }

        if(this.locationPrefix == oldChild)
        {
            setLocationPrefix((PLocationPrefix) newChild);
            return;
        }

        if(oldChild instanceof PExtension)
        {
            if(this.extension != null)
            {
                @SuppressWarnings("hiding")
                int index = this.extension.indexOf((PExtension) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PExtension)
                        {
                            this.extension.set(index, (PExtension) newChild);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        oldChild.setParent(null);
                        this.extension.remove(index);
                        if(this.extension.isEmpty())
                        {
                            this.extension = null;
                        }
                    }
                    return;
                }
            }
            else if(newChild != null)
            {
                this.extension = new LinkedList<PExtension>();
                this.extension.add((PExtension) newChild);
                newChild.setParent(this);
            }
        }

        if(this.extensible == oldChild)
        {
            setExtensible((PExtensible) newChild);
            return;
        }

        if(this.extensionOf == oldChild)
        {
            setExtensionOf((PVariableReference) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
