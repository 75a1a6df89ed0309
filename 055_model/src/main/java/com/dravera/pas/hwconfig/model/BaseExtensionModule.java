/*
 * A module holding one read-write link to a remote extension module.
 */
package com.dravera.pas.hwconfig.model;

public interface BaseExtensionModule extends Module
{

  public RemoteExtensionModule getLink();

  public void setLink(RemoteExtensionModule value);
}
