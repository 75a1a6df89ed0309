/*
 * Pairs a fully qualified variable name with the value to apply, held in an AJob's item map; the
 * fail-safe flag and device details go through the inherited BasePasDevice setters, and
 * AJob.isFailSafe reads that flag back from each item.
 */
package com.dravera.pas.hal.debug.adapter.model.common;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.services.core.model.services.BasePasDevice;

public class JobItem extends BasePasDevice {

	private String _fullyQualifiedVariableName;
	private AValue _value;

	public JobItem(String pFullyQualifiedVariableName, AValue pValue, String pDeviceName, String pDeviceType,
			boolean pFailsafe) {
		this._fullyQualifiedVariableName = pFullyQualifiedVariableName;
		this._value = pValue;
		this.setFailSafe(pFailsafe);
		this.setDeviceName(pDeviceName);
		this.setDeviceType(pDeviceType);
	}

	/**
	 * Sets no device name or type, unlike the other constructor.
	 */
	public JobItem(String pFullyQualifiedVariableName, AValue pValue, boolean pFailsafe) {
		this._fullyQualifiedVariableName = pFullyQualifiedVariableName;
		this._value = pValue;
		this.setFailSafe(pFailsafe);
	}

	public String getFullyQualifiedVariableName() {
		return _fullyQualifiedVariableName;
	}

	public AValue getValue() {
		return _value;
	}
}
