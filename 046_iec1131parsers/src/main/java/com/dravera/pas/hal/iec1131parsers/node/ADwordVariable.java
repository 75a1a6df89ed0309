package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

/**
 * Dword variable declaration: one or more names, plus an optional initial value, location prefix,
 * extension list, extensible marker and extension base. The removal paths below never leave either
 * list field empty: the field becomes null instead.
 */
@SuppressWarnings("nls")
public final class ADwordVariable extends PVariable
{
    private PConstant initialValue;

    public ADwordVariable()
    {
        // Constructor
    }

    public ADwordVariable(
        @SuppressWarnings("hiding") List<TTkIdentifier> varNames,
        @SuppressWarnings("hiding") PConstant initialValue,
        @SuppressWarnings("hiding") PLocationPrefix locationPrefix,
        @SuppressWarnings("hiding") List<PExtension> extension,
        @SuppressWarnings("hiding") PExtensible extensible,
        @SuppressWarnings("hiding") PVariableReference extensionOf)
    {
        // Constructor
        setVarNames(varNames);

        // Each setter adopts its argument, taking it away from any node that held it before.
        setInitialValue(initialValue);

        setLocationPrefix(locationPrefix);

        setExtension(extension);

        setExtensible(extensible);

        setExtensionOf(extensionOf);

    }

    @Override
    public Object clone()
    {
        // Arguments follow the constructor's parameter order. A new child field must be added to
        // the constructor, clone, toString and both child methods together.
        return new ADwordVariable(
            cloneList(this.varNames),
            cloneNode(this.initialValue),
            cloneNode(this.locationPrefix),
            cloneList(this.extension),
            cloneNode(this.extensible),
            cloneNode(this.extensionOf));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADwordVariable(this);
    }

    public PConstant getInitialValue()
    {
        return this.initialValue;
    }

    /**
     * Detaches the current constant, then unlinks node from its old parent before adopting it. The
     * field is assigned last, and null simply clears it.
     */
    public void setInitialValue(PConstant node)
    {
        if(this.initialValue != null)
        {
            this.initialValue.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.initialValue = node;
    }

    @Override
    public String toString()
    {
        // Children are joined in field order without separators.
        return ""
            + toString(this.varNames)
            + toString(this.initialValue)
            + toString(this.locationPrefix)
            + toString(this.extension)
            + toString(this.extensible)
            + toString(this.extensionOf);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.varNames != null)
        {
            // varNames is searched first. remove(Object) uses equals, unlike the identity checks
            // on the single-valued slots.
            if(this.varNames.remove(child))
            {
                if(this.varNames.isEmpty())
                {
                    this.varNames = null;
                }
                return;
            }
        }

        // Single-valued slots are compared by identity, and only the field is cleared.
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

        // Same handling as varNames: the last removed extension turns the list into null.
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

        // Thrown when child is in none of the six slots.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(oldChild instanceof TTkIdentifier)
        {
            if(this.varNames != null)
            {
                int i = this.varNames.indexOf((TTkIdentifier) oldChild);

                if(i != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof TTkIdentifier)
                        {
                            // The name keeps its index, so the declared order of names is
                            // unchanged.
                            this.varNames.set(i, (TTkIdentifier) newChild);
                            newChild.parent(this);
                        }
                    }
                    else
                    {
                        // A null replacement removes the name at that index, detaching it first.
                        oldChild.parent(null);
                        this.varNames.remove(i);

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
                newChild.parent(this);
            }
        }

        // Replaced through the setter, which detaches the previous constant.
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

        // Extensions follow the same list rules as varNames.
        if(oldChild instanceof PExtension)
        {
            if(this.extension != null)
            {
                int i = this.extension.indexOf((PExtension) oldChild);

                if(i != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PExtension)
                        {
                            this.extension.set(i, (PExtension) newChild);
                            newChild.parent(this);
                        }
                    }
                    else
                    {
                        // The extension is detached before removal so its parent link no longer
                        // points here.
                        oldChild.parent(null);
                        this.extension.remove(i);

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

        // Thrown when oldChild matches no slot.
        throw new RuntimeException("Not a child.");
    }
}
