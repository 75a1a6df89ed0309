/*
 * Read-only view of a device's product data as text, covering firmware, hardware, build, serial
 * and order values and the product type.
 */
package com.dravera.pas.network.online.runtimeinterface.ledstates.util;

public interface IDeviceProductInfo {

	public String getFirmwareVersion();

	public String getFirmwareRevision();

	public String getHardwareVersion();

	public String getFirmwareUpdate();

	public String getBuildOption();

	public String getBuildHost();

	public String getSerialNo();

	public String getOrderNo();

	public String getProductType();

	public String getSubversionPath();

}
