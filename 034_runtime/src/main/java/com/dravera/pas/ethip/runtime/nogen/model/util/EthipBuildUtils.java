/*
 * Answers EtherNet/IP questions about a PilzDevice by resolving it by device name in the active
 * project; every method first requires the device's engineering definition and returns false or
 * null without it.
 */
package com.dravera.pas.ethip.runtime.nogen.model.util;

import com.dravera.pas.ethip.custom.model.util.EthipDDFUtils;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

public class EthipBuildUtils
{
  
  /**
   * Holds static helpers only and is not meant to be instantiated.
   */
  private EthipBuildUtils()
  {
  }
  
  // A PilzDevice supports EthernetIP if it has an Engineering Definition
  // and its DDF data says so
  public static boolean pilzDeviceSupportsEthernetIP(PilzDevice pd)
  {
    if (!pd.isEngineeringDefinitionExists())
    {
      return false;
    }
    
    // Resolved through getDevice, so the support check uses the order number and release cycle of
    // the device found by name in the active project.
    ISSPDevice device = getDevice(pd);
    
    return EthipDDFUtils.deviceSupportsEthernetIP(device.getOrderNo(), device
        .getReleaseCycleNumber());
  }
  
  public static boolean deviceHasEthernetIP(PilzDevice pd)
  {
    if (!pd.isEngineeringDefinitionExists())
    {
      return false;
    }
    
    // Unlike pilzDeviceSupportsEthernetIP, which asks whether the device can do EtherNet/IP, this
    // checks whether an EtherNet/IP configuration exists for it.
    EthipConfiguration config = getEthipConfiguration(pd);
    
    if (config != null)
    {
      return true;
    }
    else
    {
      return false;
    }
  }
  
  // TODO: move to ISSPDevice
  public static ISSPDevice getDevice(PilzDevice pd)
  {
    if (!pd.isEngineeringDefinitionExists())
    {
      return null;
    }
    // The lookup uses the active project, which is not necessarily the project that owns pd.
    return EthipModelUtils.getDeviceByName(PlatformLogicPlugin.getProjectManager()
        .getActivePasProject(), pd.getDeviceName());
  }
  
  // TODO: move to ISSPDevice
  public static EthipConfiguration getEthipConfiguration(PilzDevice pd)
  {
    if (!pd.isEngineeringDefinitionExists())
    {
      return null;
    }
    
    final ISSPDevice device = getDevice(pd);
    return EthipModelUtils.getEthipConfiguration(device);
  }
  
}
