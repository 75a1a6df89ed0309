package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Serves as a type that tracks the ITypeReference objects using it. It is also the parent of its
 * enum values, name and initial value.
 */
public abstract class PEnumeratedType extends TextNode implements IType
{
    private ArrayList<ITypeReference> typeRefs;
    private String typeName;

    @Override
    public void clearTypeRef()
    {
        if (this.typeRefs != null)
        {
            // Iterates a copy, because setType(null) on a reference may call delTypeRef and change
            // typeRefs during the loop.
            Object temp[] = this.typeRefs.toArray();
            for (Object e : temp)
                ((ITypeReference) e).setType(null);
            this.typeRefs = null;
        }
    }

    @Override
    public void addTypeRef(ITypeReference typeRef)
    {
        if (this.typeRefs == null)
            this.typeRefs = new ArrayList<ITypeReference>();

        // A reference is registered at most once.
        if (!this.typeRefs.contains(typeRef))
            this.typeRefs.add(typeRef);
    }

    @Override
    public void delTypeRef(ITypeReference typeRef)
    {
        if (this.typeRefs != null)
        {
            this.typeRefs.remove(typeRef);

            // Drops an empty list to null, so null means there are no references.
            if (this.typeRefs.isEmpty())
                this.typeRefs = null;
        }
    }

    @Override
    public ArrayList<ITypeReference> getTypeRef()
    {
        // Returns a fresh empty list when there are no references. Adding to that list registers
        // nothing.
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

    LinkedList<PEnumeratedValue> enumValues;

    protected TTkIdentifier name;

    protected PEnumeratedValueRef initialValue;


    public LinkedList<PEnumeratedValue> getEnumValues()
    {
        return enumValues;
    }

    public void setEnumValues(List<PEnumeratedValue> list)
    {

        // A null or empty list stores null, so getEnumValues can return null.
        if ((list == null) || (list.size() == 0))
        {
            enumValues = null;
            return;
        }

        if (this.enumValues == null)
            this.enumValues = new LinkedList<PEnumeratedValue>();
        else
            this.enumValues.clear();

        // Each value is detached from its previous parent before it is reparented here.
        this.enumValues.addAll(list);
        for (PEnumeratedValue node : this.enumValues)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);
            node.setParent(this);
        }
    }

    public void addEnumValues(PEnumeratedValue enumValue)
    {

        if (this.enumValues == null)
            this.enumValues = new LinkedList<PEnumeratedValue>();

        // Duplicates, judged by equals, are ignored.
        if (!this.enumValues.contains(enumValue))
        {
            if (enumValue.parent() != null)
                enumValue.parent().removeChild(enumValue);
            enumValue.setParent(this);

            this.enumValues.add(enumValue);
        }
    }

    public void addAllEnumValues(Collection<? extends PEnumeratedValue> collection)
    {
        if (collection == null)
            return;

        if (this.enumValues == null)
            this.enumValues = new LinkedList<PEnumeratedValue>();

        // An empty collection still leaves a non-null empty list. Duplicates are kept, and values
        // already parented here are skipped.
        this.enumValues.addAll(collection);
        for (PEnumeratedValue node : this.enumValues)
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
        return this.name;
    }

    /**
     * Orphans the old name, detaches the new one from its previous parent, then adopts it. Null
     * clears the field.
     */
    public void setName(TTkIdentifier node)
    {
        if (this.name != null)
            this.name.setParent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.setParent(this);
        }

        this.name = node;
    }


    public PEnumeratedValueRef getInitialValue()
    {
        return this.initialValue;
    }

    /**
     * Same reparenting rules as setName.
     */
    public void setInitialValue(PEnumeratedValueRef node)
    {
        if (this.initialValue != null)
            this.initialValue.setParent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.setParent(this);
        }

        this.initialValue = node;
    }

}
