/*
 * Represents one variable declaration node that can name several variables at once. Besides the
 * names it holds an initial value, a location prefix, extension entries, an extensible child and
 * an extensionOf reference. Only the initial value is declared here, with its own getter and
 * setter; the rest are inherited. Two children are lists, varNames and the extension list, and
 * each becomes null once its last entry is removed. removeChild and replaceChild search the
 * children in constructor order and throw when none matches.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

/**
 * AST node ALwordVariable, built the same way as ADwordVariable.
 */
@SuppressWarnings("nls")
public final class ALwordVariable extends PVariable
{
    /**
     * Named without underscores, unlike the inherited fields; clone, toString, removeChild and
     * replaceChild all read this field directly.
     */
    private PConstant initialValue;

    public ALwordVariable()
    {
        // Constructor
    }

    /**
     * Passes every argument through its setter in order; setInitialValue, defined below, detaches
     * the constant from any earlier parent.
     */
    public ALwordVariable(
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

    /**
     * Hands cloneList results for the two lists and cloneNode results for the other children to
     * the full constructor, in the same order, so its setters attach them to the new node.
     */
    @Override
    public Object clone()
    {
        return new ALwordVariable(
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
        ((Analysis) sw).caseALwordVariable(this);
    }

    public PConstant getInitialValue()
    {
        return this.initialValue;
    }

    /**
     * The old constant is released first, then node is taken out of its previous parent, then
     * adopted. A constant moved from another ALwordVariable therefore leaves that node's
     * initialValue null, through that node's removeChild.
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

    /**
     * Concatenates each child's text in constructor order with no separators; the leading empty
     * string makes the whole + chain string concatenation.
     */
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
            // List.remove compares by equals and drops only the first match; because varNames is
            // checked first, a node found there is never compared with the later slots.
            if(this._varNames_.remove(child))
            {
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
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(oldChild instanceof TTkIdentifier)
        {
            if(this._varNames_ != null)
            {
                int i = this._varNames_.indexOf((TTkIdentifier) oldChild);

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

        if(oldChild instanceof PExtension)
        {
            if(this._extension_ != null)
            {
                int i = this._extension_.indexOf((PExtension) oldChild);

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

        // Reached when oldChild matches no slot and neither list holds it; for a single slot, a
        // newChild of the wrong type fails its cast before this point.
        throw new RuntimeException("Not a child.");
    }
}
