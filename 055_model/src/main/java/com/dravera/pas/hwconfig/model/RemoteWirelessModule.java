/*
 * Module in a chain of wireless modules: link and previousModule point to other
 * RemoteWirelessModule instances, while rootModule refers to a BaseWirelessModule. It also holds a
 * dimension, a maximum width and a cabinet comment; isOverSize has no setter.
 */
package com.dravera.pas.hwconfig.model;

/**
 *
 * RemoteWirelessModule.
 *
 */
public interface RemoteWirelessModule
  extends Module, IContainCabinetSize
{
  public RemoteWirelessModule getLink();

  public void setLink(RemoteWirelessModule link);

  public RemoteWirelessModule getPreviousModule();

  public void setPreviousModule(RemoteWirelessModule previousModule);

  public BaseWirelessModule getRootModule();

  public void setRootModule(BaseWirelessModule rootModule);

  public Dimension getDimension();

  public void setDimension(Dimension dimension);

  public int getMaxWidth();

  public void setMaxWidth(int maxwidth);

  public String getCabinetComment();

  public void setCabinetComment(String cabinetComment);

  public boolean isOverSize();

}
