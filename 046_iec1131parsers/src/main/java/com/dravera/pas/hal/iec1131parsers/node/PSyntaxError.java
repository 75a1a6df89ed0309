/*
 * Abstract syntax-error node owning one identifier token as its code; setCode orphans any previous
 * token and detaches the new one from its old parent before adopting it.
 */
package com.dravera.pas.hal.iec1131parsers.node;

@SuppressWarnings("nls")
public abstract class PSyntaxError
    extends TextNode
{
  protected TTkIdentifier _code_;

  public TTkIdentifier getCode()
  {
    return this._code_;
  }

  public void setCode(TTkIdentifier node)
  {
    if(this._code_ != null)
    {
      this._code_.setParent(null);
    }
    if(node != null)
    {
      if(node.parent() != null)
      {
        node.parent().removeChild(node);
      }
      node.setParent(this);
    }
    this._code_ = node;
  }
}
