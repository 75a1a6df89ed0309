package com.dravera.pas.network.online.runtimeinterface.ledstates.variwatch;

import com.dravera.pas.hal.debug.adapter.AdapterManager;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptionServer;
import com.dravera.pas.hal.debug.adapter.model.common.ADebugger;
import com.dravera.pas.hal.debug.adapter.model.watch.EntityType;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchRequest;
import com.dravera.pas.hal.debug.core.strategies.poll.AdaptivePollStrategy;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.runtimeinterface.ledstates.LedNamespaceConsts;
import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesManager;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * Watches the LED states, the project data and the product versions of the devices of the online
 * editor through the "PLC Debugger": one subscription a device, at the device manager of the device.
 */
public class LEDStatesVariableWatchProcess extends Thread {

	private static final int POLL_PERIOD = 1000;

	private static final String[] PROJECT_VALUES = { LedNamespaceConsts.PROJECT_NAME, LedNamespaceConsts.PROJECT_BUILD_TIME,
			LedNamespaceConsts.PROJECT_VERSION, LedNamespaceConsts.LICENCE_STATE, LedNamespaceConsts.CHECKSUM_FS,
			LedNamespaceConsts.CHECKSUM_FS_APP_PARAMS, LedNamespaceConsts.CHECKSUM_FS_WITHOUT_APP_PARAMS };

	/** the versions a firmware update reads (LedStatesManager) */
	private static final String[] PRODUCT_VALUES = { LedNamespaceConsts.HARDWARE_VERSION, LedNamespaceConsts.FIRMWARE_VERSION,
			LedNamespaceConsts.FIRMWARE_REVISION };

	private final List<NetworkOnlineDeviceEntry> _devices;
	private final CountDownLatch _waitBeforeSubscribing;

	private final Map<String, IVariableWatchSubscriptionServer> _servers = new ConcurrentHashMap<String, IVariableWatchSubscriptionServer>();
	/** the servers of the devices' ended watches, and those of them that getSubscriptionServerForDevice gave out */
	private final Map<String, IVariableWatchSubscriptionServer> _ended = new ConcurrentHashMap<String, IVariableWatchSubscriptionServer>();
	private final Map<String, IVariableWatchSubscriptionServer> _taken = new ConcurrentHashMap<String, IVariableWatchSubscriptionServer>();
	private final Map<String, LEDStatesVariableWatchSubscriber> _subscribers = new ConcurrentHashMap<String, LEDStatesVariableWatchSubscriber>();
	/** the devices of which only the diagnostic LED is watched */
	private final Map<String, Boolean> _diagOnly = new ConcurrentHashMap<String, Boolean>();
	/** the subscribers whose watch is ending */
	private final List<LEDStatesVariableWatchSubscriber> _unsubscribing = new java.util.concurrent.CopyOnWriteArrayList<LEDStatesVariableWatchSubscriber>();

	private IVariableWatchFeature _vwFeature;

	public LEDStatesVariableWatchProcess(List<NetworkOnlineDeviceEntry> devices, CountDownLatch waitBeforeSubscribing) {
		super("LED states variable watch"); //$NON-NLS-1$
		_devices = devices != null ? new ArrayList<NetworkOnlineDeviceEntry>(devices) : new ArrayList<NetworkOnlineDeviceEntry>();
		_waitBeforeSubscribing = waitBeforeSubscribing;
	}

	/**
	 * Subscribes every device of the process, after the reconfiguration it was given finished.
	 */
	@Override
	public void run() {
		try {
			if (_waitBeforeSubscribing != null) {
				_waitBeforeSubscribing.await();
			}
			for (NetworkOnlineDeviceEntry device : _devices) {
				subscribeForDevice(device.getDeviceName(), device.getDeviceOrderNumber(), device.getReleaseCycleNumber());
			}
		} catch (InterruptedException e) {
			// the editor closed or a new scan replaced this process
		}
	}

	private synchronized IVariableWatchFeature getFeature() {
		if (_vwFeature == null) {
			for (ADebugger debugger : AdapterManager.getRegisteredDebuggers()) {
				if (debugger != null && debugger.getName().equals("PLC Debugger") //$NON-NLS-1$
						&& debugger.isSupportedFeature(ADebugger.FeatureType.VariableWatchFeature)) {
					_vwFeature = debugger.getVariableWatchFeature();
					break;
				}
			}
		}
		return _vwFeature;
	}

	private NetworkOnlineDeviceEntry findDevice(String deviceName) {
		for (NetworkOnlineDeviceEntry device : _devices) {
			if (device.getDeviceName().equals(deviceName)) {
				return device;
			}
		}
		return null;
	}

	private static WatchRequest request(NetworkOnlineDeviceEntry device, String orderNumber, int releaseCycle, String variable) {
		WatchRequest request = new WatchRequest(LedNamespaceConsts.NAMESPACE_PREFIX + device.getDeviceName() + variable,
				device.getDeviceName(), orderNumber, false, EntityType.DEVICE_MANAGER);
		request.setReleaseCycleNumber(releaseCycle);
		return request;
	}

	private void subscribe(NetworkOnlineDeviceEntry device, List<WatchRequest> requests, boolean diagOnly) {
		IVariableWatchFeature feature = getFeature();
		if (feature == null) {
			return;
		}
		unsubscribeForDevice(device);
		LEDStatesVariableWatchSubscriber subscriber = new LEDStatesVariableWatchSubscriber(device, 0);
		IVariableWatchSubscriptionServer server = feature.addVariableWatchSubscriptioner(subscriber);
		if (server != null) {
			_servers.put(device.getDeviceName(), server);
			_subscribers.put(device.getDeviceName(), subscriber);
			_diagOnly.put(device.getDeviceName(), Boolean.valueOf(diagOnly));
			server.subscribeWatchList(requests, new AdaptivePollStrategy(POLL_PERIOD));
		}
	}

	/**
	 * Watches all LED states, the project data and the product versions of the device (one of this process's devices).
	 */
	public void subscribeForDevice(String deviceName, String orderNumber, int releaseCycleNumber) {
		NetworkOnlineDeviceEntry device = findDevice(deviceName);
		if (device == null) {
			return;
		}
		try {
			List<WatchRequest> requests = new ArrayList<WatchRequest>();
			for (String led : LedStatesManager.getLedNames()) {
				requests.add(request(device, orderNumber, releaseCycleNumber, LedNamespaceConsts.DEVICE_STATUS + led));
			}
			for (String value : PROJECT_VALUES) {
				requests.add(request(device, orderNumber, releaseCycleNumber, LedNamespaceConsts.DEVICE_PROJECT + value));
			}
			for (String value : PRODUCT_VALUES) {
				requests.add(request(device, orderNumber, releaseCycleNumber, LedNamespaceConsts.DEVICE_PRODUCT + value));
			}
			subscribe(device, requests, false);
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Watches only the diagnostic LED of the device, to see whether it answers.
	 */
	public void subscribeForDiagnosticState(NetworkOnlineDeviceEntry device) {
		try {
			List<WatchRequest> requests = new ArrayList<WatchRequest>();
			requests.add(request(device, device.getDeviceOrderNumber(), device.getReleaseCycleNumber(),
					LedNamespaceConsts.DEVICE_STATUS + LedNamespaceConsts.DIAG_STATE_LED));
			subscribe(device, requests, true);
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * @return the subscription server of the device; after its watch ended, the server of that watch,
	 *         through which DeviceOnlineUtils watches the restarting device's diagnostic LED until the
	 *         device is unsubscribed again; null when the device was not watched
	 */
	public IVariableWatchSubscriptionServer getSubscriptionServerForDevice(String deviceName) {
		IVariableWatchSubscriptionServer server = _servers.get(deviceName);
		if (server == null && _ended.containsKey(deviceName)) {
			_taken.put(deviceName, _ended.remove(deviceName));
		}
		return server != null ? server : _taken.get(deviceName);
	}

	public void unsubscribeForDevice(NetworkOnlineDeviceEntry device) {
		String deviceName = device.getDeviceName();
		IVariableWatchSubscriptionServer server = _servers.remove(deviceName);
		IVariableWatchSubscriptionServer taken = _taken.remove(deviceName);
		LEDStatesVariableWatchSubscriber subscriber = _subscribers.remove(deviceName);
		_diagOnly.remove(deviceName);
		if (server != null) {
			if (subscriber != null) {
				subscriber.setUnsubscriptionPending();
				_unsubscribing.add(subscriber);
			}
			server.unsubscribeWatchList();
			_ended.put(deviceName, server);
		}
		if (taken != null) {
			taken.unsubscribeWatchList();
		}
		LedStatesManager.instance().clear(deviceName);
	}

	public void unsubscribeAll() {
		for (NetworkOnlineDeviceEntry device : new ArrayList<NetworkOnlineDeviceEntry>(_devices)) {
			unsubscribeForDevice(device);
		}
	}

	/**
	 * @return whether a device is watched
	 */
	public boolean areVariWatchesActive() {
		for (LEDStatesVariableWatchSubscriber subscriber : _subscribers.values()) {
			if (subscriber.isWatching()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return whether the LED states of a device are watched, not only its diagnostic LED
	 */
	public boolean isVariableWatchActiveOtherThanDiag() {
		for (Map.Entry<String, LEDStatesVariableWatchSubscriber> entry : _subscribers.entrySet()) {
			if (entry.getValue().isWatching() && !Boolean.TRUE.equals(_diagOnly.get(entry.getKey()))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return whether the end of a device's watch is still awaited
	 */
	public boolean isUnsubscriptionPending() {
		for (LEDStatesVariableWatchSubscriber subscriber : _unsubscribing) {
			if (subscriber.isUnsubscriptionPending()) {
				return true;
			}
			// the watch ended: its server is released
			_unsubscribing.remove(subscriber);
			if (_vwFeature != null) {
				_vwFeature.removeVariableWatchSubscriptioner(subscriber);
			}
		}
		return false;
	}
}
