/*
 * Named type reference: setType keeps a two-way link with the target IType by unregistering from
 * the old one and registering with the new one, while setName owns the name identifier as a tree
 * child.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;

@SuppressWarnings("nls")
public abstract class PTypeReference
    extends TextNode
    implements ITypeReference
{
  private IType type;

  @Override
  public IType getType()
  {
    return this.type;
  }

  @Override
  public void setType(IType node)
  {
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
  public TextNode getNode()
  {
    return this;
  }

  /**
   * Child identifier; the old one is orphaned before the new one is detached from its former
   * parent.
   */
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
}
