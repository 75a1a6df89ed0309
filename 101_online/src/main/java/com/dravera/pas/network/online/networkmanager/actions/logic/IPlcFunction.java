package com.dravera.pas.network.online.networkmanager.actions.logic;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.platform.online.logic.PlcService;

import java.util.List;

/**
 * Execute read, write, reload and the other functions. The target is the network online tree.
 */
public interface IPlcFunction {

  /**
   * Execute the function on the given devices.
   */
  public PlcService.State execute(List<NetworkOnlineDeviceEntry> destinationDevices);

  /**
   * Get the result of the function per devices.
   */
  public List<PLCResult> getPlcResults();

  /**
   * Get the called function.
   */
  public String getFunctionCall();
}
