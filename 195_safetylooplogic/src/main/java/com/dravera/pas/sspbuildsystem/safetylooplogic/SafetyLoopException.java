/*
 * Checked exception with a message, thrown by the reverse-build and comparison steps when a check
 * fails.
 */
package com.dravera.pas.sspbuildsystem.safetylooplogic;

public class SafetyLoopException extends Exception {

	public SafetyLoopException(String string) {
		super(string);
	}

}
