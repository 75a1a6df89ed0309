package com.dravera.pas.network.online.runtimeinterface.ledstates.util;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.runtimeinterface.ledstates.variwatch.LEDStatesVariableWatchProcess;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Holds the one LED states watch process of the online editor: the devices of the last scan.
 */
public class LedStatesProcessManager {

	private static final LedStatesProcessManager INSTANCE = new LedStatesProcessManager();

	private volatile LEDStatesVariableWatchProcess _current;

	private LedStatesProcessManager() {
	}

	public static LedStatesProcessManager instance() {
		return INSTANCE;
	}

	/**
	 * A new process for the devices, which becomes the current one; start() subscribes them all.
	 */
	public LEDStatesVariableWatchProcess createLEDVariableWatchProcess(List<NetworkOnlineDeviceEntry> devices) {
		return createLEDVariableWatchProcess(devices, null);
	}

	/**
	 * As {@link #createLEDVariableWatchProcess(List)}; the process first waits for the latch (the
	 * reconfiguration of the devices) before it subscribes.
	 */
	public LEDStatesVariableWatchProcess createLEDVariableWatchProcess(List<NetworkOnlineDeviceEntry> devices,
			CountDownLatch waitBeforeSubscribing) {
		_current = new LEDStatesVariableWatchProcess(devices, waitBeforeSubscribing);
		return _current;
	}

	/**
	 * @return the current process, or null when there is none
	 */
	public LEDStatesVariableWatchProcess getCurrentLEDVariWatchProcess() {
		return _current;
	}

	public void disposeLedProcessObject() {
		_current = null;
	}
}
