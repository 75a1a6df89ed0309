/*
 * Polls a device until its Diag LED status becomes readable or a timeout passes. The calling
 * thread starts a DeviceQueryThread, waits on a latch for at most the timeout and then joins it.
 * Each pass of the thread subscribes for the diagnostic state through the current LED
 * variable-watch process, sleeps and checks the device's Diag status. Afterwards the caller
 * unsubscribes the device and returns the flag the thread left.
 */
package com.dravera.pas.network.online.runtimeinterface.util;

import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptionServer;
import com.dravera.pas.hal.debug.core.lns.AccessInformation;
import com.dravera.pas.hal.debug.variablewatch.VariableWatchServiceResponsesCollector;
import com.dravera.pas.hal.debug.variablewatch.VariableWatchSubscriptionServer;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesProcessManager;
import com.dravera.pas.network.online.runtimeinterface.ledstates.variwatch.LEDStatesVariableWatchProcess;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

public class DeviceOnlineUtils {
	private static final int DIAG_STATIC_ACCESS_INFO = 0x00;
	/**
	 * Used as the subscription wait passed to the collector and, plus one second, as the sleep
	 * between passes, so each pass takes about 6 seconds.
	 */
	private static final int DEFAULT_SUBSCRIPTION_WAITTIME = 5000;
	public static final int DEFAULT_REBOOT_STARTING_WAITTIME = 10000;		//ms

	private static DeviceOnlineUtils _instance;
	/**
	 * Set only by the overload taking vwStatically and read by the query thread; the value
	 * persists, so the two-argument overload reuses whatever the last three-argument call set.
	 */
	private boolean _vwSubscribeStatically = false;
	private static Logger logger = null;

	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(DeviceOnlineUtils.class);
		}
		return logger;
	}

	public static DeviceOnlineUtils instance() {
		if (_instance == null) {
			_instance = new DeviceOnlineUtils();
		}
		return _instance;
	}

	public boolean waitForDeviceToComeOnline(NetworkOnlineDeviceEntry device, int timeoutInSeconds, boolean vwStatically) {
		_vwSubscribeStatically = vwStatically;
		return waitForDeviceToComeOnline(device, timeoutInSeconds);
	}

	public boolean waitForDeviceToComeOnline(NetworkOnlineDeviceEntry device, int timeoutInSeconds) {
		return waitForDeviceToComeOnline(device, timeoutInSeconds, -1);
	}

	/**
	 * Returns true only if some pass read a Diag status of 0 or more. Because join waits for the
	 * whole thread, a 10 second timeout with 6 second passes can return after about 12 seconds:
	 * passes start at 0 s and 6 s, both under 10 s.
	 */
	private boolean waitForDeviceToComeOnline(NetworkOnlineDeviceEntry device, int timeoutInSeconds, int diagnosticState) {

		//Start thread to query Diag state in background
		CountDownLatch threadFinishedLatch = new CountDownLatch(1);

		DeviceQueryThread deviceQueryThread = new DeviceQueryThread(device, timeoutInSeconds, threadFinishedLatch, diagnosticState);

		deviceQueryThread.start();

		try {
			// Returns after the thread finishes or after the timeout, whichever comes first. If the
			// timeout ends first, the caller then waits for the running pass to end so that a late
			// success is seen.
			threadFinishedLatch.await(timeoutInSeconds, TimeUnit.SECONDS);
			deviceQueryThread.join();
		} catch (InterruptedException inex) {
			ExceptionLogger.logException(inex);
			PlatformCorePlugin.getLogger(DeviceOnlineUtils.class).error(inex.getMessage(), inex);
		}

		// Unsubscribes once the query thread has stopped, or at once if the wait was interrupted.
		LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess().unsubscribeForDevice(device);

		//If thread found device contactable return true
		return deviceQueryThread.isDeviceContactable();

	}

	/**
	 * Runs the polling loop on its own thread; the volatile flag lets the caller read the result
	 * written in run.
	 */
	private class DeviceQueryThread extends Thread {

		private NetworkOnlineDeviceEntry _device;
		private int _timeoutInSeconds;
		private CountDownLatch _threadFinishedLatch;
		private volatile boolean _isContactable;
		private final int _diagnosticState;
		private LEDStatesVariableWatchProcess _vwProcess;

		public DeviceQueryThread(final NetworkOnlineDeviceEntry device, final int timeoutInSeconds, final CountDownLatch countDownLatch, final int diagnosticState) {
			_device = device;
			_timeoutInSeconds = timeoutInSeconds;
			_threadFinishedLatch = countDownLatch;
			_isContactable = false;
			_diagnosticState = diagnosticState;
		}

		@Override
		public void run() {
			long startTime = System.currentTimeMillis();
			_vwProcess = LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess();
			// The loop stops once a pass finds the device reachable or the elapsed time reaches
			// the timeout; with a timeout of 0 no pass runs and the result stays false.
			while ( !_isContactable && ((System.currentTimeMillis() - startTime) < (_timeoutInSeconds * 1000))) {
				// Static mode subscribes only when the device's server is a
				// VariableWatchSubscriptionServer; otherwise the pass just sleeps and rechecks the
				// status.
				if(_vwSubscribeStatically){
					IVariableWatchSubscriptionServer subscriptionServer = _vwProcess.getSubscriptionServerForDevice(_device.getDeviceName());
					
					
					if(subscriptionServer instanceof VariableWatchSubscriptionServer){
						VariableWatchServiceResponsesCollector vwServiceRespCollector = ((VariableWatchSubscriptionServer) subscriptionServer).getVariWatchServiceResponsesCollector();
						HashMap<String, List<AccessInformation>> staticAccessInfo = createStaticAccessInfoMapForDiag(_device.getDeviceName());
						vwServiceRespCollector.startSubscription(staticAccessInfo, DEFAULT_SUBSCRIPTION_WAITTIME);;
					}					
				}else{
					_vwProcess.subscribeForDiagnosticState(_device);
				}
				try {
					Thread.sleep(DEFAULT_SUBSCRIPTION_WAITTIME + 1000);
				} catch (Exception ex) {
					ExceptionLogger.logException(ex);
					PlatformCorePlugin.getLogger(DeviceQueryThread.class).error(ex.getMessage(), ex);
				}

				// Any negative Diag value keeps the loop polling.
				_isContactable = (_device.getLEDStatus("Diag") >= 0);

			}
			// Counting down wakes the caller's await early when the device is found before the
			// timeout.
			_threadFinishedLatch.countDown();
		}

		public boolean isDeviceContactable() {
			return _isContactable;
		}

	}
	/**
	 * Builds a map from the device manager's name to one access entry for the device's Diag
	 * variable; for device "d1" the key is "pss4000.net::d1.dm" and the namespace
	 * "pss4000.net.d1.Device.State.Diag".
	 */
	private HashMap<String, List<AccessInformation>> createStaticAccessInfoMapForDiag(String deviceName) {

		HashMap<String, List<AccessInformation>> staticAccessInfoMap = new HashMap<String, List<AccessInformation>>();
		String deviceMgrFqName = "pss4000.net::" + deviceName + ".dm";

		ArrayList<AccessInformation> accessInfo = new ArrayList<AccessInformation>();

		String hwVersionNamespace = "pss4000.net." + deviceName + ".Device.State." + "Diag";
		accessInfo.add(createAccessInfo(hwVersionNamespace, DIAG_STATIC_ACCESS_INFO));

		staticAccessInfoMap.put(deviceMgrFqName, accessInfo);
		return staticAccessInfoMap;
	}
	/**
	 * The access data is three zeros followed by accessInfoNo, so for DIAG_STATIC_ACCESS_INFO it
	 * is [0, 0, 0, 0].
	 */
	private AccessInformation createAccessInfo(String namespace, int accessInfoNo) {
		AccessInformation accessInfo = new AccessInformation(namespace);
		ArrayList<Integer> accessInfoData = new ArrayList<Integer>();
		accessInfoData.add(new Integer(0));
		accessInfoData.add(new Integer(0));
		accessInfoData.add(new Integer(0));
		accessInfoData.add(new Integer(accessInfoNo));
		accessInfo.setAccessInformation(accessInfoData);
		return accessInfo;
	}
}
