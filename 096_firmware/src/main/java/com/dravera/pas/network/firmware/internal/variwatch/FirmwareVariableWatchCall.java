/*
 * Reads a device's hardware version, firmware version and firmware revision by subscribing to them
 * through the variable-watch feature of the first debugger named PLC Debugger. It then blocks
 * until values arrive or a timeout passes. run creates a FirmwareVariableWatchSubscriber that
 * writes each delivered value into the caller's map and counts down a latch of three. The caller
 * owns the map and calls unsubscribe afterwards to stop the watch and finish the monitor. The
 * getters return what run created, or null before run.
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
import com.dravera.pas.network.firmware.internal.resources.PluginTexts;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

public class FirmwareVariableWatchCall implements IRunnableWithProgress {

	/**
	 * Set by run only when a matching debugger with watch support returns a server; otherwise it
	 * stays null, and unsubscribe then skips the server call.
	 */
	private IVariableWatchSubscriptionServer _server;
    private FirmwareVariableWatchSubscriber _vwSubscriber;
    private String _deviceName;
    private HashMap<String, AValue> _result;
    private IProgressMonitor _monitor;

	public FirmwareVariableWatchCall(String deviceName, HashMap<String, AValue> result) {
		_deviceName = deviceName;
		_result = result;
	}
	
	public void unsubscribe() {
		if (_server != null) {
            _server.unsubscribeWatchList();
        }
		if (_monitor != null) {
			_monitor.done();
		}
	}
	
	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
        String PSSu_BOARD = "PSSu H PLC1 FS SN SD";
        // Three matches the three watch requests, but the subscriber counts down once per
        // delivered value, so repeated polls of one variable can also release the latch.
        CountDownLatch _latch = new CountDownLatch(3);
        try {
            if (monitor != null) {
            	_monitor = monitor;
            	_monitor.beginTask(PluginTexts.FirmwareUpdateManager_INFO_VersionCall, IProgressMonitor.UNKNOWN);
            }
            // A fixed three-second pause before the debugger list is read; an interrupt here is
            // rethrown below and skips the wait.
            TimeUnit.SECONDS.sleep(3);
            List<ADebugger> debuggers = AdapterManager.getRegisteredDebuggers();
            for (ADebugger debugger : debuggers) {
                if (debugger != null && debugger.getName().equals("PLC Debugger")) {
                    if (debugger.isSupportedFeature(ADebugger.FeatureType.VariableWatchFeature)) {
                    	_vwSubscriber = new FirmwareVariableWatchSubscriber(_result, _latch);
                    	
                        IVariableWatchFeature _vwFeature = debugger.getVariableWatchFeature();
                        _server = _vwFeature.addVariableWatchSubscriptioner(_vwSubscriber);
                        if (_server != null) {
                            List<WatchRequest> watchRequests = new ArrayList<WatchRequest>();
                            // Each name joins NAMESPACE_PREFIX, the device name, DEVICE_PRODUCT
                            // and the property. For device plc1 the name ends in plc1,
                            // DEVICE_PRODUCT and HardwareVersion.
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
        } catch (InterruptedException ex) {
            throw ex;
        } catch (Exception ex) {
        	ExceptionLogger.logException(ex);
            Activator.getDefault().getLogger().error(ex.getMessage(), ex);
            // A failure counts the latch down only once, so the await below still runs to its
            // timeout unless values arrive.
            _latch.countDown();
        }
        // Waits at most 15 seconds. On timeout the monitor is finished here; on success it stays
        // open until unsubscribe is called.
        boolean subscribeSuccessful = _latch.await(15, TimeUnit.SECONDS);
        if (!subscribeSuccessful && _monitor != null) {
        	_monitor.done();
        }
    }

	public FirmwareVariableWatchSubscriber getFirmwareVariwatchSubscriber() {
		return _vwSubscriber;
	}

	public IVariableWatchSubscriptionServer getVariwatchSubscriptionServer() {
		return _server;
	}

}
