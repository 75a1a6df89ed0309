/*
 * Syntax-tree node of the PVariable kind with the same six children as the other variable nodes:
 * identifier list, initial-value constant, location prefix, extension list, extensible part and
 * extensionOf reference, of which only the initial value is declared here. Setters move a child
 * under this node after detaching it from its former parent, and removeChild/replaceChild serve
 * those same setters when this node is the former parent. apply passes the node to an Analysis
 * visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

public final class AByteVariable extends PVariable
{
    /**
     * Initial-value constant, or null; it is replaced only via setInitialValue and cleared by
     * removeChild.
     */
    private PConstant _initialValue_;

    public AByteVariable()
    {
        // Constructor
    }

    /**
     * Each setter call re-parents its argument, so a child given here is removed from its previous
     * parent's slot or list.
     */
    public AByteVariable(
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
        // The children are copied with cloneNode/cloneList and fed back through the constructor,
        // so the copies get this new node as parent.
        return new AByteVariable(
            cloneList(this._varNames_),
            cloneNode(this._initialValue_),
            cloneNode(this._locationPrefix_),
            cloneList(this._extension_),
            cloneNode(this._extensible_),
            cloneNode(this._extensionOf_));
    }

    /**
     * Requires an Analysis; any other Switch implementation throws ClassCastException at the cast.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAByteVariable(this);
    }

    public PConstant getInitialValue()
    {
        return this._initialValue_;
    }

    /**
     * Steps run in a fixed order: unlink the old constant, take the new one from its current
     * parent, then link it here. Example: if constant k already belongs to another node p,
     * p.removeChild(k) clears p's slot before k is stored here. Passing null only empties the
     * slot.
     */
    public void setInitialValue(PConstant node)
    {
        if(this._initialValue_ != null)
        {
            this._initialValue_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._initialValue_ = node;
    }

    @Override
    public String toString()
    {
        // Child renderings are appended in declaration order without separators.
        return ""
            + toString(this._varNames_)
            + toString(this._initialValue_)
            + toString(this._locationPrefix_)
            + toString(this._extension_)
            + toString(this._extensible_)
            + toString(this._extensionOf_);
    }

    /**
     * Lists are searched before the single slots that follow them, and List.remove drops the first
     * equal entry. An emptied list is replaced by null. The removed child keeps its parent link,
     * and a node held in no slot raises RuntimeException.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
            if(this._varNames_ != null)
            {
                if(this._varNames_.remove(child))
                {
                    if(this._varNames_.isEmpty())
                    {
                        this._varNames_ = null;
                    }
                    return;
                }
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

    /**
     * Unlike the single slots, list slots do not use a setter: the old entry's parent is cleared,
     * the new entry is written at the same index and given this parent. Null removes the entry,
     * nulling an emptied list, while a non-null newChild of the wrong type leaves everything
     * unchanged and still returns.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
            if(oldChild instanceof TTkIdentifier)
            {
                if(this._varNames_ != null)
                {
                    // indexOf gives the position, so for names [a, b] replacing a with z yields
                    // [z, b].
                    final int i = this._varNames_.indexOf(oldChild);

                    if(i != -1)
                    {
                        if(newChild != null)
                        {
                            if(newChild instanceof TTkIdentifier)
                            {
                                oldChild.parent(null);
                                this._varNames_.set(i, (TTkIdentifier) newChild);
                                newChild.parent(this);
                            }
                        }
                        else
                        {
                            oldChild.parent(null);
                            this._varNames_.remove(i);
                            if(this._varNames_.isEmpty())
                            {
                                this._varNames_ = null;
                            }
                        }

                        return;
                    }
                }
            }

        // Single slots delegate to their setters; the cast throws if newChild has the wrong type,
        // and null clears the slot.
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

            if(oldChild instanceof PExtension)
            {
                if(this._extension_ != null)
                {
                    final int i = this._extension_.indexOf(oldChild);

                    if(i != -1)
                    {
                        if(newChild != null)
                        {
                            if(newChild instanceof PExtension)
                            {
                                oldChild.parent(null);
                                this._extension_.set(i, (PExtension) newChild);
                                newChild.parent(this);
                            }
                        }
                        else
                        {
                            oldChild.parent(null);
                            this._extension_.remove(i);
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
