package com.dravera.pas.device.container.integration.utils;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.INetworkAdapterService;

import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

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

  /**
   * @return the editing domain of the active project
   */
  public static TransactionalEditingDomain getTransactionalEditingDomain()
  {
    return PlatformLogicPlugin.getProjectManager().getActivePasProject().getTransactionalEditingDomain();
  }

  /**
   * @return the workbench's operation history, through which the model commands run
   */
  public static IOperationHistory getWSOperationHistory()
  {
    return OperationHistoryFactory.getOperationHistory();
  }

  /**
   * @return the device of the project with the given name, or null
   */
  public static Device getDeviceFromIM(IPasProject pasProject, String deviceName)
  {
    for (Device device : DeviceModelUtils.getDevicesFromProject(pasProject.getModel()))
    {
      if (device.getName().equals(deviceName))
      {
        return device;
      }
    }
    return null;
  }
}
