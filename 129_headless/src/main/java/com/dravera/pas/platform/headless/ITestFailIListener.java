package com.dravera.pas.platform.headless;

/**
 * Told of each failed headless test; the application reports failures through it instead of
 * throwing.
 */
public interface ITestFailIListener {

	/**
	 * @param message what failed
	 */
	void handleTestFailed(String message);
}
