/*
 * Lists the device communications, as DeviceCommsInfo beans, that a given element uses.
 */
package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.services.core.logic.beans.info.DeviceCommsInfo;

import java.util.List;

public interface IDeviceCommsInfo {
   List<DeviceCommsInfo> getDeviceCommunicationsUsed(Object element);
}
