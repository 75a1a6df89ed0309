package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

/**
 * AST node with a list of variable names, an optional initial constant and four more children.
 * Every child has this node as its parent. Each list field is either null or non-empty.
 */
@SuppressWarnings("nls")
public final class ASafeWordVariable extends PVariable
{
    /**
     * Only this child is declared here. The other slots are inherited and are filled through the
     * superclass setters.
     */
    private PConstant initialValue;

    public ASafeWordVariable()
    {
        // Constructor
    }

    /**
     * Each argument goes through its setter, so a child held elsewhere is first detached from its
     * old parent. A null argument leaves that slot empty.
     */
    public ASafeWordVariable(
        @SuppressWarnings("hiding") List<TTkIdentifier> varNames,
        @SuppressWarnings("hiding") PConstant initialValue,
        @SuppressWarnings("hiding") PLocationPrefix locationPrefix,
        @SuppressWarnings("hiding") List<PExtension> extension,
        @SuppressWarnings("hiding") PExtensible extensible,
        @SuppressWarnings("hiding") PVariableReference extensionOf)
    {
        // Constructor
        setVarNames(varNames);

        setInitialValue(initialValue);

        setLocationPrefix(locationPrefix);

        setExtension(extension);

        setExtensible(extensible);

        setExtensionOf(extensionOf);

    }

    @Override
    public Object clone()
    {
        // The copy is built through the same constructor, so the cloned children get the new node
        // as their parent, not this one.
        return new ASafeWordVariable(
            cloneList(this.varNames),
            cloneNode(this.initialValue),
            cloneNode(this.locationPrefix),
            cloneList(this.extension),
            cloneNode(this.extensible),
            cloneNode(this.extensionOf));
    }

    /**
     * The switch must be an Analysis; any other Switch throws ClassCastException here.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASafeWordVariable(this);
    }

    public PConstant getInitialValue()
    {
        return this.initialValue;
    }

    /**
     * Passing null clears the slot. Setting the node already held here works: the first step
     * clears its parent, so removeChild is never called on this node.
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
                // A node belongs to only one parent, so it is first taken out of its old slot.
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
            + toString(this.varNames)
            + toString(this.initialValue)
            + toString(this.locationPrefix)
            + toString(this.extension)
            + toString(this.extensible)
            + toString(this.extensionOf);
    }

    /**
     * Single slots are matched by identity and list slots through List.remove, which uses equals.
     * The first match wins. The removed node's parent is left as is; the setters re-parent it
     * right after this call.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.varNames != null && this.varNames.remove(child))
        {
            // An emptied list is set to null, so a list field is never kept empty.
            if(this.varNames.isEmpty())
            {
                this.varNames = null;
            }

            return;
        }

        if(this.initialValue == child)
        {
            this.initialValue = null;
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

        // Reached only when the node sits in none of the slots.
        throw new RuntimeException("Not a child.");
    }

    /**
     * Single slots are replaced through their setters, so a newChild of the wrong type throws
     * ClassCastException there. In a list slot a null newChild removes the entry.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if((oldChild instanceof TTkIdentifier))
        {
            if(this.varNames != null)
            {
                int index = this.varNames.indexOf(oldChild);

                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(!(newChild instanceof TTkIdentifier))
                        {
                            // A newChild of the wrong type is ignored and the list stays
                            // unchanged.
                            return;
                        }

                        this.varNames.set(index, (TTkIdentifier) newChild);
                        newChild.setParent(this);
                    }
                    else
                    {
                        // The old child is detached before it leaves the list. A list emptied this
                        // way becomes null, as in removeChild.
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
                this.varNames = new LinkedList<>();
                this.varNames.add((TTkIdentifier) newChild);
                newChild.setParent(this);
            }
        }

        if(this.initialValue == oldChild)
        {
            setInitialValue((PConstant) newChild);
            return;
        }

        if(this.locationPrefix == oldChild)
        {
            setLocationPrefix((PLocationPrefix) newChild);
            return;
        }

        if((oldChild instanceof PExtension))
        {
            if(this.extension != null)
            {
                int index = this.extension.indexOf(oldChild);

                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(!(newChild instanceof PExtension))
                        {
                            return;
                        }

                        this.extension.set(index, (PExtension) newChild);
                        newChild.setParent(this);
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
                this.extension = new LinkedList<>();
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
