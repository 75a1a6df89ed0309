/*
 * A variable declaration node that carries a list of identifier names, a length integer token, an
 * optional constant initial value, and the inherited location prefix, extension list, extensible
 * and extension-of children. setLength and setInitialValue detach a child from its former parent
 * before pointing it here. removeChild and replaceChild locate a child by list membership or
 * identity and update its slot. apply passes the node to caseAStringVariable on an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

public final class AStringVariable extends PVariable
{
    /**
     * Integer token for the length; null when unset or removed.
     */
    private TTkInteger _length_;
    /**
     * Constant child for the initial value; null when unset or removed.
     */
    private PConstant _initialValue_;

    public AStringVariable()
    {
        // Constructor
    }

    /**
     * Each of the seven slots is filled through its setter, so supplied length and initial value
     * nodes are taken from any former parent and attached here.
     */
    public AStringVariable(
        @SuppressWarnings("hiding") List<TTkIdentifier> _varNames_,
        @SuppressWarnings("hiding") TTkInteger _length_,
        @SuppressWarnings("hiding") PConstant _initialValue_,
        @SuppressWarnings("hiding") PLocationPrefix _locationPrefix_,
        @SuppressWarnings("hiding") List<PExtension> _extension_,
        @SuppressWarnings("hiding") PExtensible _extensible_,
        @SuppressWarnings("hiding") PVariableReference _extensionOf_)
    {
        // Constructor
        setVarNames(_varNames_);

        setLength(_length_);

        setInitialValue(_initialValue_);

        setLocationPrefix(_locationPrefix_);

        setExtension(_extension_);

        setExtensible(_extensible_);

        setExtensionOf(_extensionOf_);

    }

    @Override
    public Object clone()
    {
        // Passes cloneNode or cloneList of every child to the full constructor, so the setters
        // attach the returned nodes to the new variable and not to this one.
        return new AStringVariable(
            cloneList(this._varNames_), 
            (TTkInteger) cloneNode(this._length_), 
            (PConstant) cloneNode(this._initialValue_), 
            (PLocationPrefix) cloneNode(this._locationPrefix_), 
            cloneList(this._extension_), 
            (PExtensible) cloneNode(this._extensible_), 
            (PVariableReference) cloneNode(this._extensionOf_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAStringVariable(this);
    }

    public TTkInteger getLength()
    {
        return this._length_;
    }

    /**
     * Example: if node is currently this variable's initial value, its parent is this, so
     * removeChild here clears _initialValue_ before the token becomes the length.
     */
    public void setLength(TTkInteger node)
    {
        if(this._length_ != null)
        {
            this._length_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                // Asks the former parent to clear whatever slot holds node.
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._length_ = node;
    }

    public PConstant getInitialValue()
    {
        return this._initialValue_;
    }

    /**
     * Same order as setLength: release the old constant, detach node from its old parent, point it
     * here, then store it.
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
        // Children are joined in constructor order: names, length, initial value, location prefix,
        // extensions, extensible, extension-of.
        return ""
            + toString(this._varNames_)
            + toString(this._length_)
            + toString(this._initialValue_)
            + toString(this._locationPrefix_)
            + toString(this._extension_)
            + toString(this._extensible_)
            + toString(this._extensionOf_);
    }

    /**
     * Slots are tried in declaration order and the first match returns, so each call clears at
     * most one slot.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._varNames_ != null)
        {
            // List.remove matches by equals; a names list left empty becomes null.
            if(this._varNames_.remove(child))
            {
                if(this._varNames_.isEmpty())
                {
                    this._varNames_ = null;
                }

                return;
            }
        }

        // Single slots are matched by identity.
        if(this._length_ == child)
        {
            this._length_ = null;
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

        if(this._extension_ != null)
        {
            // Same list handling as the names: on a match an emptied extension list becomes null.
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
     * List slots are matched by indexOf within their element type; single slots are matched by
     * identity and passed to their setters, which also detach newChild from its former parent.
     */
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
                    if(newChild != null)
                    {
                        // A replacement that is not a TTkIdentifier leaves the list and parent
                        // links unchanged.
                        if(!(newChild instanceof TTkIdentifier))
                        {
                            return;
                        }

                        // The index is kept, so names [x, y] with x replaced by z give [z, y],
                        // with x's parent cleared and z's set here.
                        this._varNames_.set(index, (TTkIdentifier) newChild);
                        oldChild.parent(null);
                        newChild.parent(this);
                    }
                    else
                    {
                        oldChild.parent(null);
                        // A null replacement removes the name; [x] becomes empty and is then set
                        // to null.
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

        if(this._length_ == oldChild)
        {
            // The cast throws ClassCastException for a newChild that is not a TTkInteger; null
            // clears the length.
            setLength((TTkInteger) newChild);
            return;
        }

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
                int index = this._extension_.indexOf((PExtension) oldChild);

                if(index != -1)
                {
                    if(newChild != null)
                    {
                        // An extension replacement of another type returns without changing
                        // anything.
                        if(!(newChild instanceof PExtension))
                        {
                            return;
                        }

                        this._extension_.set(index, (PExtension) newChild);
                        oldChild.parent(null);
                        newChild.parent(this);
                    }
                    else
                    {
                        oldChild.parent(null);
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

        // Reached when oldChild is in neither list nor any single slot here.
        throw new RuntimeException("Not a child.");
    }

}
