/*
 * Router-side counterpart of the wireless chain: link and previousModule reference other
 * RouterLinkModule instances and rootModule a RouterModule. It also holds a dimension, a maximum
 * width, a cabinet comment and an oversize flag without a setter.
 */
package com.dravera.pas.hwconfig.model;

/**
 *
 * RouterLinkModule.
 *
 */
public interface RouterLinkModule
  extends Module, IContainCabinetSize
{
  public RouterLinkModule getLink();

  public void setLink(RouterLinkModule link);

  public RouterLinkModule getPreviousModule();

  public void setPreviousModule(RouterLinkModule previousModule);

  public RouterModule getRootModule();

  public void setRootModule(RouterModule rootModule);

  public Dimension getDimension();

  public void setDimension(Dimension dimension);

  public int getMaxWidth();

  public void setMaxWidth(int maxwidth);

  public String getCabinetComment();

  public void setCabinetComment(String cabinetComment);

  public boolean isOverSize();

}
