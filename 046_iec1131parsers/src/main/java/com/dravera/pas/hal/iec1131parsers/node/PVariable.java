/*
 * Variable declaration node that is both a tree parent and a link target. It owns child nodes
 * (name identifiers, location prefix, extension list, extensible marker, extensionOf reference)
 * through the same reparenting setters as other nodes. Separately it keeps three back-reference
 * lists filled through its add and del methods: PVariableReference.setVariable feeds variableRefs,
 * setExtensionVariable on another PVariable feeds extensionVariableRefs, and PExternalVariable
 * nodes go into globalDeclRefs. Its own type and extension-variable links are kept symmetric in
 * the same add-then-remove way.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public abstract class PVariable
    extends TextNode
    implements ITypeReference
{
  /**
   * Back-links from PVariableReference nodes whose setVariable points here; null rather than empty
   * when there are none.
   */
  private ArrayList<PVariableReference> variableRefs = null;
  /**
   * PExternalVariable nodes registered through addGlobalDeclRef; null when none are registered.
   */
  private ArrayList<PExternalVariable> globalDeclRefs = null;

  /**
   * Forward link to another variable; setting it registers this node in that variable's
   * extensionVariableRefs.
   */
  private PVariable extensionVariable;
  /**
   * Variables whose extensionVariable is this node, the reverse side of that link.
   */
  private ArrayList<PVariable> extensionVariableRefs = null;

  /**
   * Link to the resolved type; unlike the child fields it does not make this node the type's
   * parent.
   */
  private IType type;

  public void clearVariableRef()
  {
    if(this.variableRefs != null)
    {
      // Iterates a snapshot because each setVariable(null) calls back delVariableRef on this node,
      // removing the entry from the live list mid-loop.
      ArrayList<PVariableReference> variableRefs = new ArrayList<PVariableReference>(this.variableRefs);
      for(Iterator<PVariableReference> i = variableRefs.iterator(); i.hasNext();)
      {
        PVariableReference m = i.next();
        m.setVariable(null);
      }
      // The callbacks normally leave the field null already; this line makes sure of it either
      // way.
      this.variableRefs = null;
    }
  }

  public void addVariableRef(PVariableReference variableRef)
  {
    if(this.variableRefs == null)
    {
      this.variableRefs = new ArrayList<PVariableReference>();
    }
    // Duplicates are ignored, so calling setVariable twice with the same target keeps one entry.
    if(!this.variableRefs.contains(variableRef))
    {
      this.variableRefs.add(variableRef);
    }
  }

  public void delVariableRef(PVariableReference variableRef)
  {
    if(this.variableRefs == null)
    {
      return;
    }

    this.variableRefs.remove(variableRef);

    // Dropping the list when it empties keeps the null-means-none rule that getVariableRef relies
    // on.
    if(this.variableRefs.isEmpty())
    {
      this.variableRefs = null;
    }
  }

  public ArrayList<PVariableReference> getVariableRef()
  {
    // A new empty list when none exist, so adding to that result registers nothing; otherwise the
    // live list is returned.
    if(this.variableRefs == null)
    {
      return new ArrayList<PVariableReference>();
    }
    return this.variableRefs;
  }

  public void clearGlobalDeclRef()
  {
    if(this.globalDeclRefs != null)
    {
      // Works on a copy so the loop stays valid even if setGlobalDecl removes entries from this
      // list.
      ArrayList<PExternalVariable> globalDeclRefs = new ArrayList<PExternalVariable>(this.globalDeclRefs);
      for(Iterator<PExternalVariable> i = globalDeclRefs.iterator(); i.hasNext();)
      {
        PExternalVariable m = i.next();
        m.setGlobalDecl(null);
      }
      this.globalDeclRefs = null;
    }
  }

  public void addGlobalDeclRef(PExternalVariable globalDeclRef)
  {
    if(this.globalDeclRefs == null)
    {
      this.globalDeclRefs = new ArrayList<PExternalVariable>();
    }
    // Same duplicate rule as addVariableRef.
    if(!this.globalDeclRefs.contains(globalDeclRef))
    {
      this.globalDeclRefs.add(globalDeclRef);
    }
  }

  public void delGlobalDeclRef(PExternalVariable globalDeclRef)
  {
    if(this.globalDeclRefs == null)
    {
      return;
    }

    this.globalDeclRefs.remove(globalDeclRef);

    if(this.globalDeclRefs.isEmpty())
    {
      this.globalDeclRefs = null;
    }
  }

  public ArrayList<PExternalVariable> getGlobalDeclRef()
  {
    if(this.globalDeclRefs == null)
    {
      return new ArrayList<PExternalVariable>();
    }
    return this.globalDeclRefs;
  }

  public void clearExtensionVariableRef()
  {
    if(this.extensionVariableRefs != null)
    {
      // With refs [v1, v2], v1.setExtensionVariable(null) calls delExtensionVariableRef(v1) here,
      // leaving [v2]; v2 then empties it and the field turns null, which is why a copy is
      // iterated.
      ArrayList<PVariable> extensionVariableRefs = new ArrayList<PVariable>(this.extensionVariableRefs);
      for(Iterator<PVariable> i = extensionVariableRefs.iterator(); i.hasNext();)
      {
        PVariable m = i.next();
        m.setExtensionVariable(null);
      }
      this.extensionVariableRefs = null;
    }
  }

  public void addExtensionVariableRef(PVariable extensionVariableRef)
  {
    if(this.extensionVariableRefs == null)
    {
      this.extensionVariableRefs = new ArrayList<PVariable>();
    }
    if(!this.extensionVariableRefs.contains(extensionVariableRef))
    {
      this.extensionVariableRefs.add(extensionVariableRef);
    }
  }

  public void delExtensionVariableRef(PVariable extensionVariableRef)
  {
    if(this.extensionVariableRefs == null)
    {
      return;
    }

    this.extensionVariableRefs.remove(extensionVariableRef);

    if(this.extensionVariableRefs.isEmpty())
    {
      this.extensionVariableRefs = null;
    }
  }

  public ArrayList<PVariable> getExtensionVariableRef()
  {
    if(this.extensionVariableRefs == null)
    {
      return new ArrayList<PVariable>();
    }
    return this.extensionVariableRefs;
  }

  public PVariable getExtensionVariable()
  {
    return this.extensionVariable;
  }

  /**
   * Unregisters from the old target before registering with the new one: moving from A to B
   * removes this node from A's extensionVariableRefs and adds it to B's, while null only does the
   * removal.
   */
  public void setExtensionVariable(PVariable node)
  {
    if(this.extensionVariable != null)
    {
      this.extensionVariable.delExtensionVariableRef(this);
    }
    this.extensionVariable = node;
    if(this.extensionVariable != null)
    {
      this.extensionVariable.addExtensionVariableRef(this);
    }
  }

  /**
   * Older name for getGlobalDeclRef with the same result, including the fresh empty list when none
   * are registered.
   */
  @Deprecated
  public ArrayList<PExternalVariable> getExternalReferences()
  {
    return getGlobalDeclRef();
  }

  @Override
  public IType getType()
  {
    return this.type;
  }

  /**
   * Keeps the IType's reference list in step: the old type drops this node and the new type adds
   * it.
   */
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
   * Declared names owned as children; null when there are none and handed out live by getVarNames.
   */
  LinkedList<TTkIdentifier> _varNames_ = null;

  public LinkedList<TTkIdentifier> getVarNames()
  {
    return this._varNames_;
  }

  public void setVarNames(List<TTkIdentifier> varNames)
  {
    if(this._varNames_ != null)
    {
      for(TTkIdentifier e : this._varNames_)
      {
        e.setParent(null);
      }
    }

    if(varNames == null || varNames.size() < 1)
    {
      this._varNames_ = null;
      return;
    }

    // Copy taken before clear, since the argument may be the very list returned by getVarNames.
    List<TTkIdentifier> copy = new LinkedList<TTkIdentifier>(varNames);
    if(this._varNames_ == null)
    {
      this._varNames_ = new LinkedList<TTkIdentifier>();
    }
    this._varNames_.clear();
    this._varNames_.addAll(copy);

    // Names previously held here had their parent reset to null above, so only identifiers owned
    // elsewhere are removed from their old parent before adoption.
    for (TTkIdentifier pTTkIdentifier : this._varNames_)
    {
      if(pTTkIdentifier.parent() != null && pTTkIdentifier.parent() != this)
      {
        pTTkIdentifier.parent().removeChild(pTTkIdentifier);
      }
      pTTkIdentifier.setParent(this);
    }
  }

  public void addVarNames(TTkIdentifier varNames)
  {
    if(this._varNames_ == null)
    {
      this._varNames_ = new LinkedList<TTkIdentifier>();
    }
    // Skips an identifier already in the list; the argument must be non-null because parent() is
    // called on it.
    if(!this._varNames_.contains(varNames))
    {
      if(varNames.parent() != null)
      {
        varNames.parent().removeChild(varNames);
      }
      varNames.setParent(this);
      this._varNames_.add(varNames);
    }
  }

  public void addAllVarNames(Collection<? extends TTkIdentifier> varNames)
  {
    if (varNames == null)
    {
      return;
    }
    if(this._varNames_ == null)
    {
      this._varNames_ = new LinkedList<TTkIdentifier>();
    }
    // Appends without a duplicate check, then walks the whole list so each element ends up
    // parented to this node.
    this._varNames_.addAll(varNames);
    for(TTkIdentifier pTTkIdentifier : this._varNames_)
    {
      if(pTTkIdentifier.parent() != this)
      {
        if(pTTkIdentifier.parent() != null)
        {
          pTTkIdentifier.parent().removeChild(pTTkIdentifier);
        }
        pTTkIdentifier.setParent(this);
      }
    }
  }

  protected PLocationPrefix _locationPrefix_;

  public PLocationPrefix getLocationPrefix()
  {
    return this._locationPrefix_;
  }

  public void setLocationPrefix(PLocationPrefix node)
  {
    // Single-child setter: the old child is orphaned, the new one detached from its previous
    // parent, then stored; null simply empties the slot.
    if(this._locationPrefix_ != null)
    {
      this._locationPrefix_.setParent(null);
    }
    if(node != null)
    {
      if(node.parent() != null)
      {
        node.parent().removeChild(node);
      }
      node.setParent(this);
    }
    this._locationPrefix_ = node;
  }

  /**
   * Extension children, following the same null-when-empty and live-list rules as _varNames_.
   */
  LinkedList<PExtension> _extension_ = null;

  public LinkedList<PExtension> getExtension()
  {
    return this._extension_;
  }

  public void setExtension(List<PExtension> extension)
  {
    if(this._extension_ != null)
    {
      for(PExtension e : this._extension_)
      {
        e.setParent(null);
      }
    }

    if(extension == null || extension.size() < 1)
    {
      this._extension_ = null;
      return;
    }

    // Same copy-before-clear step as setVarNames, guarding against the argument being
    // getExtension's own list.
    List<PExtension> copy = new LinkedList<PExtension>(extension);
    if(this._extension_ == null)
    {
      this._extension_ = new LinkedList<PExtension>();
    }
    this._extension_.clear();
    this._extension_.addAll(copy);

    for (PExtension pExt : this._extension_)
    {
      if(pExt.parent() != null && pExt.parent() != this)
      {
        pExt.parent().removeChild(pExt);
      }
      pExt.setParent(this);
    }
  }

  public void addExtension(PExtension extension)
  {
    if(this._extension_ == null)
    {
      this._extension_ = new LinkedList<PExtension>();
    }
    if(!this._extension_.contains(extension))
    {
      if(extension.parent() != null)
      {
        extension.parent().removeChild(extension);
      }
      extension.setParent(this);
      this._extension_.add(extension);
    }
  }

  public void addAllExtension(Collection<? extends PExtension> extension)
  {
    if (extension == null)
    {
      return;
    }
    if(this._extension_ == null)
    {
      this._extension_ = new LinkedList<PExtension>();
    }
    this._extension_.addAll(extension);
    for(PExtension pExtension : this._extension_)
    {
      if(pExtension.parent() != this)
      {
        if(pExtension.parent() != null)
        {
          pExtension.parent().removeChild(pExtension);
        }
        pExtension.setParent(this);
      }
    }
  }

  protected PExtensible _extensible_;

  public PExtensible getExtensible()
  {
    return this._extensible_;
  }

  public void setExtensible(PExtensible node)
  {
    if(this._extensible_ != null)
    {
      this._extensible_.setParent(null);
    }
    if(node != null)
    {
      if(node.parent() != null)
      {
        node.parent().removeChild(node);
      }
      node.setParent(this);
    }
    this._extensible_ = node;
  }

  /**
   * Held as an owned tree child, separate from the variableRefs back-links: adopting it here does
   * not call setVariable on it.
   */
  protected PVariableReference _extensionOf_;

  public PVariableReference getExtensionOf()
  {
    return this._extensionOf_;
  }

  public void setExtensionOf(PVariableReference node)
  {
    if(this._extensionOf_ != null)
    {
      this._extensionOf_.setParent(null);
    }
    if(node != null)
    {
      if(node.parent() != null)
      {
        node.parent().removeChild(node);
      }
      node.setParent(this);
    }
    this._extensionOf_ = node;
  }

}
