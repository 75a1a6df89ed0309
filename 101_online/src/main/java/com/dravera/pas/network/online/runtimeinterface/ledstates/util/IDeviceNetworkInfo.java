/*
 * Read-only view of a device's network settings as text, so callers can read addresses, DHCP and
 * SNTP values without seeing how the data is stored.
 */
package com.dravera.pas.network.online.runtimeinterface.ledstates.util;

public interface IDeviceNetworkInfo {
	public String getSNTPUsage();

	public String getSNTPServerIP();

	public String getSNTPServerEnabled();

	public String getSNTPPort();

	public String getRealTimeClock();

	public String getDHCP();

	public String getMacAddress();

	public String getIPV4Address();

	public String getSubnetMaskV4();

	public String getGatewayV4();

	public String getDNS1V4();

	public String getDNS2V4();

	public String getSntpV4();

}
