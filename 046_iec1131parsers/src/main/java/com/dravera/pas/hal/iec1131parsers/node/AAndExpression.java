/*
 * Binary expression node with left and right expression children. Both constructor arguments go
 * through setL and setR so parent links are set up; clone deep-copies both sides, apply dispatches
 * to Analysis, and toString joins the two sides' text with no separator. removeChild nulls the
 * matching side, while replaceChild routes the new node through the matching setter.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AAndExpression extends PExpression{
  public AAndExpression(){
    // Constructor
  }

  public AAndExpression(
          @SuppressWarnings("hiding") PExpression _l_,
          @SuppressWarnings("hiding") PExpression _r_){
    // Constructor
    setL(_l_);

    setR(_r_);

  }

  @Override
  public Object clone(){
    return new AAndExpression(
            cloneNode(this.l),
            cloneNode(this.r));
  }

  @Override
  public void apply(Switch sw){
    ((Analysis)sw).caseAAndExpression(this);
  }

  public PExpression getL(){
    return this.l;
  }

  /**
   * Unparents the old left child first, then removes the new node from its previous parent, so
   * moving a subtree in from elsewhere leaves no stale reference behind there.
   */
  public void setL(PExpression node){
    if(this.l != null){
      this.l.setParent(null);
    }

    if(node != null){
      if(node.parent() != null){
        node.parent().removeChild(node);
      }

      node.setParent(this);
    }

    this.l = node;
  }

  public PExpression getR(){
    return this.r;
  }

  /**
   * Same reparenting steps as setL, applied to the right side.
   */
  public void setR(PExpression node){
    if(this.r != null){
      this.r.setParent(null);
    }

    if(node != null){
      if(node.parent() != null){
        node.parent().removeChild(node);
      }

      node.setParent(this);
    }

    this.r = node;
  }

  private PExpression l;
  private PExpression r;

  @Override
  public String toString(){
    return ""
    + toString(this.l)
    + toString(this.r);
  }

  @Override
  void removeChild(Node child){
    // Remove child
    if(this.l == child){
      this.l = null;
      return;
    }

    if(this.r == child){
      this.r = null;
      return;
    }

    throw new RuntimeException("Not a child.");
  }

  @Override
  void replaceChild(Node oldChild, Node newChild){
    // Replace child
    if(this.l == oldChild){
      setL((PExpression)newChild);
      return;
    }

    if(this.r == oldChild){
      setR((PExpression)newChild);
      return;
    }

    throw new RuntimeException("Not a child.");
  }
}
