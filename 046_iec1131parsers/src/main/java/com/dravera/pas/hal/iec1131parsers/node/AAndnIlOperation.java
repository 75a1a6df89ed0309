/*
 * Instruction-list operation node holding a single operand, always assigned through setOperand so
 * that parent links are kept in step. clone copies the operand with cloneNode, apply hands the
 * node to the Analysis visitor, and toString returns the operand's text.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AAndnIlOperation extends PIlOperation{
  public AAndnIlOperation(){
    // Constructor
  }

  public AAndnIlOperation(
          @SuppressWarnings("hiding") POperand _operand_){
    // Constructor
    setOperand(_operand_);

  }

  @Override
  public Object clone(){
    return new AAndnIlOperation(
            cloneNode(this.operand));
  }

  @Override
  public void apply(Switch sw){
    ((Analysis)sw).caseAAndnIlOperation(this);
  }

  public POperand getOperand(){
    return this.operand;
  }

  /**
   * Unparents the previous operand and removes the new one from any former parent before taking
   * it, so one node is never shared by two parents; null leaves the slot empty.
   */
  public void setOperand(POperand node){
    if(this.operand != null){
      this.operand.setParent(null);
    }

    if(node != null){
      if(node.parent() != null){
        node.parent().removeChild(node);
      }

      node.setParent(this);
    }

    this.operand = node;
  }

  private POperand operand;

  @Override
  public String toString(){
    return ""
    + toString(this.operand);
  }

  @Override
  void removeChild(Node child){
    // Remove child
    if(this.operand == child){
      this.operand = null;
      return;
    }

    throw new RuntimeException("Not a child.");
  }

  @Override
  void replaceChild(Node oldChild, Node newChild){
    // Replace child
    if(this.operand == oldChild){
      setOperand((POperand)newChild);
      return;
    }

    throw new RuntimeException("Not a child.");
  }
}
