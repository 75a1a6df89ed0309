package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("serial")
public final class AUlintVariable extends PVariable
{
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
    // Each setter takes ownership of its argument. setInitialValue, for example, detaches the
    // constant from any previous parent.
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
    // Lists and single children are all deep-copied, so the clone shares no nodes with this one.
    return new AUlintVariable(
            cloneList(this.varNames),
            cloneNode(this.initialValue),
            cloneNode(this.locationPrefix),
            cloneList(this.extension),
            cloneNode(this.extensible),
            cloneNode(this.extensionOf));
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

  /**
   * Unlink the old value first, then move the new one here. The new node ends with exactly one
   * parent, and null just clears the field.
   */
  public void setInitialValue(PConstant node)
  {
    if (this.initialValue != null)
    {
      this.initialValue.setParent(null);
    }

    if (node != null)
    {
      if (node.parent() != null)
      {
        // Removing the node from its former parent keeps that parent from still listing it.
        node.parent().removeChild(node);
      }

      node.setParent(this);
    }

    this.initialValue = node;
  }

  @Override
  public String toString()
  {
    return "" + toString(this.varNames) + toString(this.initialValue) + toString(this.locationPrefix) + toString(this.extension) + toString(this.extensible) + toString(this.extensionOf);
  }

  @Override
  void removeChild(Node child)
  {
    // Remove child
    if (this.varNames != null && this.varNames.remove(child))
    {
      if (this.varNames.isEmpty())
      {
        this.varNames = null;
      }
      return;
    }

    if (this.initialValue == child)
    {
      // Single-valued children are cleared without resetting their parent link.
      this.initialValue = null;
      return;
    }

    if (this.locationPrefix == child)
    {
      this.locationPrefix = null;
      return;
    }

    if (this.extension != null && this.extension.remove(child))
    {
      if (this.extension.isEmpty())
      {
        this.extension = null;
      }
      return;
    }

    if (this.extensible == child)
    {
      this.extensible = null;
      return;
    }

    if (this.extensionOf == child)
    {
      this.extensionOf = null;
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
      if (this.varNames != null)
      {
        // Names are replaced by position to keep declaration order. [a, b, c] with b replaced by d
        // gives [a, d, c]; with a null newChild it gives [a, c].
        int index = this.varNames.indexOf(oldChild);

        if (index != -1)
        {
          if (newChild != null)
          {
            if (newChild instanceof TTkIdentifier)
            {
              this.varNames.set(index, (TTkIdentifier) newChild);
              newChild.setParent(this);
            }
          }
          else
          {
            // Detach before removing, so the dropped name no longer points here.
            oldChild.setParent(null);
            this.varNames.remove(index);
            if (this.varNames.isEmpty())
            {
              this.varNames = null;
            }
          }
          return;
        }
      }
      else if (newChild != null)
      {
        // Add child
        this.varNames = new LinkedList<TTkIdentifier>();
        this.varNames.add((TTkIdentifier) newChild);
        newChild.setParent(this);
      }
    }

    // An identifier not found in varNames falls through to these single-field checks.
    if (this.initialValue == oldChild)
    {
      setInitialValue((PConstant) newChild);
      return;
    }

    if (this.locationPrefix == oldChild)
    {
      setLocationPrefix((PLocationPrefix) newChild);
      return;
    }

    if (oldChild instanceof PExtension)
    {
      if (this.extension != null)
      {
        // Same positional replace-or-remove rule as for varNames, applied to the extension list.
        int index = this.extension.indexOf(oldChild);

        if (index != -1)
        {
          if (newChild != null)
          {
            if (newChild instanceof PExtension)
            {
              this.extension.set(index, (PExtension) newChild);
              newChild.setParent(this);
            }
          }
          else
          {
            oldChild.setParent(null);
            this.extension.remove(index);
            if (this.extension.isEmpty())
            {
              this.extension = null;
            }
          }
          return;
        }
      }
      else if (newChild != null)
      {
        // Add child
        this.extension = new LinkedList<PExtension>();
        this.extension.add((PExtension) newChild);
        newChild.setParent(this);
      }
    }

    if (this.extensible == oldChild)
    {
      setExtensible((PExtensible) newChild);
      return;
    }

    if (this.extensionOf == oldChild)
    {
      setExtensionOf((PVariableReference) newChild);
      return;
    }

    // Reached when oldChild matches no field or list entry.
    throw new RuntimeException("Not a child.");
  }
}
