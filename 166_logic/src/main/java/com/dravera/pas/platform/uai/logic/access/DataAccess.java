package com.dravera.pas.platform.uai.logic.access;

import com.dravera.pas.platform.uai.model.Group;

/**
 * What the UAI viewer reads: the device information and the diagnostic log, read from the devices
 * (online) or from exported files (offline).
 */
public interface DataAccess {

	/** @return the device information: one group a device */
	Group getDeviceInfo();

	/** @return true while the data is read from the devices */
	boolean isOnline();

	/** @return the diagnostic log: one group a log entry */
	Group getDiagLogInfo();

	/** Reads the diagnostic log again; @return true if it was read */
	boolean refreshDiagLogInfo();
}
