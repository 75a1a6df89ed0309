package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

/**
 * Variable node with lists of names and extensions and single locationPrefix, extensible and
 * extensionOf children. Empty lists are held as null.
 */
@SuppressWarnings("nls")
public final class AREdgeVariable extends PVariable
{
    public AREdgeVariable()
    {
        // Constructor
    }

    /**
     * Setters run in field order, and each takes its argument from any earlier parent before
     * adopting it.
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
        // The constructor's setters make every cloned child and list entry belong to the new node.
        return new AREdgeVariable(
            cloneList(this.varNames),
            cloneNode(this.locationPrefix),
            cloneList(this.extension),
            cloneNode(this.extensible),
            cloneNode(this.extensionOf));
    }

    /**
     * Any Switch that is not an Analysis fails this cast with ClassCastException.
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
            + toString(this.varNames)
            + toString(this.locationPrefix)
            + toString(this.extension)
            + toString(this.extensible)
            + toString(this.extensionOf);
    }

    /**
     * List slots rely on List.remove, which drops only the first match; single slots compare by
     * identity. The child's parent is not reset here.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        // empty lists are stored as null
        if(this.varNames != null && this.varNames.remove(child))
        {
            // After the last name goes, varNames is null, not an empty list.
            if(this.varNames.isEmpty())
            {
                this.varNames = null;
            }
            return;
        }

        if(this.locationPrefix == child)
        {
            this.locationPrefix = null;
            return;
        }

        if(this.extension != null && this.extension.remove(child))
        {
            if(this.extension.isEmpty())
            {
                this.extension = null;
            }
            return;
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

        throw new RuntimeException("Not a child.");
    }

    /**
     * List entries are replaced in place and keep their position. A null newChild removes the
     * entry and clears its parent.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(oldChild instanceof TTkIdentifier)
        {
            if(this.varNames != null)
            {
                int i;
                i = this.varNames.indexOf((TTkIdentifier) oldChild);

                if(i != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof TTkIdentifier)
                        {
                            // Replacing the second of three names keeps it at index 1, so the
                            // order of names is unchanged.
                            this.varNames.set(i, (TTkIdentifier) newChild);
                            newChild.parent(this);
                        } 
                    } else 
                    {
                        // Detached first so the dropped name does not still point at this node.
                        oldChild.parent(null);
                        this.varNames.remove(i);
                        if(this.varNames.isEmpty())
                        {
                            this.varNames = null;
                        }
                    }
                    return;
                }
            } else if(newChild != null)
            {
                this.varNames = new LinkedList<TTkIdentifier>();
                this.varNames.add((TTkIdentifier) newChild);
                newChild.parent(this);
            }
        }

        // Single slots go through their setters, which handle parent links and null; the cast
        // throws on a wrongly typed node.
        if(this.locationPrefix == oldChild)
        {
            setLocationPrefix((PLocationPrefix) newChild);
            return;
        }

        if(oldChild instanceof PExtension)
        {
            if(this.extension != null)
            {
                int i;
                i = this.extension.indexOf((PExtension) oldChild);

                if(i != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PExtension)
                        {
                            this.extension.set(i, (PExtension) newChild);
                            newChild.parent(this);
                        } 
                    } else 
                    {
                        oldChild.parent(null);
                        this.extension.remove(i);
                        // An emptied extension list becomes null, matching removeChild.
                        if(this.extension.isEmpty())
                        {
                            this.extension = null;
                        }
                    }
                    return;
                }
            } else if(newChild != null)
            {
                this.extension = new LinkedList<PExtension>();
                this.extension.add((PExtension) newChild);
                newChild.parent(this);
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
