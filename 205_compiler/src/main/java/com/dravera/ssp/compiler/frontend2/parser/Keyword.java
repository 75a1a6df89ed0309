/*
 * An identifier token whose kind comes from a constructor argument or copied keyword instead of
 * staying 1004.
 */
package com.dravera.ssp.compiler.frontend2.parser;

public class Keyword extends Identifier
{
  public Keyword()
  {
  }
  
  public Keyword(int type)
  {
    setType(type);
  }
  
  public Keyword(Keyword keyword)
  {
    super(keyword);
    // Must follow super, which resets the kind to 1004.
    setType(keyword.getType());
  }
  
  @Override
  public Keyword clone()
  {
    return new Keyword(this);
  }
  
  @Override
  public String toString()
  {
    return "<keyword> " + getName();
  }
}
