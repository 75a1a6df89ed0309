/*
 * Variable node whose children all live in PVariable fields: a list of identifier tokens, a
 * location prefix, a list of extensions, an extensible part and the variable reference it extends.
 * It declares no state of its own. Its methods route those children through the inherited setters,
 * copy them in clone and print them in toString. removeChild and replaceChild unlink or swap one
 * of them when another node's setter or an editor asks.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class AREdgeVariable extends PVariable
{
    public AREdgeVariable()
    {
        // Constructor
    }

    /**
     * Each argument goes through an inherited setter, which sets the parent links; the argument
     * order matches clone and toString.
     */
    public AREdgeVariable(
        @SuppressWarnings("hiding") List<TTkIdentifier> varNames,
        @SuppressWarnings("hiding") PLocationPrefix locationPrefix,
        @SuppressWarnings("hiding") List<PExtension> extension,
        @SuppressWarnings("hiding") PExtensible extensible,
        @SuppressWarnings("hiding") PVariableReference extensionOf)
    {
        // Constructor
        setVarNames(varNames);

        setLocationPrefix(locationPrefix);

        setExtension(extension);

        setExtensible(extensible);

        setExtensionOf(extensionOf);

    }

    @Override
    public Object clone()
    {
        // Lists are copied with cloneList and single children with cloneNode, then attached to the
        // new node by the constructor.
        return new AREdgeVariable(
            cloneList(this._varNames_),
            cloneNode(this._locationPrefix_),
            cloneList(this._extension_),
            cloneNode(this._extensible_),
            cloneNode(this._extensionOf_));
    }

    /**
     * The switch must be an Analysis, or the cast throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAREdgeVariable(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._varNames_)
            + toString(this._locationPrefix_)
            + toString(this._extension_)
            + toString(this._extensible_)
            + toString(this._extensionOf_);
    }

    /**
     * Checks slots in declaration order and stops at the first match. Lists use List.remove;
     * single fields compare by reference. The child's own parent link is left for the caller to
     * overwrite, and a child found nowhere throws RuntimeException.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        // empty lists are stored as null
        if(this._varNames_ != null && this._varNames_.remove(child))
        {
            // Example: varNames [x] loses x and is stored as null, not as an empty list.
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

        throw new RuntimeException("Not a child.");
    }

    /**
     * List entries are swapped in place at their index; single slots go through setters, so null
     * clears them and a wrong type fails the cast.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(oldChild instanceof TTkIdentifier)
        {
            // The type test only picks which list to search. A TTkIdentifier that is not in
            // varNames falls through to the later checks and, if none match, to the exception.
            if(this._varNames_ != null)
            {
                int i;
                i = this._varNames_.indexOf((TTkIdentifier) oldChild);

                if(i != -1)
                {
                    if(newChild != null)
                    {
                        // A non-null replacement of another type leaves the list as it was, and
                        // the method still returns.
                        if(newChild instanceof TTkIdentifier)
                        {
                            oldChild.parent(null);
                            this._varNames_.set(i, (TTkIdentifier) newChild);
                            newChild.parent(this);
                        } 
                    } else 
                    {
                        // A null replacement drops the entry: removing index 1 of [x, y, z] gives
                        // [x, z]. An emptied list becomes null.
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

        if(this._locationPrefix_ == oldChild)
        {
            setLocationPrefix((PLocationPrefix) newChild);
            return;
        }

        if(oldChild instanceof PExtension)
        {
            if(this._extension_ != null)
            {
                int i;
                i = this._extension_.indexOf((PExtension) oldChild);

                // Found in extension; the same index rules as for varNames apply.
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
                    } else 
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

        // Delegating to setExtensible detaches the replacement from any earlier parent.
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
