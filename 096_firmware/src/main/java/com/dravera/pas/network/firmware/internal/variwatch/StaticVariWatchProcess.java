/*
 * Reads a device's hardware version, firmware version and firmware revision through variable
 * watch, using fixed access information instead of watch requests. The constructor looks up the
 * debugger and registers a FirmwareVariableWatchSubscriber on the caller's map and latch. run or
 * subscribeUsingStaticAccessInformtion then hands a map from device-manager name to access
 * information straight to the server's response collector. Values reach the map and latch through
 * the subscriber, and unsubscribe ends the watch list.
 */
package com.dravera.pas.network.firmware.internal.variwatch;

import com.dravera.pas.hal.debug.adapter.AdapterManager;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptionServer;
import com.dravera.pas.hal.debug.adapter.model.common.ADebugger;
import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.core.gateway.GatewaysKeeper;
import com.dravera.pas.hal.debug.core.lns.AccessInformation;
import com.dravera.pas.hal.debug.core.strategies.poll.AdaptivePollStrategy;
import com.dravera.pas.hal.debug.variablewatch.VariableWatchServiceResponsesCollector;
import com.dravera.pas.hal.debug.variablewatch.VariableWatchSubscriptionServer;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

@SuppressWarnings("restriction")
public class StaticVariWatchProcess  implements IRunnableWithProgress {
	
	/**
	 * Each of these becomes the fourth element of the access-information list that
	 * createAccessInfo builds, one per property.
	 */
	private static final int HARDWARE_VERSION = 17;
	private static final int FIRMWARE_VERSION  = 18;
	private static final int FIRMWARE_REVISION  = 19;
	/**
	 * Passed to startSubscription together with the static access map.
	 */
	private static int DEFAULT_SUBSCRIPTION_WAITTIME = 5000;
	
	private String _deviceName;
	private FirmwareVariableWatchSubscriber _vwSubscriber;
    private IVariableWatchSubscriptionServer _server;
	private HashMap<String, AValue> _variCallResult;
	private CountDownLatch _latch;
    
	public StaticVariWatchProcess(String deviceName, HashMap<String, AValue> variCallResult, CountDownLatch latch) {
		_deviceName = deviceName;
		_variCallResult = variCallResult;
		_latch = latch;
		intitialise();
	}

	/**
	 * Unlike the other callers, this loop has no break, so each debugger named PLC Debugger with
	 * watch support gets a subscriber and the last one fills the fields. With no such debugger,
	 * _server stays null.
	 */
	private void intitialise() {
		List<ADebugger> debuggers = AdapterManager.getRegisteredDebuggers();
        for (ADebugger debugger : debuggers) {
            if (debugger != null && debugger.getName().equals("PLC Debugger")) {
                if (debugger.isSupportedFeature(ADebugger.FeatureType.VariableWatchFeature)) {
                	_vwSubscriber = new FirmwareVariableWatchSubscriber(_variCallResult, _latch);
                    IVariableWatchFeature _vwFeature = debugger.getVariableWatchFeature();
                    // The returned server is then cast to VariableWatchSubscriptionServer to set a
                    // poll strategy built with 5000, so any other server type throws
                    // ClassCastException from the constructor.
                    _server = _vwFeature.addVariableWatchSubscriptioner(_vwSubscriber);
                    ((VariableWatchSubscriptionServer) _server).setPollStrategy(new AdaptivePollStrategy(5000));
                }
            }
        }
	}
	
	public void unsubscribe() {
		// Needs the constructor to have found a debugger; while _server is null this throws
		// NullPointerException.
		_server.unsubscribeWatchList();
	}

	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		// monitor is dereferenced directly, so it must not be null.
		monitor.beginTask("Starting static variwatch.....", IProgressMonitor.UNKNOWN);
		subscribeUsingStaticAccessInformtion();
		monitor.done();
	}

	public void subscribeUsingStaticAccessInformtion() {
		try {
			// Any other server type, including null, makes this a no-op. Exceptions from building
			// the map or starting the subscription are logged and not rethrown.
			if (_server instanceof VariableWatchSubscriptionServer) {
				VariableWatchServiceResponsesCollector vwServiceRespCollector = ((VariableWatchSubscriptionServer) _server).getVariWatchServiceResponsesCollector();
				HashMap<String, List<AccessInformation>> staticAccessInfo = createStaticAccessInfoMap();
				vwServiceRespCollector.startSubscription(staticAccessInfo, DEFAULT_SUBSCRIPTION_WAITTIME);
			}
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
			PlatformCorePlugin.getLogger(StaticVariWatchProcess.class).error(ex.getMessage(), ex);
		}
	}
	
	private HashMap<String, List<AccessInformation>> createStaticAccessInfoMap() {
		HashMap<String, List<AccessInformation>> staticAccessInfoMap = new HashMap<String, List<AccessInformation>>();
		// For device plc1, the key joins DEVICE_MANAGER_PREFIX, plc1 and DEVICE_MANAGER_SUFFIX.
		// The three variable names below follow the same pattern as the watch requests in
		// FirmwareVariableWatchCall.
		String deviceMgrFqName = FirmwareNamespaceConsts.DEVICE_MANAGER_PREFIX + _deviceName + FirmwareNamespaceConsts.DEVICE_MANAGER_SUFFIX;
		// the gateway the collector asks GatewaysKeeper for, as subscribeWatchList adds it for a watch request
		GatewaysKeeper.addGateway(deviceMgrFqName, 10);
		List<AccessInformation> accessInfo = new ArrayList<AccessInformation>();
		String hwVersionNamespace = FirmwareNamespaceConsts.NAMESPACE_PREFIX + _deviceName + FirmwareNamespaceConsts.DEVICE_PRODUCT + FirmwareNamespaceConsts.HARDWARE_VERSION;
		String firmwareVersionNamespace = FirmwareNamespaceConsts.NAMESPACE_PREFIX + _deviceName + FirmwareNamespaceConsts.DEVICE_PRODUCT + FirmwareNamespaceConsts.FIRMWARE_VERSION;
		String firmwareRevisionNamespace = FirmwareNamespaceConsts.NAMESPACE_PREFIX + _deviceName + FirmwareNamespaceConsts.DEVICE_PRODUCT + FirmwareNamespaceConsts.FIRMWARE_REVISION;
		accessInfo.add(createAccessInfo(hwVersionNamespace, HARDWARE_VERSION));
		accessInfo.add(createAccessInfo(firmwareVersionNamespace, FIRMWARE_VERSION));
		accessInfo.add(createAccessInfo(firmwareRevisionNamespace, FIRMWARE_REVISION));
		// The map has one key with all three entries; it is rebuilt, and the gateway added again,
		// on each call.
		staticAccessInfoMap.put(deviceMgrFqName, accessInfo);
		return staticAccessInfoMap;
	}
	
	private AccessInformation createAccessInfo(String namespace, int accessInfoNo) {
		AccessInformation accessInfo = new AccessInformation(namespace);
		ArrayList<Integer> accessInfoData = new ArrayList<Integer>();
		// Each list is three zeros followed by the given number, so the hardware version gets [0,
		// 0, 0, 17].
		accessInfoData.add(0);
		accessInfoData.add(0);
		accessInfoData.add(0);
		accessInfoData.add(accessInfoNo);
		accessInfo.setAccessInformation(accessInfoData);
		return accessInfo;
	}
}
