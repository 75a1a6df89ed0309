/*
 * Abstract enumerated type node that plays two roles. As an IType it tracks the ITypeReference
 * objects registered with it, and as a tree node it owns a list of enumerated values, a name
 * identifier and an initial value reference. References keep the list current from their side:
 * their setType calls addTypeRef and delTypeRef here. clearTypeRef walks the list the other way to
 * unlink all referrers at once.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public abstract class PEnumeratedType extends TextNode implements IType
{
    /**
     * Back-references, not children. Null whenever none are registered.
     */
    private ArrayList<ITypeReference> typeRefs;
    private String typeName;

    @Override
    public void clearTypeRef()
    {
        if (this.typeRefs != null)
        {
            // Takes a snapshot before iterating. For the references shown here, setType(null)
            // calls delTypeRef(this), which shrinks typeRefs and may set it to null mid-loop. With
            // refs [a, b], a's call leaves [b] and b's leaves null, but the array still visits
            // both.
            Object temp[] = this.typeRefs.toArray();
            for (Object e : temp)
                ((ITypeReference) e).setType(null);
            // Ensures the empty state even if a reference did not call back into delTypeRef.
            this.typeRefs = null;
        }
    }

    @Override
    public void addTypeRef(ITypeReference typeRef)
    {
        if (this.typeRefs == null)
            this.typeRefs = new ArrayList<ITypeReference>();

        // The equals-based check keeps each reference listed only once.
        if (!this.typeRefs.contains(typeRef))
            this.typeRefs.add(typeRef);
    }

    @Override
    public void delTypeRef(ITypeReference typeRef)
    {
        if (this.typeRefs != null)
        {
            this.typeRefs.remove(typeRef);

            // Dropping the empty list keeps null as the single no-references state.
            if (this.typeRefs.isEmpty())
                this.typeRefs = null;
        }
    }

    @Override
    public ArrayList<ITypeReference> getTypeRef()
    {
        // With no references, a fresh empty list is returned, so adding to it registers nothing.
        // Otherwise the live list comes back.
        if (this.typeRefs == null)
            return new ArrayList<ITypeReference>();

        return this.typeRefs;
    }

    @Override
    public String getTypeName()
    {
        return this.typeName;
    }

    @Override
    public void setTypeName(String name)
    {
        this.typeName = name;
    }

    @Override
    public TextNode getNode()
    {
        return this;
    }

    /**
     * Child list of values. It is null when empty, like the other child lists.
     */
    LinkedList<PEnumeratedValue> _enumValues_;

    protected TTkIdentifier _name_;

    protected PEnumeratedValueRef _initialValue_;


    public LinkedList<PEnumeratedValue> getEnumValues()
    {
        return _enumValues_;
    }

    public void setEnumValues(List<PEnumeratedValue> list)
    {
        if(this._enumValues_ != null)
        {
            for(PEnumeratedValue e : this._enumValues_)
            {
                e.setParent(null);
            }
        }

        if ((list == null) || (list.size() == 0))
        {
            _enumValues_ = null;
            return;
        }

        // The copy guards the setEnumValues(getEnumValues()) case, where clear() would otherwise
        // wipe the input.
        List<PEnumeratedValue> copy = new LinkedList<PEnumeratedValue>(list);
        if (this._enumValues_ == null)
            this._enumValues_ = new LinkedList<PEnumeratedValue>();
        else
            this._enumValues_.clear();

        this._enumValues_.addAll(copy);
        for (PEnumeratedValue node : this._enumValues_)
        {
            if (node.parent() != null && node.parent() != this)
                node.parent().removeChild(node);
            node.setParent(this);
        }
    }

    public void addEnumValues(PEnumeratedValue enumValue)
    {

        if (this._enumValues_ == null)
            this._enumValues_ = new LinkedList<PEnumeratedValue>();

        // Skips values already present, so their parent is not touched.
        if (!this._enumValues_.contains(enumValue))
        {
            if (enumValue.parent() != null)
                enumValue.parent().removeChild(enumValue);
            enumValue.setParent(this);

            this._enumValues_.add(enumValue);
        }
    }

    /**
     * Appends without filtering, then re-parents only values that are owned elsewhere or have no
     * parent.
     */
    public void addAllEnumValues(Collection<? extends PEnumeratedValue> collection)
    {
        if (collection == null)
            return;

        if (this._enumValues_ == null)
            this._enumValues_ = new LinkedList<PEnumeratedValue>();

        this._enumValues_.addAll(collection);
        for (PEnumeratedValue node : this._enumValues_)
        {
            if (node.parent() == this)
                continue;
            if (node.parent() != null)
                node.parent().removeChild(node);
            node.setParent(this);
        }
    }


    public TTkIdentifier getName()
    {
        return this._name_;
    }

    public void setName(TTkIdentifier node)
    {
        if (this._name_ != null)
            this._name_.setParent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.setParent(this);
        }

        this._name_ = node;
    }


    public PEnumeratedValueRef getInitialValue()
    {
        return this._initialValue_;
    }

    /**
     * The initial value is a child reference node, not one of the listed values.
     */
    public void setInitialValue(PEnumeratedValueRef node)
    {
        if (this._initialValue_ != null)
            this._initialValue_.setParent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.setParent(this);
        }

        this._initialValue_ = node;
    }

}
