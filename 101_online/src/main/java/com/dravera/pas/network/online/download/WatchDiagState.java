package com.dravera.pas.network.online.download;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesManager;
import com.dravera.pas.network.online.runtimeinterface.ledstates.variwatch.LEDStatesVariableWatchProcess;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IMessageProvider;

/**
 * Watches the diagnostic LED of the devices of a download through the LED states variable watch
 * and copies it into their online status. It is done when every device shows the RUN condition
 * (done status INFORMATION) or, once a timeout is set, when the timeout passed (done status
 * ERROR); finish stops the watch.
 */
public class WatchDiagState {

	private static final int POLL_MILLIS = 1000;

	private final List<DeviceOnlineStatus> _devices;
	private final LEDStatesVariableWatchProcess _process;
	private volatile boolean _done = false;
	private volatile boolean _finished = false;
	private volatile int _doneStatus = IMessageProvider.NONE;
	/** end of the wait in System.currentTimeMillis, 0 while no timeout is set */
	private volatile long _deadline = 0;

	public WatchDiagState(List<DeviceOnlineStatus> devices) {
		_devices = devices != null ? devices : new ArrayList<DeviceOnlineStatus>();
		_process = new LEDStatesVariableWatchProcess(new ArrayList<NetworkOnlineDeviceEntry>(_devices), null);
		Thread watcher = new Thread(new Runnable() {
			@Override
			public void run() {
				synchronized (WatchDiagState.this) {
					if (_finished) {
						return;
					}
					for (DeviceOnlineStatus device : _devices) {
						_process.subscribeForDiagnosticState(device);
					}
				}
				while (!_finished) {
					poll();
					try {
						Thread.sleep(POLL_MILLIS);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		}, "Download diagnostic state watch"); //$NON-NLS-1$
		watcher.setDaemon(true);
		watcher.start();
	}

	private void poll() {
		boolean allRunning = !_devices.isEmpty();
		for (DeviceOnlineStatus device : _devices) {
			int diagState = LedStatesManager.instance().getDiagnosticState(device.getDeviceName());
			device.setDiagState(diagState);
			allRunning &= diagState == DownloadStatusUtils.RUN_CONDITION_CODE;
		}
		if (!_done) {
			if (allRunning) {
				_doneStatus = IMessageProvider.INFORMATION;
				_done = true;
			} else if (_deadline > 0 && System.currentTimeMillis() >= _deadline) {
				signalTimeOut();
			}
		}
	}

	/**
	 * Starts waiting for the devices to reach the RUN condition, for the seconds given.
	 */
	public void setTimeOut(int seconds) {
		_deadline = System.currentTimeMillis() + seconds * 1000L;
	}

	/** The devices did not reach the RUN condition in time. */
	public void signalTimeOut() {
		if (!_done) {
			_doneStatus = IMessageProvider.ERROR;
			_done = true;
		}
	}

	/** Stops watching the diagnostic states. */
	public void finish() {
		_finished = true;
		synchronized (this) {
			_process.unsubscribeAll();
		}
		_done = true;
	}

	public boolean isDone() {
		return _done;
	}

	/**
	 * @return IMessageProvider.INFORMATION when all devices reached the RUN condition, ERROR on a
	 *         timeout, NONE otherwise
	 */
	public int getDoneStatus() {
		return _doneStatus;
	}
}
