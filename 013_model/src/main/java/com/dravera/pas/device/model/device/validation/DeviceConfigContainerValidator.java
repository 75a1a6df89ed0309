package com.dravera.pas.device.model.device.validation;

/**
 * A sample validator interface for {@link com.dravera.pas.device.model.device.DeviceConfigContainer}.
 * This doesn't really do anything.
 */
public interface DeviceConfigContainerValidator {
	/**
	 * Whole-object check; each implementation decides what counts as a valid container.
	 */
	boolean validate();
}
