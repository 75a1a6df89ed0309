// Stand-in for the local runtime's UAI device information service (a controller these machines lack).
package com.dravera.pas.stubs.controller;

import org.json.JSONObject;

/**
 * The runtime's UAI device information service (service 8, message 1: run command, the keys of
 * DeviceInfoAccessMessages) that ControllerPeer answers: the root command of a device with its
 * project, an entity and a group with one reading command, and that command with a group of its
 * own, computed from the destination and command id sent.
 */
public class UAIPeer {

	/** the key that tells a run command from a variable control write, which has the same service number */
	static final String PARAM_COMMAND_ID = "para_commandId"; //$NON-NLS-1$

	/** @return the event answering the request, null to refuse it */
	JSONObject answer(int id, JSONObject sent) {
		if (id != 1) {
			return null;
		}
		String destination = sent.optString("para_destinationName"); //$NON-NLS-1$
		String result = "root".equals(sent.optString(PARAM_COMMAND_ID)) //$NON-NLS-1$
				? "<uaiDevice project=\"Prj_" + destination + "\">" //$NON-NLS-1$ //$NON-NLS-2$
						+ "<entity typeId=\"ssp.platform.entity::dsv\" processName=\"dsv\" logicalId=\"L1\" physicalId=\"P1\"/>" //$NON-NLS-1$
						+ "<group name=\"Versions\"><element name=\"Firmware\" value=\"1.2\"/>" //$NON-NLS-1$
						+ "<command name=\"Tasks\" id=\"T1\" entity=\"" + destination + "\" type=\"passive\"/></group></uaiDevice>" //$NON-NLS-1$ //$NON-NLS-2$
				: "<uaiDevice><group name=\"Task 1\"><element name=\"Cycle\" value=\"10\"/></group></uaiDevice>"; //$NON-NLS-1$
		return new JSONObject().put("para_resp_result", result); //$NON-NLS-1$
	}
}
