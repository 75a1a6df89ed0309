package com.dravera.pas.platform.uai.logic.access;

import com.dravera.pas.platform.communication.service.RuntimeUtils;

/**
 * Names used to address the UAI entities of the communication layer.
 */
public final class UAIConstants {

	/**
	 * The name under which this PC takes part in the communication, the local device's name (older
	 * projects named it "myPC"): the origin of a network scan and the device part of the local
	 * diagnostic server's address ("...entity:&lt;local device&gt;.myDsrv").
	 */
	public static final String myPC = RuntimeUtils.getLocalDeviceName();

	private UAIConstants() {
	}
}
