/*
 * Hot-starts the standard (ST) resource on each given device that reports an active project, using
 * the ST gateway application id. It records one PLCResult per device it tried and returns FAILED
 * if any start did not succeed.
 */
package com.dravera.pas.network.online.networkmanager.actions.logic;

import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.platform.online.logic.PlcService;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the hot start functionality for the ST resource.
 */
public class HotStartSTFunction implements IPlcFunction {

  private String _functionName = Messages.hotStart_ST;
  /**
   * Never cleared between calls, so results from earlier runs of this instance stay in the list.
   */
  private List<PLCResult> _plcResults = new ArrayList<>();

  @Override
  public PlcService.State execute(List<NetworkOnlineDeviceEntry> destinationDevices) {

    // Starts as SUCCEEDED, so an empty list or one where every device is skipped returns
    // SUCCEEDED.
    PlcService.State overallResult = PlcService.State.SUCCEEDED;
    for (NetworkOnlineDeviceEntry _device : destinationDevices) {
      String projectOnDevice = _device.getProjectInformation().getProjectName();

      // Skips devices reporting "NO_PROJECT_ACTIVE" or an empty project name; they get no result
      // entry.
      if (!projectOnDevice.equals("NO_PROJECT_ACTIVE") && projectOnDevice.length() != 0) {
        String destinationEntityName = SSPIDutil.getStPlcGatewayDeviceApplicationDeviceApplicationId(projectOnDevice, _device.getDeviceName());

        PlcService.State plcFunctionResult = new PlcService().start(destinationEntityName);

        _plcResults.add(new PLCResult(plcFunctionResult, _device.getDeviceName(), "ST", "", _functionName, ""));
        if (plcFunctionResult != PlcService.State.SUCCEEDED) {
          // Switches the overall state to FAILED but keeps starting the remaining devices. For
          // example, FAILED, SUCCEEDED gives FAILED.
          overallResult = PlcService.State.FAILED;
        }
      }
    }

    return overallResult;
  }

  @Override
  public String getFunctionCall() {
    return _functionName;
  }

  @Override
  public List<PLCResult> getPlcResults() {
    return _plcResults;
  }

}
