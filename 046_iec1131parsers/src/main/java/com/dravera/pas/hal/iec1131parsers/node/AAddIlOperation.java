/*
 * Syntax tree node for an instruction-list operation with a single operand child. The operand is
 * attached only through setOperand, which keeps parent links consistent; clone copies the operand
 * with cloneNode, apply hands the node to the Analysis visitor, and toString returns the operand's
 * text.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AAddIlOperation extends PIlOperation{
  public AAddIlOperation(){
    // Constructor
  }

  public AAddIlOperation(
          @SuppressWarnings("hiding") POperand _operand_){
    // Constructor
    setOperand(_operand_);

  }

  @Override
  public Object clone(){
    return new AAddIlOperation(
            cloneNode(this.operand));
  }

  @Override
  public void apply(Switch sw){
    ((Analysis)sw).caseAAddIlOperation(this);
  }

  public POperand getOperand(){
    return this.operand;
  }

  /**
   * Detaches the current operand, then unhooks the new node from any former parent before adopting
   * it, so a node never sits under two parents; passing null just clears the slot.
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
