/*
 * Subscribes to a device's hardware version, firmware version and firmware revision through the
 * first debugger named PLC Debugger. It works like FirmwareVariableWatchCall but has no progress
 * monitor, pause or wait. The caller supplies both the result map and the latch that the
 * subscriber fills and counts down, and waits on that latch itself after doCall returns.
 * unsubscribe ends the watch list.
 */
package com.dravera.pas.network.firmware.internal.variwatch;

import com.dravera.pas.hal.debug.adapter.AdapterManager;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptionServer;
import com.dravera.pas.hal.debug.adapter.model.common.ADebugger;
import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.watch.EntityType;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchRequest;
import com.dravera.pas.hal.debug.core.strategies.poll.AdaptivePollStrategy;
import com.dravera.pas.network.firmware.Activator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class FirmwareVariableWatchCallNoRunnable {
	 /**
	  * Stays null until doCall finds a debugger with watch support and gets a server back;
	  * unsubscribe skips the call while it is null.
	  */
	 private IVariableWatchSubscriptionServer _server;
	 private String _deviceName;
	 private HashMap<String, AValue> _result;
	private CountDownLatch _latch;

	public FirmwareVariableWatchCallNoRunnable(String deviceName,
			HashMap<String, AValue> result, CountDownLatch latch) {
		_deviceName = deviceName;
		_result = result;
		_latch = latch;
	}
	
	public void unsubscribe() {
		if (_server != null) {
            _server.unsubscribeWatchList();
        }
	}
	
	/**
	 * Returns without throwing: any failure is only logged and leaves the latch untouched, so a
	 * caller awaiting the latch should use a timeout.
	 */
	public void doCall() throws InvocationTargetException, InterruptedException {
		String PSSu_BOARD = "";
        try {
            List<ADebugger> debuggers = AdapterManager.getRegisteredDebuggers();
            // The loop ends at the first PLC Debugger even if that debugger lacks the watch
            // feature, so a later one is never tried.
            for (ADebugger debugger : debuggers) {
                if (debugger != null && debugger.getName().equals("PLC Debugger")) {
                    if (debugger.isSupportedFeature(ADebugger.FeatureType.VariableWatchFeature)) {
                    	// The subscriber lives only in this local variable, so it cannot be
                    	// fetched or given a new latch later.
                    	FirmwareVariableWatchSubscriber vwSubscriber = new FirmwareVariableWatchSubscriber(_result, _latch);
                    	
                        IVariableWatchFeature _vwFeature = debugger.getVariableWatchFeature();
                        _server = _vwFeature.addVariableWatchSubscriptioner(vwSubscriber);
                        if (_server != null) {
                            List<WatchRequest> watchRequests = new ArrayList<WatchRequest>();
                            // These are the same three requests as in FirmwareVariableWatchCall
                            // except for the board argument PSSu_BOARD.
                            watchRequests.add(new WatchRequest(FirmwareNamespaceConsts.NAMESPACE_PREFIX + _deviceName + FirmwareNamespaceConsts.DEVICE_PRODUCT +  FirmwareNamespaceConsts.HARDWARE_VERSION, _deviceName, PSSu_BOARD, false, EntityType.DEVICE_MANAGER));
                            watchRequests.add(new WatchRequest(FirmwareNamespaceConsts.NAMESPACE_PREFIX + _deviceName + FirmwareNamespaceConsts.DEVICE_PRODUCT +  FirmwareNamespaceConsts.FIRMWARE_VERSION, _deviceName, PSSu_BOARD, false, EntityType.DEVICE_MANAGER));
                            watchRequests.add(new WatchRequest(FirmwareNamespaceConsts.NAMESPACE_PREFIX + _deviceName + FirmwareNamespaceConsts.DEVICE_PRODUCT +  FirmwareNamespaceConsts.FIRMWARE_REVISION, _deviceName, PSSu_BOARD, false, EntityType.DEVICE_MANAGER));
                            
                            _server.subscribeWatchList(watchRequests, new AdaptivePollStrategy(1000));
                        }
                    }
                    // only the first PLC debugger is used
                    break;
                }
            }
        } catch (Exception ex) {
        	ExceptionLogger.logException(ex);
            Activator.getDefault().getLogger().error(ex.getMessage(), ex);
        } 
    }
 }
