/*
 * Type-definition node that plays both link roles: as an IType it collects the ITypeReference
 * nodes whose setType targets it, and as an ITypeReference it points at another IType through its
 * own setType. It also owns three tree children, a name identifier, a PTypeReference and a
 * PDefaultAssignment, through reparenting setters, while typeName is a plain string with no
 * linkage.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;

import java.util.ArrayList;
import java.util.Iterator;

@SuppressWarnings("nls")
public abstract class PUserType
    extends TextNode
    implements IType, ITypeReference
{
  private IType type;
  /**
   * Null when no reference is registered; addTypeRef creates it and delTypeRef drops it again once
   * it empties.
   */
  private ArrayList<ITypeReference> typeRefs = null;

  private String typeName;

  @Override
  public IType getType()
  {
    return this.type;
  }

  @Override
  public void setType(IType node)
  {
    // Leaves the old type's reference list before joining the new one, so a reference is listed
    // under at most the type it currently points at.
    if(this.type != null)
    {
      this.type.delTypeRef(this);
    }
    this.type = node;
    if(this.type != null)
    {
      this.type.addTypeRef(this);
    }
  }

  @Override
  public void clearTypeRef()
  {
    if(this.typeRefs != null)
    {
      // Copying is needed because setType(null) on each reference type shown here calls delTypeRef
      // on its old type, which would change this list during iteration.
      ArrayList<ITypeReference> typeRefs = new ArrayList<ITypeReference>(this.typeRefs);
      for(Iterator<ITypeReference> i = typeRefs.iterator(); i.hasNext();)
      {
        ITypeReference m = i.next();
        m.setType(null);
      }
      this.typeRefs = null;
    }
  }

  @Override
  public void addTypeRef(ITypeReference typeRef)
  {
    if(this.typeRefs == null)
    {
      this.typeRefs = new ArrayList<ITypeReference>();
    }
    // Prevents duplicates, so repeated registration by the same reference keeps a single entry.
    if(!this.typeRefs.contains(typeRef))
    {
      this.typeRefs.add(typeRef);
    }
  }

  @Override
  public void delTypeRef(ITypeReference typeRef)
  {
    if(this.typeRefs == null)
    {
      return;
    }

    this.typeRefs.remove(typeRef);

    // Dropping the emptied list restores the null-means-none rule used by addTypeRef and
    // getTypeRef.
    if(this.typeRefs.isEmpty())
    {
      this.typeRefs = null;
    }
  }

  @Override
  public ArrayList<ITypeReference> getTypeRef()
  {
    if(this.typeRefs == null)
    {
      // Returns a fresh empty list when none exist, so additions to that result are not kept.
      return new ArrayList<ITypeReference>();
    }
    return this.typeRefs;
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

  protected TTkIdentifier _name_;

  public TTkIdentifier getName()
  {
    return this._name_;
  }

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

  /**
   * Owned child node, independent of the type link maintained by setType.
   */
  protected PTypeReference _userType_;

  public PTypeReference getUserType()
  {
    return this._userType_;
  }

  public void setUserType(PTypeReference node)
  {
    if(this._userType_ != null)
    {
      this._userType_.setParent(null);
    }
    if(node != null)
    {
      if(node.parent() != null)
      {
        node.parent().removeChild(node);
      }
      node.setParent(this);
    }
    this._userType_ = node;
  }

  protected PDefaultAssignment _initialValue_;

  public PDefaultAssignment getInitialValue()
  {
    return this._initialValue_;
  }

  public void setInitialValue(PDefaultAssignment node)
  {
    if(this._initialValue_ != null)
    {
      this._initialValue_.setParent(null);
    }
    if(node != null)
    {
      if(node.parent() != null)
      {
        node.parent().removeChild(node);
      }
      node.setParent(this);
    }
    this._initialValue_ = node;
  }

}
