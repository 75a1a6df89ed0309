package com.dravera.pas.services.core.logic.interfaces;

/**
 * Null is accepted and checked as if it were the empty string.
 */
public interface IValidateDevice {

	/**
	 * returns true if the device name is valid
	 * default is allow only A-Za-z0-9
	 * null is valid and equivalent to the empty string
	 */
	public boolean isDeviceNameValid(String name);
	
}
