/*
 * Holds a function's name and two flags, user-defined and channel-A-only, through plain getters
 * and setters; the name starts empty and both flags false.
 */
package com.dravera.ssp.compiler.frontend2.parser;

public class FunctionData
{
  private String name = "";
  private boolean userDefined = false;
  private boolean channelAOnly = false; 
  
  public void setName(final String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return this.name;
  }

  public void setUserDefined(final boolean userDefined)
  {
    this.userDefined = userDefined;
  }

  public boolean isUserDefined()
  {
    return this.userDefined;
  }

  public void setChannelAOnly(final boolean channelAOnly)
  {
    this.channelAOnly = channelAOnly;
  }

  public boolean isChannelAOnly()
  {
    return this.channelAOnly;
  }
}
