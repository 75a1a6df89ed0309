/*
 * A token of kind 1004 carrying an identifier name, empty by default.
 */
package com.dravera.ssp.compiler.frontend2.parser;

import com.dravera.ssp.compiler.frontend2.ast.Token;

public class Identifier extends Token
{
  private String name;
  
  public Identifier()
  {
    super(1004);
    
    this.name = "";
  }
  
  /**
   * Copies only the line number and name; the kind is always reset to 1004, so Keyword sets its
   * own type afterwards.
   */
  public Identifier(Identifier original)
  {
    super(1004);
    
    setLineNo(original.getLineNo());
    setName(original.getName());
  }
  
  @Override
  public Identifier clone()
  {
    return new Identifier(this);
  }
  
  public void setName(final String name)
  {
    this.name = name;
  }
  
  public String getName()
  {
    return this.name;
  }
  
  @Override
  public String toString()
  {
    return "<identifier> " + this.name;
  }
}
