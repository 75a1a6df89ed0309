package com.dravera.pas.network.servers.logic.sntp.interfaces;

import com.dravera.pas.services.core.logic.interfaces.ISntpDevice;

/**
 * The SNTP configuration of the current project: SNTP off, a device of the project as SNTP
 * server, or an external SNTP server. The server is named by its IP address.
 */
public interface ISNTPConfiguration {

	/**
	 * @return the address that stands for "no server"
	 */
	String getDefaultIPAddress();

	boolean isSNTPEnabled();

	boolean hasExternalSNTPServer();

	/**
	 * @return the configured server address, or the default address when none is configured
	 */
	String getSNTPServerIPAddress();

	/**
	 * @return the project device that is SNTP server, or null
	 */
	ISntpDevice getLocalSNTPServerDevice();

	/**
	 * @return the project device with this IP address, or null
	 */
	ISntpDevice getDeviceWithIPAddress(String ipAddress);

	/**
	 * Makes the project device with this IP address the SNTP server and every other device its
	 * client.
	 */
	void setLocalSNTPServer(String ipAddress);

	/**
	 * Makes every project device a client of the external SNTP server at this IP address.
	 */
	void setExternalSNTPServer(String ipAddress);

	/**
	 * Turns SNTP off on every project device.
	 */
	void disableSNTP();
}
