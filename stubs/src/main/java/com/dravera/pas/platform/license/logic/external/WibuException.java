// Stand-in for WibuException, the error of the licence dongle runtime (CodeMeter) wrapper, whose runtime is not served on Maven Central.
package com.dravera.pas.platform.license.logic.external;

/**
 * An error of the licence dongle runtime.
 */
public class WibuException extends Exception {

	private static final long serialVersionUID = 1L;

	public WibuException(String message) {
		super(message);
	}
}
