/*
 * Receives variable-watch callbacks and copies each delivered value into a shared map, keyed by
 * the variable's fully qualified name. It counts down a latch once per value, so a waiting caller
 * knows how many values have arrived.
 */
package com.dravera.pas.network.firmware.internal.variwatch;

import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptioner;
import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class FirmwareVariableWatchSubscriber implements IVariableWatchSubscriptioner {

	private HashMap<String, AValue> _result;
	private CountDownLatch _latch;

	public FirmwareVariableWatchSubscriber(HashMap<String, AValue> result, CountDownLatch latch) {
		_result = result;
		_latch = latch;
	}
	@Override
	public void handleSubscribeResponse(DebugError subscriptionError, List<VariableError> varErrors) {
		
	}

	@Override
	public void handleUnsubscribeResponse(DebugError unsubscriptionError) {
		
	}

	@Override
	public void handleNewValues(WatchedValues values) {
		// Each callback starts a new thread, so handleNewValues returns at once and values may
		// land after it. Writes lock the map, so readers should lock it too.
		Thread t = new Thread() {
			public void run() {
				for (WatchedValue watchedVal : values.getValues()) {
					String fqVarName = watchedVal.getFullyQualifiedVariableName();
					AValue newValue = watchedVal.getValue();
					synchronized (_result) {
						_result.put(fqVarName, newValue);
					}
					_latch.countDown();
				}
			}
		};
		t.start();
	}
	
	/**
	 * A thread that has not yet counted down uses whichever latch this field holds at that moment.
	 */
	public void setLatch(CountDownLatch latch) {
		_latch = latch;
	}

}
