/*
 * Holds one variable declaration node: a list of declared identifiers, an initial value, a
 * location prefix, a list of extensions, an extensible node and the variable reference it extends.
 * Only the initial value is stored here; the rest is inherited from PVariable. The constructor
 * routes every argument through its setter so each child is reparented to this node, and clone
 * feeds the cloneNode/cloneList results back through that constructor. removeChild and
 * replaceChild try the slots in declaration order, and both list slots are reset to null once they
 * become empty, so null rather than an empty list means no entries.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class ATimeVariable extends PVariable
{
    /**
     * The one child slot declared in this class; it is changed through setInitialValue so its
     * parent link keeps pointing at this node.
     */
    private PConstant _initialValue_;

    public ATimeVariable()
    {
        // Constructor
    }

    public ATimeVariable(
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
        return new ATimeVariable(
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
        ((Analysis) sw).caseATimeVariable(this);
    }

    public PConstant getInitialValue()
    {
        return this._initialValue_;
    }

    public void setInitialValue(PConstant node)
    {
        // Unhook the outgoing value before replacing it, so it no longer claims this node as its
        // parent.
        if(this._initialValue_ != null)
        {
            this._initialValue_.setParent(null);
        }

        if(node != null)
        {
            // Taking the node out of its previous parent first means it is not left listed under
            // that parent as well.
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
            + toString(this._varNames_)
            + toString(this._initialValue_)
            + toString(this._locationPrefix_)
            + toString(this._extension_)
            + toString(this._extensible_)
            + toString(this._extensionOf_);
    }

    @Override
    void removeChild(Node child)
    {
        // List.remove compares with equals and reports whether anything was removed, so a miss
        // falls through to the next slot; an emptied list collapses to null.
        if(this._varNames_ != null && this._varNames_.remove(child))
        {
            if(this._varNames_.isEmpty())
            {
                this._varNames_ = null;
            }
            return;
        }

        // Single slots are compared by reference; the removed node's parent link is left for the
        // caller to update.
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

        throw new RuntimeException("Not a child.");
    }

    @SuppressWarnings("unchecked")
	@Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // List slots cannot use the reference test of the single slots, so the old child's
        // position is found with indexOf and the new one written there. For example, replacing the
        // second of three names leaves the newcomer at index 1.
        if(oldChild instanceof TTkIdentifier)
        {
            if(this._varNames_ != null)
            {
                int index = this._varNames_.indexOf((TTkIdentifier) oldChild);
                if(index != -1)
                {
                    // A null replacement deletes the entry instead and, as in removeChild, an
                    // emptied list becomes null.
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

        // Single slots delegate to their setters, which detach the old child and adopt the new
        // one; a wrong type throws ClassCastException.
        if(this._initialValue_ == oldChild)
        {
            setInitialValue((PConstant)newChild);
            return;
        }

        if(this._locationPrefix_ == oldChild)
        {
            setLocationPrefix((PLocationPrefix)newChild);
            return;
        }

        // Same positional replacement as for the names, applied to the extension list.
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
            setExtensible((PExtensible)newChild);
            return;
        }

        if(this._extensionOf_ == oldChild)
        {
            setExtensionOf((PVariableReference)newChild);
            return;
        }

        // Reached only when oldChild is found in none of the six slots.
        throw new RuntimeException("Not a child.");
    }
}
