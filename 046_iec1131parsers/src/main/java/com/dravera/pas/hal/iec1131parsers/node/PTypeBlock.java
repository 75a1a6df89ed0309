/*
 * Abstract node owning an ordered list of PTypeDecl children, kept null when empty. Declarations
 * enter through replace, add-one or add-many methods, and each path reparents them to this block
 * after pulling them out of any other parent's structure.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public abstract class PTypeBlock
    extends TextNode
{
  /**
   * Null rather than empty when the block has no declarations; getTypeDecl exposes it directly.
   */
  LinkedList<PTypeDecl> typeDecls = null;

  public LinkedList<PTypeDecl> getTypeDecl()
  {
    return this.typeDecls;
  }

  public void setTypeDecl(List<PTypeDecl> typeDecls)
  {
    if(this.typeDecls != null)
    {
      for(PTypeDecl e : this.typeDecls)
      {
        e.setParent(null);
      }
    }

    // An empty or null argument clears the block; the previous children were already orphaned
    // above.
    if(typeDecls == null || typeDecls.size() < 1)
    {
      this.typeDecls = null;
      return;
    }

    // Snapshot taken before clear, since the argument may be the very list getTypeDecl returned;
    // without it the block would end up empty.
    List<PTypeDecl> copy = new LinkedList<PTypeDecl>(typeDecls);
    if(this.typeDecls == null)
    {
      this.typeDecls = new LinkedList<PTypeDecl>();
    }
    this.typeDecls.clear();
    this.typeDecls.addAll(copy);

    for (PTypeDecl pPTypeDecl : this.typeDecls)
    {
      // Declarations already belonging to this block are not removed from it, only reparented
      // again.
      if(pPTypeDecl.parent() != null && pPTypeDecl.parent() != this)
      {
        pPTypeDecl.parent().removeChild(pPTypeDecl);
      }

      pPTypeDecl.setParent(this);
    }
  }

  public void addTypeDecl(PTypeDecl typeDecls)
  {
    if(this.typeDecls == null)
    {
      this.typeDecls = new LinkedList<PTypeDecl>();
    }
    // Membership uses equals, so the same declaration is never stored twice through this method.
    if(!this.typeDecls.contains(typeDecls))
    {
      if(typeDecls.parent() != null)
      {
        typeDecls.parent().removeChild(typeDecls);
      }
      typeDecls.setParent(this);
      this.typeDecls.add(typeDecls);
    }
  }

  public void addAllTypeDecl(Collection<? extends PTypeDecl> typeDecls)
  {
    if (typeDecls == null)
    {
      return;
    }
    if(this.typeDecls == null)
    {
      this.typeDecls = new LinkedList<PTypeDecl>();
    }
    // Appends the whole collection unchecked, then reparents each entry whose parent is not this
    // block.
    this.typeDecls.addAll(typeDecls);
    for(PTypeDecl pTypeDecl : this.typeDecls)
    {
      if(pTypeDecl.parent() != this)
      {
        if(pTypeDecl.parent() != null)
        {
          pTypeDecl.parent().removeChild(pTypeDecl);
        }
        pTypeDecl.setParent(this);
      }
    }
  }

}
