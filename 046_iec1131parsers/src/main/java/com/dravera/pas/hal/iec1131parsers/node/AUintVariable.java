/*
 * Parse-tree node for a variable declaration. It holds a list of names, an initial value, a
 * location prefix, a list of extensions, an extensible marker and a reference to the variable it
 * extends. Only the initial value is declared here; the rest, with their setters, is inherited.
 * setInitialValue keeps parent links consistent. removeChild and replaceChild check the children
 * field by field, treating the two lists by position and the single fields by identity. apply
 * calls caseAUintVariable on an Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class AUintVariable extends PVariable
{
    /**
     * May be null. removeChild, or replaceChild with a null newChild, leaves it null.
     */
    private PConstant _initialValue_;

    public AUintVariable()
    {
    }

    public AUintVariable(
        @SuppressWarnings("hiding") List<TTkIdentifier> _varNames_,
        @SuppressWarnings("hiding") PConstant _initialValue_,
        @SuppressWarnings("hiding") PLocationPrefix _locationPrefix_,
        @SuppressWarnings("hiding") List<PExtension> _extensions_,
        @SuppressWarnings("hiding") PExtensible _extensible_,
        @SuppressWarnings("hiding") PVariableReference _extensionOf_)
    {
        setVarNames(_varNames_);
        setInitialValue(_initialValue_);
        setLocationPrefix(_locationPrefix_);
        setExtension(_extensions_);
        setExtensible(_extensible_);
        setExtensionOf(_extensionOf_);

    }

    @Override
    public Object clone()
    {
        // The argument order matches the constructor: names, initial value, location prefix,
        // extensions, extensible marker, extended variable. Lists use cloneList and single
        // children use cloneNode.
        return new AUintVariable(
            cloneList(this._varNames_),
            cloneNode(this._initialValue_),
            cloneNode(this._locationPrefix_),
            cloneList(this._extension_),
            cloneNode(this._extensible_),
            cloneNode(this._extensionOf_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAUintVariable(this);
    }

    public PConstant getInitialValue()
    {
        return this._initialValue_;
    }

    public void setInitialValue(PConstant node)
    {
        // The replaced value is released first, so after setInitialValue(null) the old constant
        // has no parent.
        if(this._initialValue_ != null)
        {
            this._initialValue_.setParent(null);
        }

        if(node != null)
        {
            // A constant taken from another node is removed there first. For example, moving
            // constant k from variable v calls v.removeChild(k), which nulls v's initial value
            // before k is adopted here.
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
        // Concatenates the children's text in the order of the constructor arguments.
        return ""
            + toString(this._varNames_)
            + toString(this._initialValue_)
            + toString(this._locationPrefix_)
            + toString(this._extension_)
            + toString(this._extensible_)
            + toString(this._extensionOf_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._varNames_ != null && this._varNames_.remove(child))
        {
            if(this._varNames_.isEmpty())
            {
                this._varNames_ = null;
            }
            return;
        }

        if(this._initialValue_ == child)
        {
            this._initialValue_ = null;
            return;
        }

        if(this._locationPrefix_ == child)
        {
            this._locationPrefix_ = null;
            return;
        }

        // Extensions follow the same rule as names: removal from the list, then null once the list
        // is empty.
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

        // Reached only when child matches no field and no list entry.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(oldChild instanceof TTkIdentifier)
        {
            if(this._varNames_ != null)
            {
                int index = this._varNames_.indexOf((TTkIdentifier) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof TTkIdentifier)
                        {
                            this._varNames_.set(index, (TTkIdentifier) newChild);
                            oldChild.setParent(null);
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

        // Single children go through their setters, which also accept a null newChild. A newChild
        // of the wrong type fails the cast.
        if(this._initialValue_ == oldChild)
        {
            setInitialValue((PConstant) newChild);
            return;
        }

        if(this._locationPrefix_ == oldChild)
        {
            setLocationPrefix((PLocationPrefix) newChild);
            return;
        }

        // Extensions are replaced by index in the same way as names.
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
                            this._extension_.set(index, (PExtension) newChild);
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        oldChild.setParent(null);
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

        // An oldChild that matches nothing ends here, including an identifier that is not in the
        // names list.
        throw new RuntimeException("Not a child.");
    }
}
