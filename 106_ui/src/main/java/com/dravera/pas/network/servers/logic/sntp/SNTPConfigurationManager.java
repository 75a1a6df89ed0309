/*
 * Binds the project-taking SNTP service methods to one project and one device list, so callers
 * pass neither; each no-argument method forwards to the inherited method with the stored project.
 */
package com.dravera.pas.network.servers.logic.sntp;

import com.dravera.pas.network.servers.logic.sntp.interfaces.ISNTPConfiguration;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.interfaces.ISntpDevice;

import java.util.List;

/**
 * The SNTP configuration of the current project over the SNTP capable devices given: the project
 * service {@link SNTPConfigurationService} on the current project.
 */
public class SNTPConfigurationManager extends SNTPConfigurationService implements ISNTPConfiguration {

	/**
	 * Returned by the getSntpDevices override, so every inherited loop over devices (server
	 * choice, clients, address lookups) uses this list instead of asking the device service.
	 */
	private final List<ISntpDevice> _sntpDevices;

	private final IPasProject _project;

	/**
	 * @param sntpDevices
	 *            the SNTP capable devices of the current project
	 */
	public SNTPConfigurationManager(List<ISntpDevice> sntpDevices) {
		_sntpDevices = sntpDevices;
		// Read once here, so a later switch of the current project is not seen by this object.
		_project = PlatformLogicPlugin.getProjectManager().getCurrentPasProject();
	}

	@Override
	protected List<ISntpDevice> getSntpDevices(IPasProject project) {
		return _sntpDevices;
	}

	@Override
	public boolean isSNTPEnabled() {
		return isSNTPEnabled(_project);
	}

	@Override
	public boolean hasExternalSNTPServer() {
		return hasExternalSNTPServer(_project);
	}

	@Override
	public String getSNTPServerIPAddress() {
		return getSNTPServerIPAddress(_project);
	}

	@Override
	public ISntpDevice getLocalSNTPServerDevice() {
		return getLocalSNTPServerDevice(_project);
	}

	@Override
	public ISntpDevice getDeviceWithIPAddress(String ipAddress) {
		return getDeviceWithIPAddress(_project, ipAddress);
	}

	@Override
	public void setLocalSNTPServer(String ipAddress) {
		setLocalSNTPServer(_project, ipAddress);
	}

	@Override
	public void setExternalSNTPServer(String ipAddress) {
		setExternalSNTPServer(_project, ipAddress);
	}

	@Override
	public void disableSNTP() {
		disableSNTP(_project);
	}
}
