package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

/**
 * Date-and-time variable declaration. Besides the inherited name list, location prefix, extension
 * and extension-of fields, it owns an optional initial value.
 */
@SuppressWarnings("nls")
public final class ADateAndTimeVariable extends PVariable
{
    private PConstant initialValue;

    public ADateAndTimeVariable()
    {
        // Constructor
    }

    public ADateAndTimeVariable(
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
        // Lists go through cloneList and single children through cloneNode, in constructor
        // parameter order.
        return new ADateAndTimeVariable(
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
        ((Analysis) sw).caseADateAndTimeVariable(this);
    }

    public PConstant getInitialValue()
    {
        return this.initialValue;
    }

    /**
     * The old initial value is unlinked first. A node owned elsewhere is taken from its parent
     * before it is adopted.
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
        // Children are concatenated in constructor order.
        return ""
            + toString(this.varNames)
            + toString(this.initialValue)
            + toString(this.locationPrefix)
            + toString(this.extension)
            + toString(this.extensible)
            + toString(this.extensionOf);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this.varNames != null && this.varNames.remove(child))
        {
            // An emptied name list is replaced by null.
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
            // An emptied extension list is likewise replaced by null.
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

        // Reached when child matches no field and is in neither list.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(oldChild instanceof TTkIdentifier)
        {
            if(this.varNames != null)
            {
                // Lookup uses equals(). If oldChild is not in the list, control falls through to
                // the later field checks.
                int index = this.varNames.indexOf((TTkIdentifier) oldChild);
                if(index != -1)
                {
                    // A null newChild deletes the entry, unlinking the old identifier first.
                    if(newChild != null)
                    {
                        if(newChild instanceof TTkIdentifier)
                        {
                            this.varNames.set(index, (TTkIdentifier) newChild);
                            newChild.parent(this);
                        }
                    }
                    else
                    {
                        oldChild.parent(null);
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
                newChild.parent(this);
            }
        }

        // Single children are compared by identity and replaced through their setters, which
        // maintain the parent links.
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

        if(oldChild instanceof PExtension)
        {
            // The extension list is handled the same way as the name list: null newChild deletes,
            // and an emptied list becomes null.
            if(this.extension != null)
            {
                int index = this.extension.indexOf((PExtension) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PExtension)
                        {
                            this.extension.set(index, (PExtension) newChild);
                            newChild.parent(this);
                        }
                    }
                    else
                    {
                        oldChild.parent(null);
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

        // Reached when oldChild matches no field and is in neither list.
        throw new RuntimeException("Not a child.");
    }

}
