/*
 * Module with a settable root BaseExtensionModule, a Dimension and an int maximum width, each
 * exposed through a getter and setter pair.
 */
package com.dravera.pas.hwconfig.model;

/**
 *
 * RemoteExtensionModule.
 *
 */
public interface RemoteExtensionModule
  extends Module
{
  public BaseExtensionModule getRootModule();

  public void setRootModule(BaseExtensionModule rootModule);

  public Dimension getDimension();

  public void setDimension(Dimension dimension);

  public int getMaxWidth();

  public void setMaxWidth(int maxwidth);

}
