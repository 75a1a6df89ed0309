package com.dravera.pas.platform.headless;

/**
 * The listener of a command line run: failures are already printed, so it ignores them.
 */
public class NullTestFailIListener implements ITestFailIListener {

	public void handleTestFailed(String message) {
		// ignore
	}
}
