/*
 * A module holding one read-write link to a remote wireless module, in the same shape as the base
 * extension module's link.
 */
package com.dravera.pas.hwconfig.model;

public interface BaseWirelessModule extends Module
{
  RemoteWirelessModule getLink();

  void setLink(RemoteWirelessModule value);

}
