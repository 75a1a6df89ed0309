package com.dravera.pas.network.online.runtimeinterface.scan;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * Base class for Scanner extensions; users create their scanners based on it.
 *
 */
public abstract class AScanner {

	private String _name;
	
	/**
	 * The method to implement the Scanning based on a given Countdown Latch
	 * 
	 * @param latch
	 * @return
	 */
	public abstract ArrayList<NetworkOnlineDeviceEntry> commenceScanning(final CountDownLatch latch);
	
	/**
	 * run() is called directly, not start(), so the sleep happens on the calling thread. The
	 * method returns only after ms milliseconds and a single countDown. If interrupted, the
	 * exception is logged and rethrown as a RuntimeException, and the latch is not counted down.
	 */
	protected void pauseLatch (final CountDownLatch latch, final int ms) {
		new Thread (new Runnable() {
			
			@Override
			public void run() {
				try {
					Thread.sleep(ms);
				} catch (InterruptedException e) {
					ExceptionLogger.logException(e);
					throw new RuntimeException(e);
				}
				latch.countDown();
			}
		}).run();
	}
	
	public String getName() {
		return _name;
	}

	public void setName(String _name) {
		this._name = _name;
	}
	
}
