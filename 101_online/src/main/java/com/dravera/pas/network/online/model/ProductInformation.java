/*
 * Holds identification and build details read from one device as strings that start empty: vendor,
 * serial number, product type, role, firmware and hardware versions, build data, a device key and
 * a second serial number. It also tracks whether the device carries a backup, that backup's build
 * time as a long, and the backup's project name. No setter checks its input, so values are stored
 * as given.
 */
package com.dravera.pas.network.online.model;

public class ProductInformation {

	public static final String NO_BACKUP_DETAILS_ON_DEVICE = "---";

	/**
	 * Only the ordinals are used as values: UNKNOWN.ordinal() is 0 and gives _backupBuildTime its
	 * initial value, and NO_BACKUP.ordinal() is 1.
	 */
	public enum BackupBuildTimeState {
		UNKNOWN, NO_BACKUP
	}

	private String _vendorID = "";
	private String _serialNumber = "";
	private String _productType = "";
	private String _deviceRole = "";
	private String _firmwareVersion = "";
	private String _firmwareRevision = "";
	private String _hardwareVersion = "";
	private String _firmwareUpdate = "";
	private String _buildOption = "";
	private String _buildHost = "";
	private String _subVersionPath = "";
	private String _revisionNumber = "";
	private String _deviceKey = "";

	private String _pilzSDSerialNumber = "";

	/**
	 * hasBackupOnDevice(boolean) writes this flag and backupOnDeviceExists reads it.
	 */
	private boolean _containsBackup = false;
	/**
	 * Starts at 0 from UNKNOWN's ordinal, and setBackupBuildTime overwrites it with any long. A
	 * caller testing for the unset state therefore compares getBackupBuildTime() with
	 * BackupBuildTimeState.UNKNOWN.ordinal(), not with the enum constant.
	 */
	private long _backupBuildTime = BackupBuildTimeState.UNKNOWN.ordinal();
	/**
	 * Unlike the string fields above, this field has no initializer, so getBackupProjectName
	 * returns null until it is set.
	 */
	private String _backupProjectName;

	public String getVendorID() {
		return _vendorID;
	}

	public String getSerialNumber() {
		return _serialNumber;
	}

	public String getProductType() {
		return _productType;
	}

	public String getFirmwareVersion() {
		return _firmwareVersion;
	}

	public String getFirmwareRevision() {
		return _firmwareRevision;
	}

	public String getHardwareVersion() {
		return _hardwareVersion;
	}

	public String getFirmwareUpdate() {
		return _firmwareUpdate;
	}

	public String getBuildOption() {
		return _buildOption;
	}

	public String getBuildHost() {
		return _buildHost;
	}

	public String getSubVersionPath() {
		return _subVersionPath;
	}

	public String getDeviceRole() {
		return _deviceRole;
	}

	/**
	 * getDeviceRevisionNumber and setDeviceRevisionNumber read and write _revisionNumber.
	 */
	public String getDeviceRevisionNumber() {
		return _revisionNumber;
	}

	public String getDeviceKey() {
		return _deviceKey;
	}

	public void setVendorID(String vendorID) {
		this._vendorID = vendorID;
	}

	public void setSerialNumber(String serialNumber) {
		this._serialNumber = serialNumber;
	}

	public void setProductType(String productType) {
		this._productType = productType;
	}

	public void setFirmwareVersion(String firmwareVersion) {
		this._firmwareVersion = firmwareVersion;
	}

	public void setFirmwareRevision(String firmwareRevision) {
		this._firmwareRevision = firmwareRevision;
	}

	public void setHardwareVersion(String hardwareVersion) {
		this._hardwareVersion = hardwareVersion;
	}

	public void setFirmwareUpdate(String firmwareUpdate) {
		this._firmwareUpdate = firmwareUpdate;
	}

	public void setBuildOption(String buildOption) {
		this._buildOption = buildOption;
	}

	public void setBuildHost(String buildHost) {
		this._buildHost = buildHost;
	}

	public void setSubVersionPath(String subVersionPath) {
		this._subVersionPath = subVersionPath;
	}

	public void setDeviceRole(String deviceRole) {
		this._deviceRole = deviceRole;
	}

	public void setDeviceRevisionNumber(String revisionNumber) {
		this._revisionNumber = revisionNumber;
	}

	public void setDeviceKey(String deviceKey) {
		this._deviceKey = deviceKey;
	}

	public String getPilzSDSerialNumber() {
		return _pilzSDSerialNumber;
	}

	public void setPilzSDSerialNumber(String pilzSDSerialNumber) {
		this._pilzSDSerialNumber = pilzSDSerialNumber;
	}

	public boolean backupOnDeviceExists() {
		return _containsBackup;
	}

	public void hasBackupOnDevice(boolean result) {
		this._containsBackup = result;
	}

	public long getBackupBuildTime() {
		return _backupBuildTime;
	}

	public void setBackupBuildTime(long lastBuildTime) {
		this._backupBuildTime = lastBuildTime;
	}

	public String getBackupProjectName() {
		return _backupProjectName;
	}

	public void setBackupProjectName(String backupProjectName) {
		this._backupProjectName = backupProjectName;
	}

}
