/*
 * Builds the status shown by the error dialogs: one child per device name, all with the given
 * severity, under a parent whose message is the reason text.
 */
package com.dravera.pas.network.online.networkmanager.bind2pool;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;

public class WriteDeviceKeyMessageUtil {
	public static MultiStatus createMultiStatus(List<String> devices, int statusCode, String reasonMessage) {

		// configure MultiStatus children
		List<Status> childStatuses = new ArrayList<Status>();
		for (String device : devices) {
			Status status = new Status(statusCode, "com.dravera.pas.network.online", device);
			childStatuses.add(status);
		}

		MultiStatus ms;
		// MultiStatus takes its severity from its children, so an empty device list yields an OK
		// status.
		ms = new MultiStatus("com.dravera.pas.network.online", statusCode,
							 childStatuses.toArray(new Status[0]),
							 reasonMessage,
							 null);

		return ms;
	}
}
