package com.dravera.pas.network.servers.logic.sntp;

import com.dravera.pas.network.servers.logic.sntp.interfaces.ISNTPConfiguration;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.interfaces.ISntpDevice;

import java.util.List;

/**
 * The SNTP configuration of the current project over its SNTP capable devices. The devices carry
 * their server and client roles; the project keeps the choice in its internal properties
 * (SNTP_ENABLED, EXTERNAL_SNTP_SERVER, SNTP_CLIENT_IPADDRESS).
 */
public class SNTPConfigurationManager implements ISNTPConfiguration {

	/**
	 * The address that stands for "no server", as the project properties store it.
	 */
	private static final String DEFAULT_IP_ADDRESS = "0.0.0.0"; //$NON-NLS-1$

	private final List<ISntpDevice> _sntpDevices;

	private final IPasProject _project;

	/**
	 * @param sntpDevices
	 *            the SNTP capable devices of the current project
	 */
	public SNTPConfigurationManager(List<ISntpDevice> sntpDevices) {
		_sntpDevices = sntpDevices;
		_project = PlatformLogicPlugin.getProjectManager().getCurrentPasProject();
	}

	@Override
	public String getDefaultIPAddress() {
		return DEFAULT_IP_ADDRESS;
	}

	@Override
	public boolean isSNTPEnabled() {
		return Boolean.parseBoolean(_project.getInternalProperty(
				com.dravera.pas.services.core.logic.interfaces.ISNTPConfiguration.PROP_SNTP_IS_ENABLED));
	}

	@Override
	public boolean hasExternalSNTPServer() {
		return Boolean.parseBoolean(_project.getInternalProperty(
				com.dravera.pas.services.core.logic.interfaces.ISNTPConfiguration.PROP_SNTP_HAS_EXTERNAL_SERVER));
	}

	@Override
	public String getSNTPServerIPAddress() {
		String ipAddress = _project.getInternalProperty(
				com.dravera.pas.services.core.logic.interfaces.ISNTPConfiguration.PROP_SNTP_SERVER_IP);
		return (ipAddress == null || ipAddress.isEmpty()) ? DEFAULT_IP_ADDRESS : ipAddress;
	}

	@Override
	public ISntpDevice getLocalSNTPServerDevice() {
		for (ISntpDevice sntpDevice : _sntpDevices) {
			if (sntpDevice.isSNTPServer()) {
				return sntpDevice;
			}
		}
		return null;
	}

	@Override
	public ISntpDevice getDeviceWithIPAddress(String ipAddress) {
		for (ISntpDevice sntpDevice : _sntpDevices) {
			if (sntpDevice.getDeviceIpAddress() != null && sntpDevice.getDeviceIpAddress().equals(ipAddress)) {
				return sntpDevice;
			}
		}
		return null;
	}

	@Override
	public void setLocalSNTPServer(String ipAddress) {
		ISntpDevice serverDevice = getDeviceWithIPAddress(ipAddress);
		for (ISntpDevice sntpDevice : _sntpDevices) {
			boolean isServer = sntpDevice == serverDevice;
			sntpDevice.setAsSNTPServer(isServer);
			sntpDevice.setAsSNTPClient(!isServer);
			sntpDevice.setSNTPServerIP(ipAddress);
		}
		storeProperties(true, false, ipAddress);
	}

	@Override
	public void setExternalSNTPServer(String ipAddress) {
		for (ISntpDevice sntpDevice : _sntpDevices) {
			sntpDevice.setAsSNTPServer(false);
			sntpDevice.setAsSNTPClient(true);
			sntpDevice.setSNTPServerIP(ipAddress);
		}
		storeProperties(true, true, ipAddress);
	}

	@Override
	public void disableSNTP() {
		for (ISntpDevice sntpDevice : _sntpDevices) {
			sntpDevice.setAsSNTPServer(false);
			sntpDevice.setAsSNTPClient(false);
		}
		storeProperties(false, false, DEFAULT_IP_ADDRESS);
	}

	private void storeProperties(boolean enabled, boolean external, String ipAddress) {
		_project.setInternalProperty(com.dravera.pas.services.core.logic.interfaces.ISNTPConfiguration.PROP_SNTP_IS_ENABLED,
				String.valueOf(enabled));
		_project.setInternalProperty(
				com.dravera.pas.services.core.logic.interfaces.ISNTPConfiguration.PROP_SNTP_HAS_EXTERNAL_SERVER,
				String.valueOf(external));
		_project.setInternalProperty(com.dravera.pas.services.core.logic.interfaces.ISNTPConfiguration.PROP_SNTP_SERVER_IP,
				ipAddress);
	}
}
