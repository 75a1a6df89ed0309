/*
 * Abstract node holding an ordered list of PExpression children that is null, not empty, when it
 * has none. The three mutators differ in how they add, but each detaches incoming expressions from
 * any other parent and sets this node as their parent, so parent and list stay linked both ways.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public abstract class PSubscripts
    extends TextNode
{
  /**
   * Null whenever there are no expressions; getExprList returns this live list, not a copy.
   */
  LinkedList<PExpression> _exprList_ = null;

  public LinkedList<PExpression> getExprList()
  {
    return this._exprList_;
  }

  public void setExprList(List<PExpression> exprList)
  {
    if(this._exprList_ != null)
    {
      for(PExpression e : this._exprList_)
      {
        e.setParent(null);
      }
    }

    if(exprList == null || exprList.size() < 1)
    {
      this._exprList_ = null;
      return;
    }

    // The copy matters when the caller passes the list that getExprList returned: clearing the
    // field below would otherwise empty the argument as well.
    List<PExpression> copy = new LinkedList<PExpression>(exprList);
    if(this._exprList_ == null)
    {
      this._exprList_ = new LinkedList<PExpression>();
    }
    this._exprList_.clear();
    this._exprList_.addAll(copy);

    for (PExpression pExpr : this._exprList_)
    {
      // Old children had their parent reset to null above, so only nodes owned elsewhere are
      // removed from their previous parent.
      if(pExpr.parent() != null && pExpr.parent() != this)
      {
        pExpr.parent().removeChild(pExpr);
      }
      pExpr.setParent(this);
    }
  }

  public void addExprList(PExpression exprList)
  {
    if(this._exprList_ == null)
    {
      this._exprList_ = new LinkedList<PExpression>();
    }
    // Uses equals, so re-adding a present element does nothing; a null argument fails on parent().
    if(!this._exprList_.contains(exprList))
    {
      if(exprList.parent() != null)
      {
        exprList.parent().removeChild(exprList);
      }
      exprList.setParent(this);
      this._exprList_.add(exprList);
    }
  }

  public void addAllExprList(Collection<? extends PExpression> exprList)
  {
    if (exprList == null)
    {
      return;
    }
    if(this._exprList_ == null)
    {
      this._exprList_ = new LinkedList<PExpression>();
    }
    // No duplicate check here; the loop then reparents every element not already owned by this
    // node.
    this._exprList_.addAll(exprList);
    for(PExpression pExpr : this._exprList_)
    {
      if(pExpr.parent() != this)
      {
        if(pExpr.parent() != null)
        {
          pExpr.parent().removeChild(pExpr);
        }
        pExpr.setParent(this);
      }
    }
  }

}
