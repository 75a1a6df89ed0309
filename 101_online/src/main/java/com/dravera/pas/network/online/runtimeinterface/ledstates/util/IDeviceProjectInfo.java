/*
 * Read-only text view of a device's project name, version, build time, checksum and licence state.
 */
package com.dravera.pas.network.online.runtimeinterface.ledstates.util;

public interface IDeviceProjectInfo {

	public String getLicenceState();

	public String getProjectName();

	public String getProjectBuildTime();

	public String getProjectVersion();

	public String getChecksumFS();

}
