package com.dravera.pas.network.servers.logic.sntp;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISNTPConfiguration;
import com.dravera.pas.services.core.logic.interfaces.ISntpDevice;
import com.dravera.pas.services.core.logic.interfaces.ISntpDeviceService;

import java.util.List;

/**
 * The SNTP configuration of a project (the service of 189's ISNTPConfiguration point). The project
 * keeps the choice in its internal properties (the PROP_* keys); the project's SNTP devices
 * ({@link ISntpDeviceService}) carry their server and client roles, the server address and port.
 */
public class SNTPConfigurationService implements ISNTPConfiguration {

	/**
	 * The address that stands for "no server", as the project properties store it.
	 */
	private static final String DEFAULT_IP_ADDRESS = "0.0.0.0"; //$NON-NLS-1$

	/**
	 * The SNTP port.
	 */
	private static final int DEFAULT_PORT = 123;

	/**
	 * @return the SNTP capable devices of the project
	 */
	protected List<ISntpDevice> getSntpDevices(IPasProject project) {
		return PASServicePlugin.getPASService(ISntpDeviceService.class).getAllSntpDevices(project);
	}

	@Override
	public int getDefaultPortNumber() {
		return DEFAULT_PORT;
	}

	@Override
	public String getDefaultIPAddress() {
		return DEFAULT_IP_ADDRESS;
	}

	@Override
	public boolean hasExternalSNTPServer(IPasProject project) {
		return Boolean.parseBoolean(project.getInternalProperty(PROP_SNTP_HAS_EXTERNAL_SERVER));
	}

	@Override
	public boolean isSNTPEnabled(IPasProject project) {
		return Boolean.parseBoolean(project.getInternalProperty(PROP_SNTP_IS_ENABLED));
	}

	@Override
	public void setExcludePC(IPasProject project, boolean excludePC) {
		project.setInternalProperty(PROP_SNTP_PCS_EXCLUDED_AS_CLIENTS, String.valueOf(excludePC));
	}

	@Override
	public void setExcludePMI(IPasProject project, boolean excludePMI) {
		project.setInternalProperty(PROP_SNTP_PMIS_EXCLUDED_AS_CLIENTS, String.valueOf(excludePMI));
	}

	@Override
	public boolean isExcludePC(IPasProject project) {
		return Boolean.parseBoolean(project.getInternalProperty(PROP_SNTP_PCS_EXCLUDED_AS_CLIENTS));
	}

	@Override
	public boolean isExcludePMI(IPasProject project) {
		return Boolean.parseBoolean(project.getInternalProperty(PROP_SNTP_PMIS_EXCLUDED_AS_CLIENTS));
	}

	@Override
	public ISntpDevice getLocalSNTPServerDevice(IPasProject project) {
		for (ISntpDevice sntpDevice : getSntpDevices(project)) {
			if (sntpDevice.isSNTPServer()) {
				return sntpDevice;
			}
		}
		return null;
	}

	@Override
	public String getSNTPServerIPAddress(IPasProject project) {
		String ipAddress = project.getInternalProperty(PROP_SNTP_SERVER_IP);
		return (ipAddress == null || ipAddress.isEmpty()) ? DEFAULT_IP_ADDRESS : ipAddress;
	}

	/**
	 * @return the configured server port, or the default port when none is configured
	 */
	private int getSNTPPort(IPasProject project) {
		String port = project.getInternalProperty(PROP_SNTP_PORT);
		return (port == null || port.isEmpty()) ? DEFAULT_PORT : Integer.parseInt(port);
	}

	/**
	 * Every caller names the server device by its IP address.
	 */
	@Override
	public void setLocalSNTPServer(IPasProject project, String deviceIp) {
		setLocalSNTPServer(project, deviceIp, DEFAULT_PORT);
	}

	/**
	 * The device with this IP address becomes the server, every other device not excluded its
	 * client.
	 */
	@Override
	public void setLocalSNTPServer(IPasProject project, String deviceIp, int serverport) {
		for (ISntpDevice sntpDevice : getSntpDevices(project)) {
			boolean isServer = deviceIp.equals(sntpDevice.getDeviceIpAddress());
			configure(sntpDevice, isServer, !isServer && !isExcluded(project, sntpDevice), deviceIp, serverport);
		}
		storeProperties(project, true, false, deviceIp, serverport);
	}

	@Override
	public void setExternalSNTPServer(IPasProject project, String serverIp) {
		setExternalSNTPServer(project, serverIp, DEFAULT_PORT);
	}

	/**
	 * Every device not excluded becomes a client of the external server.
	 */
	@Override
	public void setExternalSNTPServer(IPasProject project, String serverIp, int port) {
		for (ISntpDevice sntpDevice : getSntpDevices(project)) {
			configure(sntpDevice, false, !isExcluded(project, sntpDevice), serverIp, port);
		}
		storeProperties(project, true, true, serverIp, port);
	}

	@Override
	public void disableSNTP(IPasProject project) {
		for (ISntpDevice sntpDevice : getSntpDevices(project)) {
			configure(sntpDevice, false, false, DEFAULT_IP_ADDRESS, DEFAULT_PORT);
		}
		storeProperties(project, false, false, DEFAULT_IP_ADDRESS, DEFAULT_PORT);
	}

	@Override
	public boolean isLocalIPAddress(IPasProject project, String ip) {
		return getDeviceWithIPAddress(project, ip) != null;
	}

	@Override
	public ISntpDevice getDeviceWithIPAddress(IPasProject project, String ip) {
		for (ISntpDevice sntpDevice : getSntpDevices(project)) {
			if (sntpDevice.getDeviceIpAddress() != null && sntpDevice.getDeviceIpAddress().equals(ip)) {
				return sntpDevice;
			}
		}
		return null;
	}

	/**
	 * Makes the device a client of the project's configured server.
	 */
	@Override
	public void setAsSNTPClient(IPasProject project, ISntpDevice clientDevice) {
		configure(clientDevice, false, true, getSNTPServerIPAddress(project), getSNTPPort(project));
	}

	/**
	 * Off or with an external server, every device is known; with a local server, the server
	 * address must be a device of the project.
	 */
	@Override
	public boolean isSNTPBuildValidated(IPasProject project) {
		if (!isSNTPEnabled(project) || hasExternalSNTPServer(project)) {
			return true;
		}
		return isLocalIPAddress(project, getSNTPServerIPAddress(project));
	}

	private boolean isExcluded(IPasProject project, ISntpDevice sntpDevice) {
		return (isExcludePC(project) && sntpDevice.isPC()) || (isExcludePMI(project) && sntpDevice.isPMI());
	}

	private static void configure(ISntpDevice sntpDevice, boolean server, boolean client, String serverIp, int port) {
		sntpDevice.setAsSNTPServer(server);
		sntpDevice.setAsSNTPClient(client);
		sntpDevice.setSNTPServerIP(serverIp);
		sntpDevice.setSNTPPort(port);
	}

	private static void storeProperties(IPasProject project, boolean enabled, boolean external, String ipAddress,
			int port) {
		project.setInternalProperty(PROP_SNTP_IS_ENABLED, String.valueOf(enabled));
		project.setInternalProperty(PROP_SNTP_HAS_EXTERNAL_SERVER, String.valueOf(external));
		project.setInternalProperty(PROP_SNTP_SERVER_IP, ipAddress);
		project.setInternalProperty(PROP_SNTP_PORT, String.valueOf(port));
	}
}
