package com.dravera.pas.device.container.integration.utils;

import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.INetworkAdapterService;

public class DeviceIntegrationUtils
{
  // - Public API
  // -------------------------------------------------------------------

  /** Returns the IP address of the host system as reported by the network adapter service.
   * 
   * @return String The ip address of the host system.
   */
  public static String getHostIpAddress()
  {

    // The service is looked up by its interface class name on every call, so each call goes
    // through the service registry.
    INetworkAdapterService networkAdapterService = ((INetworkAdapterService) PASServicePlugin.getPASService(INetworkAdapterService.class.getName()));

    return networkAdapterService.getPASPCIPAddress();
  }
}
