/*
 * Describes the Ethernet/IP capability to the device logic. It gives a fixed aspect id, a display
 * name read from the edit plugin's resource bundle, two marker type strings, whether a device
 * counts as configured, and the device's mutual-exclusivity data. Both device queries first look
 * up the EthipConfiguration on the device and treat a missing one as not configured or as no data.
 */
package com.dravera.pas.ethip.gui.provider;

import com.dravera.pas.device.logic.service.MutualExclusivityInfo;
import com.dravera.pas.device.logic.service.subdomain.ICapabilitySpecificInformation;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.ethip.custom.model.util.EthipDDFUtils;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.provider.EthipEditPlugin;

import org.eclipse.core.runtime.Platform;

public class EthipCapabilitySpecificInformation implements ICapabilitySpecificInformation
{

  @Override
  public int getAspectId()
  {
    // The same id 13 is passed to MutualExclusivityInfo below, so both must change together.
    return 13;
  }

  @Override
  public String getDisplayName()
  {
    return Platform.getResourceString(EthipEditPlugin.getPlugin().getBundle(), "%EthipNavigatorName");
  }

  @Override
  public String getDomainMaker()
  {
    return "ETHIP_MARKER";
  }



  @Override
  public boolean isConfigured(Device device)
  {
    EthipConfiguration ethConfig = DeviceServiceUtils.getConfigurationOnDevice(device, EthipConfiguration.class);
    // A device counts as configured only when it holds an EthipConfiguration, the model reports
    // that configuration as configured, and the device's order number and release cycle support
    // Ethernet/IP.
    if (ethConfig != null && EthipModelUtils.isEthipConfigured(ethConfig))
    {
      return EthipDDFUtils.deviceSupportsEthernetIP(device.getOrderNo(), device.getReleaseCycleNumber()) ? true : false;
    }

    return false;
  }

  @Override
  public MutualExclusivityInfo getMutualExclusivityInformation(Device device)
  {
    EthipConfiguration ethipConfig = DeviceServiceUtils.getConfigurationOnDevice(device, EthipConfiguration.class);
    if (ethipConfig != null)
    {
      /*
       * Getting the mutual exclusive list for the device's order number and release cycle
       */
      int[] myMutualExlusiveList = EthipDDFUtils.getMutExList(device.getOrderNo(), device.getReleaseCycleNumber());
      // The list comes from the device's order number and release cycle and is bundled with the
      // configuration under the same aspect id.
      return new MutualExclusivityInfo(13, myMutualExlusiveList, ethipConfig);
    }
    // Devices without an EthipConfiguration yield null rather than an empty info object.
    return null;
  }

  @Override
  public String getDomainSubTypeMarker()
  {
    return "com.dravera.pas.ethip.ui.ethipMutExProblemMarker";
  }


}
