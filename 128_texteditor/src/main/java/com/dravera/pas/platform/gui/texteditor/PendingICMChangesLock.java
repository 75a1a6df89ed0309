package com.dravera.pas.platform.gui.texteditor;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.HashSet;

/**
 * Global object for synchronizing ICM changes.
 * Please note that all events that might trigger a change listener have to be
 * routed through this object.
 */
public class PendingICMChangesLock {

	/**
	 * One eagerly created instance; every caller shares the same pending set.
	 */
	private static PendingICMChangesLock _soleInstance = new PendingICMChangesLock();
	/**
	 * A set: announcing the same pID twice needs only one processed event to clear it.
	 */
	private HashSet<String> _pendingUpdates = new HashSet<String>();
	private static final long MAX_DELAY = 6000; //Do not wait longer than this amount of time

	/**
	 * Returns the only instance of this type 
	 * @return instance of this type
	 */
	public static PendingICMChangesLock get() {
		return _soleInstance;
	}

	/**
	 * This method can be called to announce that an open editor with the given
	 * pID will change its ICM at the next idle time.
	 * @param pID pID of the POU whose editor will change
	 */
	public synchronized void firePendingChangeEvent(String pID) {
		_pendingUpdates.add(pID);
	}

	/**
	 * This method can be used to wait for any pending changes. It will wait
	 * until all editors with a firePendingChangeEvent has finished processing
	 * it. However, it will wait for a maximum value of MAX_DELAY milliseconds.
	 */
	public synchronized void waitForAnyPendingChanges() {
		// The deadline counts from entry. wait releases the monitor, so the fire methods can run
		// while this thread waits.
		long currentTimeInMiliSecs = System.currentTimeMillis();
		while (!_pendingUpdates.isEmpty()) {
			try {
				long delay = System.currentTimeMillis() - currentTimeInMiliSecs;
				// The check runs only between waits of up to 2000 ms, so with no progress it
				// passes at 0, 2000, 4000 and 6000 ms and gives up at about 8000 ms, dropping all
				// pending pIDs.
				if (delay > MAX_DELAY) {
					_pendingUpdates = new HashSet<String>();
				}
				if (delay <= MAX_DELAY) wait(2000L);
				else return;
			} catch (InterruptedException e) {
				// After an interrupt the loop keeps waiting under the same deadline.
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
		}
	}

	/**
	 * This method can be used to notify this instance that a single editor
	 * has processed its pending changes. The editor has to be identified by
	 * its pID.
	 * @param pID pID of the editor that has processed its changes
	 */
	public synchronized void firePendingChangeProcessedEvent(String pID) {
		_pendingUpdates.remove(pID);
		notifyAll();
	}
}
