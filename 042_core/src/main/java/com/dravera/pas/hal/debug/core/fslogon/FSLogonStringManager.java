package com.dravera.pas.hal.debug.core.fslogon;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the fail-safe legitimation string each gateway (hosting entity) answered with, so the
 * variable control and force servers ask the device only once.
 */
public class FSLogonStringManager {

	private static final FSLogonStringManager INSTANCE = new FSLogonStringManager();

	private final Map<String, String> _fsLogonStrings = new HashMap<String, String>();

	private FSLogonStringManager() {
	}

	public static FSLogonStringManager getInstance() {
		return INSTANCE;
	}

	/**
	 * @return the stored legitimation, or null when none is stored for this gateway
	 */
	public synchronized String getFSLogonString(String hostingEntityId) {
		return _fsLogonStrings.get(hostingEntityId);
	}

	public synchronized void addtoFSLogon(String hostingEntityId, String fsLegitimation) {
		_fsLogonStrings.put(hostingEntityId, fsLegitimation);
	}
}
