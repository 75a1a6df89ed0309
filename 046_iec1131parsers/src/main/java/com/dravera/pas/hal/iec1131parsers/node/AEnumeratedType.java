/*
 * A syntax-tree node for an enumerated type: a list of PEnumeratedValue children, a name token and
 * a PEnumeratedValueRef, all held in fields inherited from PEnumeratedType. It also acts as an
 * IType, reporting its name from the name token and handing itself to an IASTTypesRecogniser by
 * double dispatch. As with the other nodes, setters keep parent links consistent, removeChild and
 * replaceChild serve as hooks for moving children, and clone rebuilds the subtree through the
 * constructor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;

import java.util.List;

@SuppressWarnings("nls")
public final class AEnumeratedType extends PEnumeratedType implements IType
{
    public AEnumeratedType()
    {
        // Constructor
    }

    /**
     * The setters for the value list, name and value reference are inherited; the arguments are
     * passed to them in field order.
     */
    public AEnumeratedType(
        @SuppressWarnings("hiding") List<PEnumeratedValue> _enumValues_,
        @SuppressWarnings("hiding") TTkIdentifier _name_,
        @SuppressWarnings("hiding") PEnumeratedValueRef _initialValue_)
    {
        // Constructor
        setEnumValues(_enumValues_);

        setName(_name_);

        setInitialValue(_initialValue_);

    }

    @Override
    public Object clone()
    {
        // Copies are made with the inherited cloneList and cloneNode and attached to the new node
        // by the constructor's setters.
        return new AEnumeratedType(
            cloneList(this._enumValues_),
            cloneNode(this._name_),
            cloneNode(this._initialValue_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAEnumeratedType(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._enumValues_)
            + toString(this._name_)
            + toString(this._initialValue_);
    }

    /**
     * Checks the value list first, then the name, then the value reference; a value list left
     * empty becomes null. The removed child's parent link is not reset here.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._enumValues_ != null)
        {
            if(this._enumValues_.remove(child))
            {
                if(this._enumValues_.isEmpty())
                {
                    this._enumValues_ = null;
                }
                return;
            }
        }

        if(this._name_ == child)
        {
            this._name_ = null;
            return;
        }

        if(this._initialValue_ == child)
        {
            this._initialValue_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Value-list entries are replaced at their index, so order is kept; for example values [R, G,
     * B] with G replaced by Y become [R, Y, B].
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(oldChild instanceof PEnumeratedValue)
        {
            if(this._enumValues_ != null)
            {
                @SuppressWarnings("hiding")
                int index = this._enumValues_.indexOf((PEnumeratedValue) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PEnumeratedValue)
                        {
                            // Here the new entry is stored and parented before the old one is
                            // orphaned.
                            this._enumValues_.set(index, (PEnumeratedValue) newChild);
                            newChild.setParent(this);
                            oldChild.setParent(null);
                        }
                    }
                    else
                    {
                        oldChild.setParent(null);
                        this._enumValues_.remove(index);
                        if(this._enumValues_.isEmpty())
                        {
                            this._enumValues_ = null;
                        }
                    }
                    return;
                }
            }
        }

        // Name and value reference go through their setters, so the casts throw ClassCastException
        // for a mismatched type.
        if(this._name_ == oldChild)
        {
            setName((TTkIdentifier) newChild);
            return;
        }

        if(this._initialValue_ == oldChild)
        {
            setInitialValue((PEnumeratedValueRef) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * The type name comes from the name token's text, so it is null whenever the type has no name
     * child.
     */
    @Override
    public String getTypeName()
    {
        if (this.getName()!=null)
            return this.getName().getText();
        else
            return null;
    }

    @Override
    public void setTypeName(@SuppressWarnings("unused") String typeName)
    {
        // The type name is taken from the name node, so nothing is stored here.
    }

    /**
     * Double dispatch: the recogniser is told this is an AEnumeratedType, without the caller
     * having to test the node's class.
     */
    @Override
    public void recogniseType(IASTTypesRecogniser recogniser)
    {
        recogniser.isAEnumeratedType(this);
    }
}
