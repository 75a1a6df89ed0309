package com.dravera.pas.profisafe.runtime.buildprovider.util;

import com.dravera.pas.sspbuildsystem.model.PilzDevice;

/**
 * This class is only a container for certain device infos.
 *
 * This container holds the order number and the release cycle number of a certain device.
 * To get these values for a certain device this class is created with a {@link PilzDevice},
 * which contains the device information.
 */
public class DeviceInfoAccessor {

  private String orderNo;
  private int releaseCycleNumber;

  public DeviceInfoAccessor(PilzDevice device) {
    // Kept as text because the DDF lookups take the order number as a String.
    orderNo = String.valueOf(device.getDeviceOrderNumber());
    // Narrowed to int because every DDF lookup in ProfisafeDDFUtils takes the release cycle number
    // as an int.
    releaseCycleNumber = (int) device.getFirmwareInformation().getReleaseCycleNumber();
  }

  public String getOrderNo() {
    return orderNo;
  }

  public int getReleaseCycleNumber() {
    return releaseCycleNumber;
  }
}
