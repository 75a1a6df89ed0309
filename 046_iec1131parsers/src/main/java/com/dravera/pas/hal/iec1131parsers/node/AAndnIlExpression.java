/*
 * Instruction-list expression node with a first operation and an operation list as children, both
 * kept in fields and setters inherited from PIlExpression. clone copies both children through
 * cloneNode, apply dispatches to the Analysis visitor, and toString concatenates their text.
 * removeChild and replaceChild look for the child by reference, first operation before list, and
 * throw RuntimeException when it matches neither.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AAndnIlExpression extends PIlExpression{
  public AAndnIlExpression(){
    // Constructor
  }

  public AAndnIlExpression(
          @SuppressWarnings("hiding") PIlOperation _firstOp_,
          @SuppressWarnings("hiding") PIlOperationList _ilOperationList_){
    // Constructor
    setFirstOp(_firstOp_);

    setIlOperationList(_ilOperationList_);

  }

  @Override
  public Object clone(){
    return new AAndnIlExpression(
            cloneNode(this._firstOp_),
            cloneNode(this._ilOperationList_));
  }

  /**
   * Casting to Analysis makes any other Switch implementation fail with ClassCastException.
   */
  @Override
  public void apply(Switch sw){
    ((Analysis)sw).caseAAndnIlExpression(this);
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
