package com.dravera.pas.platform.uai.logic.access;

/**
 * Names used to address the UAI entities of the communication layer.
 */
public final class UAIConstants {

	/**
	 * The name under which this PC takes part in the communication: the origin of a network scan
	 * and the device part of the local diagnostic server's address ("...entity:myPC.myDsrv").
	 */
	public static final String myPC = "myPC"; //$NON-NLS-1$

	private UAIConstants() {
	}
}
