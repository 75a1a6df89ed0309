/*
 * Holds the project details read from a device as strings that start empty: name, version, build
 * time, license state and three checksums. setLicenseState is the only setter that transforms its
 * input; the others store values as given.
 */
package com.dravera.pas.network.online.model;

public class ProjectInformation {

	private String _projectName = "";
	private String _projectVersion = "";
	private String _checksum = "";
	private String _buildTime = "";
	private String _licenseState = "";
	private String _checksumAppParams = "";
	private String _checksumWithoutAppParams = "";

	/**
	 * NetworkOnlineDeviceList.getNetworkProjectDevices compares this with IPasProject.getName() to
	 * group entries by project.
	 */
	public String getProjectName() {
		return _projectName;
	}

	public void setProjectName(String name) {
		_projectName = name;
	}

	public String getProjectVersion() {
		return _projectVersion;
	}

	public void setProjectVersion(String version) {
		_projectVersion = version;
	}

	public String getChecksum() {
		return _checksum;
	}

	public void setChecksum(String checksum) {
		_checksum = checksum;
	}

	public String getChecksumAppParams() {
		return _checksumAppParams;
	}

	public void setChecksumAppParams(String checksum) {
		_checksumAppParams = checksum;
	}

	public String getChecksumWithoutAppParams() {
		return _checksumWithoutAppParams;
	}

	public void setChecksumWithoutAppParams(String checksum) {
		_checksumWithoutAppParams = checksum;
	}

	public String getBuildTime() {
		return _buildTime;
	}

	public void setBuildTime(String buildTime) {
		_buildTime = buildTime;
	}

	public String getLicenseState() {
		return _licenseState;
	}

	public void setLicenseState(String licenseState) {
		// Turns the device value into a flag: exactly "1" becomes "TRUE", and anything else, such
		// as "0" or "true", becomes "FALSE". A null argument throws NullPointerException at
		// toString.
		_licenseState = licenseState.toString().equals("1") ? "TRUE" : "FALSE";

	}

}
