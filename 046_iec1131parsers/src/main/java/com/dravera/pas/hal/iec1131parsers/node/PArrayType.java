/*
 * Abstract base for an array type node that is both a type and a reference to a type. It holds two
 * child slots, a name and a specification. Beside them it keeps back-reference lists that are not
 * children: the type references that point at it, and the array elements that use it. setType
 * registers this node with its target type, and PArrayElement.setArrayElemType registers elements
 * here, so both sides of each link are updated together. Empty back-reference lists are held as
 * null.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;

import java.util.ArrayList;
import java.util.Iterator;

@SuppressWarnings("nls")
public abstract class PArrayType extends TextNode implements IType,
    ITypeReference
{
    /**
     * The type this node refers to; setType keeps that type's back-reference list in step.
     */
    private IType type;
    /**
     * References whose type is this node. It is null while empty, created on first add and dropped
     * when the last reference leaves.
     */
    private ArrayList<ITypeReference> typeRef = null;
    private String typeName;
    private ArrayList<PArrayElement> arrayElemTypeRef = null;
    protected TTkIdentifier _name_;
    protected PArraySpecInit _arraySpecInit_;

    @Override
    public IType getType()
    {
        return this.type;
    }

    /**
     * Unregisters from the previous type before switching, and registers with the new one
     * afterwards. null just drops the link.
     */
    @Override
    public void setType(IType newType)
    {
        if(this.type != null)
            this.type.delTypeRef(this);
        this.type = newType;
        if(this.type != null)
            this.type.addTypeRef(this);
    }

    @Override
    public void clearTypeRef()
    {
        if(this.typeRef == null)
            return; // If list was not allocated or empty.

        // The loop runs over a copy because each setType(null) may call back into delTypeRef and
        // change the list.
        Iterator<ITypeReference> subit = new ArrayList<ITypeReference>(
            this.typeRef).iterator();

        while(subit.hasNext())
        {
            subit.next().setType(null);
        }

        this.typeRef = null;
    }

    @Override
    public void addTypeRef(ITypeReference newTypeRef)
    {
        if(this.typeRef == null)
            this.typeRef = new ArrayList<ITypeReference>();

        if(!this.typeRef.contains(newTypeRef))
            this.typeRef.add(newTypeRef);
    }

    @Override
    public void delTypeRef(ITypeReference oldTypeRef)
    {
        if(this.typeRef != null)
        {
            this.typeRef.remove(oldTypeRef);
            if(this.typeRef.isEmpty())
                this.typeRef = null;
        }
    }

    @Override
    public ArrayList<ITypeReference> getTypeRef()
    {
        // When no references exist, this returns a new empty list; adding to that list registers
        // nothing.
        return this.typeRef == null ? new ArrayList<ITypeReference>() : this.typeRef;
    }

    @Override
    public String getTypeName()
    {
        return this.typeName;
    }

    @Override
    public void setTypeName(String typeName)
    {
        this.typeName = typeName;
    }

    @Override
    public TextNode getNode()
    {
        return this;
    }

    public void clearArrayElemTypeRef()
    {
        if(this.arrayElemTypeRef == null)
            return; // If list was not allocated or empty.

        // A copy is iterated because PArrayElement.setArrayElemType(null) calls
        // delArrayElemTypeRef on this node, which removes entries from the live list.
        Iterator<PArrayElement> subit = new ArrayList<PArrayElement>(
            this.arrayElemTypeRef).iterator();

        while(subit.hasNext())
        {
            subit.next().setArrayElemType(null); // This will automatically call
                                                 // delArrayElemTypeRef, thus no
                                                 // cleanup required here.
        }

        this.arrayElemTypeRef = null;
    }

    public void addArrayElemTypeRef(PArrayElement newArrayElemTypeRef)
    {
        if(this.arrayElemTypeRef == null)
            this.arrayElemTypeRef = new ArrayList<PArrayElement>();

        // Duplicates are skipped, so an element re-registering with the same type is listed once.
        if(!this.arrayElemTypeRef.contains(newArrayElemTypeRef))
            this.arrayElemTypeRef.add(newArrayElemTypeRef);
    }

    public void delArrayElemTypeRef(PArrayElement oldArrayElemTypeRef)
    {
        if(this.arrayElemTypeRef != null)
        {
            this.arrayElemTypeRef.remove(oldArrayElemTypeRef);
            if(this.arrayElemTypeRef.isEmpty())
                this.arrayElemTypeRef = null;
        }
    }

    public ArrayList<PArrayElement> getArrayElemTypeRef()
    {
        // As with getTypeRef, an empty result is a fresh list that is not stored.
        return this.arrayElemTypeRef == null ? new ArrayList<PArrayElement>() : this.arrayElemTypeRef;
    }

    public TTkIdentifier getName()
    {
        return this._name_;
    }

    /**
     * Unlinks the old name, detaches the new one from any former parent, and links it here.
     */
    public void setName(TTkIdentifier node)
    {
        if(this._name_ != null)
        {
            this._name_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._name_ = node;
    }

    public PArraySpecInit getArraySpecInit()
    {
        return this._arraySpecInit_;
    }

    public void setArraySpecInit(PArraySpecInit node)
    {
        if(this._arraySpecInit_ != null)
        {
            this._arraySpecInit_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._arraySpecInit_ = node;
    }

}
