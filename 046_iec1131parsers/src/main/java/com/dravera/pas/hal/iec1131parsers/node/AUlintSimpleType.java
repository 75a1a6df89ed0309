/*
 * A syntax-tree node of the PSimpleType kind with two inherited children, a TTkIdentifier name and
 * a PConstant initial value, set through setName and setInitialValue. Besides apply, which
 * dispatches to Analysis, it implements IType, so recogniseType hands the same node to an
 * IASTTypesRecogniser through isAUlintSimpleType.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;

@SuppressWarnings("serial")
public final class AUlintSimpleType extends PSimpleType implements IType
{
  public AUlintSimpleType()
  {
    // Empty body
  }

  @SuppressWarnings("rawtypes")
  public AUlintSimpleType(
          TTkIdentifier _name_,
          PConstant _initialValue_)
  {
    setName(_name_);
    setInitialValue(_initialValue_);
  }

  @Override
  public Object clone()
  {
    return new AUlintSimpleType(
            cloneNode(this._name_),
            cloneNode(this._initialValue_));
  }

  @Override
  public void apply(Switch sw)
  {
    ((Analysis) sw).caseAUlintSimpleType(this);
  }

  @Override
  public String toString()
  {
    return "" + toString(this._name_) + toString(this._initialValue_);
  }

  @SuppressWarnings("rawtypes")
  @Override
  void removeChild(Node child)
  {
    // Remove child
    if (this._name_ == child)
    {
      this._name_ = null;
      return;
    }

    // Slots are compared by identity in order, name first; the exception is thrown only when the
    // child is in neither.
    if (this._initialValue_ == child)
    {
      this._initialValue_ = null;
      return;
    }

    throw new RuntimeException("Not a child.");
  }

  @Override
  void replaceChild(Node oldChild, Node newChild)
  {
    // Replace child
    if (this._name_ == oldChild)
    {
      setName((TTkIdentifier) newChild);
      return;
    }

    if (this._initialValue_ == oldChild)
    {
      // A newChild that is not a PConstant throws ClassCastException here, leaving both slots
      // unchanged.
      setInitialValue((PConstant) newChild);
      return;
    }

    throw new RuntimeException("Not a child.");
  }

  @Override
    public void recogniseType(IASTTypesRecogniser reco) {
      reco.isAUlintSimpleType(this);
    }
}
