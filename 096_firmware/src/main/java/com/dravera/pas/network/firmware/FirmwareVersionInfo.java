/*
 * Carries the version data for one firmware image: the order numbers it applies to, a hardware
 * version range held as doubles, and a firmware version and revision held as longs. Values go in
 * through the setters and come back out through the getters. trace writes each value to the
 * plugin's debug log.
 */
package com.dravera.pas.network.firmware;

import java.util.ArrayList;

public class FirmwareVersionInfo {

	private ArrayList<Integer>	_orderNumbers		= null;
	private double				_minimumVersionHW	= 0;
	private double				_maximumVersionHW	= 0;
	private long				_versionFW			= 0;
	private long				_revisionFW			= 0;

	/**
	 * Keeps the caller's list itself rather than a copy, so later edits to that list show through
	 * getOrderNumbers.
	 */
	public void setOrderNumbers(ArrayList<Integer> _orderNumbers) {
		this._orderNumbers = _orderNumbers;
	}

	public void setMinimumHardwareVersion(double _minimumVersionHW) {
		this._minimumVersionHW = _minimumVersionHW;
	}

	public void setMaximumHardwareVersion(double _maximumVersionHW) {
		this._maximumVersionHW = _maximumVersionHW;
	}

	public void setFirmwareVersion(long _versionFW) {
		this._versionFW = _versionFW;
	}

	public void setFirmwareRevision(long _revisionFW) {
		this._revisionFW = _revisionFW;
	}

	public long getFirmwareVersion() {
		return _versionFW;
	}

	public ArrayList<Integer> getOrderNumbers() {
		return _orderNumbers;
	}

	public double getMinimumHardwareVersion() {
		return _minimumVersionHW;
	}

	public double getMaximumHardwareVersion() {
		return _maximumVersionHW;
	}

	public long getFirmwareRevision() {
		return _revisionFW;
	}

	/**
	 * setOrderNumbers must have been called with a non-null list first, because the loop
	 * dereferences it directly.
	 */
	public void trace() {
		for (Integer orderNumber : _orderNumbers) {
			Activator.getDefault().getLogger().debug("orderNumber = " + orderNumber);
		}
		Activator.getDefault().getLogger().debug("_minimumVersionHW = " + _minimumVersionHW);
		Activator.getDefault().getLogger().debug("_maximumVersionHW = " + _maximumVersionHW);
		Activator.getDefault().getLogger().debug("_versionFW = " + _versionFW);
		Activator.getDefault().getLogger().debug("_revisionFW = " + _revisionFW);
	}
}
