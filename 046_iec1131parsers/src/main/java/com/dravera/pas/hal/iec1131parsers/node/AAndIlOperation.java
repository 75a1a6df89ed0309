/*
 * Instruction-list operation node with one operand child, which is set only through setOperand so
 * parent links stay consistent. clone copies the operand with cloneNode, apply passes the node to
 * the Analysis visitor, and toString yields the operand's text.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AAndIlOperation extends PIlOperation{
  public AAndIlOperation(){
    // Constructor
  }

  public AAndIlOperation(
          @SuppressWarnings("hiding") POperand _operand_){
    // Constructor
    setOperand(_operand_);

  }

  @Override
  public Object clone(){
    return new AAndIlOperation(
            cloneNode(this.operand));
  }

  @Override
  public void apply(Switch sw){
    ((Analysis)sw).caseAAndIlOperation(this);
  }

  public POperand getOperand(){
    return this.operand;
  }

  /**
   * Clears the parent of the operand being replaced, then pulls the incoming node out of its old
   * parent before adopting it; a null argument simply empties the slot.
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
