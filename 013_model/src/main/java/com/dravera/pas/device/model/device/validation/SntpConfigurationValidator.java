package com.dravera.pas.device.model.device.validation;

/**
 * A sample validator interface for {@link com.dravera.pas.device.model.device.SntpConfiguration}.
 * This doesn't really do anything.
 */
public interface SntpConfigurationValidator {
	boolean validate();

	/**
	 * The enabled flags are ints, not booleans, so implementations must decide which values mean
	 * enabled.
	 */
	boolean validateSntpClientEnabled(int value);
	boolean validateSntpClientIpv4Address(String value);
	boolean validateSntpClientPort(int value);
	boolean validateSntpServerEnabled(int value);
}
