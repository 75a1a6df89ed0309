/*
 * Copies the device's order number, as text, and its firmware release cycle number, narrowed to
 * int, when the object is built, so later reads never touch the device again.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider.util;

import com.dravera.pas.sspbuildsystem.model.PilzDevice;

public class DeviceInfoAccessor {

	private String orderNo;
	private int releaseCycleNumber;
	
	public DeviceInfoAccessor(PilzDevice dev){
		this.orderNo = String.valueOf(dev.getDeviceOrderNumber());
		this.releaseCycleNumber = (int)dev.getFirmwareInformation().getReleaseCycleNumber();
	}

	public String getOrderNo() {
		return orderNo;
	}

	public int getReleaseCycleNumber() {
		return releaseCycleNumber;
	}
	
}
