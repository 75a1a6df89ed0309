/*
 * Declaration node for a variable, holding a list of name identifiers, an initial constant, a
 * location prefix, a list of extensions, an extensible marker and a reference to the variable it
 * extends. Only initialValue is declared here; the other five fields and their setters are
 * inherited. Single children are handled through their setters, while removeChild and replaceChild
 * edit the two lists in place and turn a list that becomes empty into null. The constructor and
 * clone set all six parts in the same order.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class AIntVariable extends PVariable
{
    /**
     * Initial value constant; null when none is set or after removeChild clears it.
     */
    private PConstant initialValue;

    public AIntVariable()
    {
        // Constructor
    }

    public AIntVariable(
        @SuppressWarnings("hiding") List<TTkIdentifier> _varNames_,
        @SuppressWarnings("hiding") PConstant _initialValue_,
        @SuppressWarnings("hiding") PLocationPrefix _locationPrefix_,
        @SuppressWarnings("hiding") List<PExtension> _extension_,
        @SuppressWarnings("hiding") PExtensible _extensible_,
        @SuppressWarnings("hiding") PVariableReference _extensionOf_)
    {
        // Constructor
        setVarNames(_varNames_);

        setInitialValue(_initialValue_);

        setLocationPrefix(_locationPrefix_);

        setExtension(_extension_);

        setExtensible(_extensible_);

        setExtensionOf(_extensionOf_);

    }

    @Override
    public Object clone()
    {
        // Lists go through cloneList and single children through cloneNode, and the constructor's
        // setters attach the results to the new node.
        return new AIntVariable(
            cloneList(this._varNames_),
            cloneNode(this.initialValue),
            cloneNode(this._locationPrefix_),
            cloneList(this._extension_),
            cloneNode(this._extensible_),
            cloneNode(this._extensionOf_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAIntVariable(this);
    }

    public PConstant getInitialValue()
    {
        return this.initialValue;
    }

    /**
     * Same parent bookkeeping as the other setters: detach the old value, pull the new one away
     * from any previous parent, then adopt it.
     */
    public void setInitialValue(PConstant node)
    {
        if(this.initialValue != null)
        {
            this.initialValue.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.initialValue = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._varNames_)
            + toString(this.initialValue)
            + toString(this._locationPrefix_)
            + toString(this._extension_)
            + toString(this._extensible_)
            + toString(this._extensionOf_);
    }

	@Override
	void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._varNames_ != null)
        {
            // List.remove(Object) matches by equals and reports whether anything was removed; the
            // method stops only on success, otherwise the remaining fields are tried.
            if(this._varNames_.remove(child))
            {
                // An emptied list is stored as null, so code reading _varNames_ must treat null as
                // no names; removing the only entry of [a] leaves null rather than [].
                if(this._varNames_.isEmpty())
                {
                    this._varNames_ = null;
                }
                return;
            }
        }

        if(this.initialValue == child)
        {
            this.initialValue = null;
            return;
        }

        if(this._locationPrefix_ == child)
        {
            this._locationPrefix_ = null;
            return;
        }

        if(this._extension_ != null)
        {
            if(this._extension_.remove(child))
            {
                if(this._extension_.isEmpty())
                {
                    this._extension_ = null;
                }
                return;
            }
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

        throw new RuntimeException("Not a child.");
    }

	@Override
	void replaceChild(
			@SuppressWarnings("unused") Node oldChild, 
			@SuppressWarnings("unused") Node newChild)		
    {
        // Replace child
        if(oldChild instanceof TTkIdentifier)
        {
            // Only identifier children are looked up in the name list; one not found there falls
            // through to the single-child checks below.
            if(this._varNames_ != null)
            {
                int index = this._varNames_.indexOf((TTkIdentifier) oldChild);
                // A null newChild deletes the entry instead of replacing it: with names [a, b],
                // replacing b by null removes index 1 and leaves [a], and doing the same to a then
                // sets the list to null.
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        // The old entry is unlinked, its slot overwritten in place so list order
                        // is kept, and the new identifier adopted by this node.
                        if(newChild instanceof TTkIdentifier)
                        {
                            oldChild.setParent(null);
                            this._varNames_.set(this._varNames_.indexOf(oldChild), (TTkIdentifier) newChild);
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

        if(this.initialValue == oldChild)
        {
            setInitialValue((PConstant) newChild);
            return;
        }

        if(this._locationPrefix_ == oldChild)
        {
            setLocationPrefix((PLocationPrefix) newChild);
            return;
        }

        // Extensions follow the same pattern as the names: replace in place at the found index, or
        // remove the entry and null an emptied list when newChild is null.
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

        // Reached when oldChild is none of the six children.
        throw new RuntimeException("Not a child.");
    }
}
