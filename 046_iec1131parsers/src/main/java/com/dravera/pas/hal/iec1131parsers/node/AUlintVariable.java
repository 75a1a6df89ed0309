/*
 * A syntax-tree node of the PVariable kind with six children: a list of TTkIdentifier names, a
 * PConstant initial value, a PLocationPrefix, a list of PExtension nodes, a PExtensible and a
 * PVariableReference. The initial value lives in this class's own field with its own setter; the
 * others are inherited and set through inherited setters. The constructor and clone fill all six
 * in one order, toString prints them in that order, and removeChild and replaceChild search them
 * in that order too, storing null for a list a removal has emptied.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("serial")
public final class AUlintVariable extends PVariable
{
  /**
   * Cleared directly by removeChild; every other write goes through setInitialValue.
   */
  private PConstant initialValue;

  public AUlintVariable()
  {
    // Empty body
  }

  public AUlintVariable(
          List<TTkIdentifier> _varNames_,
          PConstant _initialValue_,
          PLocationPrefix _locationPrefix_,
          List<PExtension> _extension_,
          PExtensible _extensible_,
          PVariableReference _extensionOf_)
  {
    setVarNames(_varNames_);
    setInitialValue(_initialValue_);
    setLocationPrefix(_locationPrefix_);
    setExtension(_extension_);
    setExtensible(_extensible_);
    setExtensionOf(_extensionOf_);
  }

  @Override
  public Object clone()
  {
    return new AUlintVariable(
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
    ((Analysis) sw).caseAUlintVariable(this);
  }

  public PConstant getInitialValue()
  {
    return this.initialValue;
  }

  public void setInitialValue(PConstant node)
  {
    if (this.initialValue != null)
    {
      this.initialValue.setParent(null);
    }

    if (node != null)
    {
      // The node is pulled out of its previous parent before setParent(this) replaces the link;
      // otherwise the old parent would still list it as its own.
      if (node.parent() != null)
      {
        node.parent().removeChild(node);
      }

      node.setParent(this);
    }

    this.initialValue = node;
  }

  @Override
  public String toString()
  {
    return "" + toString(this._varNames_) + toString(this.initialValue) + toString(this._locationPrefix_) + toString(this._extension_) + toString(this._extensible_) + toString(this._extensionOf_);
  }

  @Override
  void removeChild(Node child)
  {
    // Remove child
    if (this._varNames_ != null && this._varNames_.remove(child))
    {
      if (this._varNames_.isEmpty())
      {
        this._varNames_ = null;
      }
      return;
    }

    if (this.initialValue == child)
    {
      this.initialValue = null;
      return;
    }

    if (this._locationPrefix_ == child)
    {
      this._locationPrefix_ = null;
      return;
    }

    if (this._extension_ != null && this._extension_.remove(child))
    {
      if (this._extension_.isEmpty())
      {
        this._extension_ = null;
      }
      return;
    }

    if (this._extensible_ == child)
    {
      this._extensible_ = null;
      return;
    }

    if (this._extensionOf_ == child)
    {
      this._extensionOf_ = null;
      return;
    }

    throw new RuntimeException("Not a child.");
  }

  @Override
  void replaceChild(Node oldChild, Node newChild)
  {
    // Replace child
    if (oldChild instanceof TTkIdentifier)
    {
      if (this._varNames_ != null)
      {
        // The identifier is located by indexOf; with a null newChild it is detached and removed,
        // so names [a, b] become [b] after replacing a with null, and null after then replacing b.
        int index = this._varNames_.indexOf(oldChild);

        if (index != -1)
        {
          if (newChild != null)
          {
            if (newChild instanceof TTkIdentifier)
            {
              this._varNames_.set(index, (TTkIdentifier) newChild);
              oldChild.setParent(null);
              newChild.setParent(this);
            }
          }
          else
          {
            oldChild.setParent(null);
            this._varNames_.remove(index);
            if (this._varNames_.isEmpty())
            {
              this._varNames_ = null;
            }
          }
          return;
        }
      }
    }

    // Reached either when oldChild is not a TTkIdentifier or when it is not in the name list.
    if (this.initialValue == oldChild)
    {
      setInitialValue((PConstant) newChild);
      return;
    }

    if (this._locationPrefix_ == oldChild)
    {
      setLocationPrefix((PLocationPrefix) newChild);
      return;
    }

    if (oldChild instanceof PExtension)
    {
      if (this._extension_ != null)
      {
        // Same handling as the name list: replace in place and swap parents, or on null remove and
        // set an emptied list to null.
        int index = this._extension_.indexOf(oldChild);

        if (index != -1)
        {
          if (newChild != null)
          {
            if (newChild instanceof PExtension)
            {
              this._extension_.set(index, (PExtension) newChild);
              oldChild.setParent(null);
              newChild.setParent(this);
            }
          }
          else
          {
            oldChild.setParent(null);
            this._extension_.remove(index);
            if (this._extension_.isEmpty())
            {
              this._extension_ = null;
            }
          }
          return;
        }
      }
    }

    if (this._extensible_ == oldChild)
    {
      setExtensible((PExtensible) newChild);
      return;
    }

    if (this._extensionOf_ == oldChild)
    {
      setExtensionOf((PVariableReference) newChild);
      return;
    }

    throw new RuntimeException("Not a child.");
  }
}
