/*
 * Module holding one settable link to a RouterLinkModule.
 */
package com.dravera.pas.hwconfig.model;

/**
 *
 * RouterModule.
 *
 */
public interface RouterModule
  extends Module
{
  public RouterLinkModule getLink();

  public void setLink(RouterLinkModule link);

}
