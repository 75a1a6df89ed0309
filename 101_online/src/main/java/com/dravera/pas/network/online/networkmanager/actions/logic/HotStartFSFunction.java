/*
 * Hot-starts the safety (FS) resource on each given device that reports an active project, using
 * the FS gateway application id. It records one PLCResult per device it tried and returns
 * SUCCEEDED only if every attempt succeeded.
 */
package com.dravera.pas.network.online.networkmanager.actions.logic;

import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.platform.online.logic.PlcService;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the hot start functionality for the safety resource.
 */
public class HotStartFSFunction implements IPlcFunction {

  private String _functionName = Messages.hotStart_FS;
  /**
   * Appended to on every call to execute and never cleared, so one instance reused over several
   * runs keeps every earlier result.
   */
  private List<PLCResult> _plcResults = new ArrayList<>();

  @Override
  public PlcService.State execute(List<NetworkOnlineDeviceEntry> destinationDevices) {
    // Remains true for an empty list or when all devices are skipped, giving SUCCEEDED.
    boolean allSucceeded = true;

    for (NetworkOnlineDeviceEntry _device : destinationDevices) {
      String projectOnDevice = _device.getProjectInformation().getProjectName();

      // Devices with "NO_PROJECT_ACTIVE" or an empty project name are not started and get no
      // result entry.
      if (!projectOnDevice.equals("NO_PROJECT_ACTIVE") && projectOnDevice.length() != 0) {
        String destinationEntityName = SSPIDutil.getFsPlcGatewayDeviceApplicationDeviceApplicationId(projectOnDevice, _device.getDeviceName());

        // The same start call as the ST variant; only the FS application id passed in differs.
        PlcService.State plcFunctionResult = new PlcService().start(destinationEntityName);

        _plcResults.add(new PLCResult(plcFunctionResult, _device.getDeviceName(), "FS", "", _functionName, ""));
        // A failure does not stop the loop, so later devices are still started. For example,
        // SUCCEEDED then FAILED returns FAILED.
        if (plcFunctionResult != PlcService.State.SUCCEEDED) {
          allSucceeded = false;
        }
      }
    }
    if (allSucceeded) {
      return PlcService.State.SUCCEEDED;
    }
    return PlcService.State.FAILED;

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
