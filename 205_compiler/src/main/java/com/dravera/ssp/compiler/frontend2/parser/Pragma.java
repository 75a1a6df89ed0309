package com.dravera.ssp.compiler.frontend2.parser;

import com.dravera.ssp.compiler.frontend2.ast.Token;

public class Pragma extends Token
{
  private String name;
  private String value;
  
  public Pragma()
  {
    super(1006);
    
    this.value = "";
    this.name = "";
  }
  
  public Pragma(Pragma original)
  {
    // Inherited fields go through Token's copy constructor, then the same name and value strings
    // are taken over.
    super(original);
    this.name = original.getName();
    this.value = original.getValue();
  }
  
  public void setName(final String name)
  {
    this.name = name;
  }
  
  public String getName()
  {
    return this.name;
  }
  
  public void setValue(final String value)
  {
    this.value = value;
  }
  
  public String getValue()
  {
    return this.value;
  }
  
  @Override
  public String toString()
  {
    return "<pragma> " + this.name + ": " + this.value;
  }
}
