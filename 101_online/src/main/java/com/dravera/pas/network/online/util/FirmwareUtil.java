/*
 * Decides, through the DDF service, whether a device accepts firmware updates. It also filters
 * scanned network devices down to those that are neither PMI devices nor PCs.
 */
package com.dravera.pas.network.online.util;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.ArrayList;
import java.util.List;

public class FirmwareUtil {

  /**
   * Returns true only when the device manager entity supports an update for this order number and
   * release number, and the order number is not a PMI device.
   */
  public static boolean isFirmwareUpdateSupported(String orderNumber, int deviceReleaseNumber) {
    IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
    if (ddfService.isFwUpdateSupportedByDeviceManagerEntity(orderNumber, deviceReleaseNumber)
        && !ddfService.isPMIDevice(orderNumber)) {
      return true;
    }
    return false;
  }

  /**
   * Builds a new list in input order and leaves the given list unchanged; an empty input yields an
   * empty list.
   */
  public static ArrayList<NetworkOnlineDeviceEntry> filterDevices(
      List<NetworkOnlineDeviceEntry> _scannedDevices) {
    IDDFService ddfService = PASServicePlugin.getPASService(
        IDDFService.class);
    ArrayList<NetworkOnlineDeviceEntry> _validDevices = new ArrayList<NetworkOnlineDeviceEntry>();
    for (NetworkOnlineDeviceEntry myDevice : _scannedDevices) {
      String orderNumber = myDevice.getDeviceOrderNumber();
      // skip PMI and PC devices
      if (!ddfService.isPMIDevice(orderNumber)
          && !ddfService.isPC(orderNumber)) {
        _validDevices.add(myDevice);
      }
    }
    return _validDevices;
  }
}
