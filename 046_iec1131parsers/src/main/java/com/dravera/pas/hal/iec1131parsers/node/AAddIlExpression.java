/*
 * Syntax tree node for an instruction-list expression built from a first operation and an
 * operation list, both held in fields and setters inherited from PIlExpression. clone deep-copies
 * both children through cloneNode, apply dispatches to the Analysis visitor's case method, and
 * toString concatenates the two children's text. removeChild and replaceChild match a child by
 * reference, checking the first operation before the list, and throw RuntimeException when the
 * node is neither.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AAddIlExpression extends PIlExpression{
  public AAddIlExpression(){
    // Constructor
  }

  public AAddIlExpression(
          @SuppressWarnings("hiding") PIlOperation _firstOp_,
          @SuppressWarnings("hiding") PIlOperationList _ilOperationList_){
    // Constructor
    setFirstOp(_firstOp_);

    setIlOperationList(_ilOperationList_);

  }

  @Override
  public Object clone(){
    return new AAddIlExpression(
            cloneNode(this._firstOp_),
            cloneNode(this._ilOperationList_));
  }

  /**
   * Casts the switch to Analysis, so passing any other Switch implementation throws
   * ClassCastException.
   */
  @Override
  public void apply(Switch sw){
    ((Analysis)sw).caseAAddIlExpression(this);
  }

  @Override
  public String toString(){
    return ""
    + toString(this._firstOp_)
    + toString(this._ilOperationList_);
  }

  @Override
  void removeChild(Node child){
    // Remove child
    if(this._firstOp_ == child){
      this._firstOp_ = null;
      return;
    }

    if(this._ilOperationList_ == child){
      this._ilOperationList_ = null;
      return;
    }

    throw new RuntimeException("Not a child.");
  }

  @Override
  void replaceChild(Node oldChild, Node newChild){
    // Replace child
    if(this._firstOp_ == oldChild){
      setFirstOp((PIlOperation)newChild);
      return;
    }

    if(this._ilOperationList_ == oldChild){
      setIlOperationList((PIlOperationList)newChild);
      return;
    }

    throw new RuntimeException("Not a child.");
  }
}
