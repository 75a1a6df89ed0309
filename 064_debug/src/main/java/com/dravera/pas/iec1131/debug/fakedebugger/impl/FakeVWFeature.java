package com.dravera.pas.iec1131.debug.fakedebugger.impl;

import com.dravera.pas.hal.debug.adapter.interfaces.features.control.IVariableControlFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.dpd.IDynamicProgramDisplayEventsListener;
import com.dravera.pas.hal.debug.adapter.interfaces.features.dpd.IDynamicProgramDisplayFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.force.IVariableForceFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptionServer;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptioner;
import com.dravera.pas.hal.debug.adapter.model.common.ADebugger;
import com.dravera.pas.hal.debug.adapter.model.dpd.ARegion;
import com.dravera.pas.hal.debug.adapter.model.dpd.TextRegion;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.iec1131parsers.node.Node;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Fake debugger supporting variable watch and DPD. The control and force getters return null.
 */
public class FakeVWFeature extends ADebugger 
	implements IVariableWatchFeature, IDynamicProgramDisplayFeature {

	private ConcurrentHashMap<IVariableWatchSubscriptioner, IVariableWatchSubscriptionServer> _subscriptionsMap;
	private ArrayList<IDynamicProgramDisplayEventsListener> _DPDListeners;
	private Map<String, PowerflowSession> _powerflowSessions;
	
	public FakeVWFeature () {
		_subscriptionsMap = new ConcurrentHashMap<IVariableWatchSubscriptioner, IVariableWatchSubscriptionServer>();
		
		_DPDListeners = new ArrayList<IDynamicProgramDisplayEventsListener>();
		_powerflowSessions = new HashMap<String, PowerflowSession>();
		
	}
	
	@Override
	public IVariableWatchSubscriptionServer addVariableWatchSubscriptioner(
			IVariableWatchSubscriptioner listener) {
		
		IVariableWatchSubscriptionServer server = new VariableWatchServer(listener);
		_subscriptionsMap.put(listener, server);
		
		return server;
	}

	@Override
	public void removeVariableWatchSubscriptioner(
			IVariableWatchSubscriptioner listener) {
		_subscriptionsMap.remove(listener);
		
	}

	@Override
	public IDynamicProgramDisplayFeature getDPDFeature() {
		return this;
	}

	/***
	 * First, we set the new viewport in the corresponding powerflow session, then we notify the DPD listeners by the new visible area.
	 */
	public void updateViewport(String toolHandle, ARegion viewport) {
		
		// A session must already be subscribed for this handle, otherwise get returns null and
		// this throws. The viewport must be a TextRegion or the cast fails.
		_powerflowSessions.get(toolHandle).setViewPort((TextRegion)viewport);
		
		// notify the DPD listeners by the new area.
		fireDPDViewportChanged(toolHandle);
		
	}

	@Override
	public void addDPDEventsListener(IDynamicProgramDisplayEventsListener listener) {
		// Adding the same listener twice makes it notified twice for every event.
		_DPDListeners.add(listener);
		
	}

	/***
	 * Notifies the DPD listeners with the current DPD data of the given tool handle.
	 */
	public void pullRefreshedDPDData(String toolHandle) {
		// A session must exist for the handle; this regenerates the values and sends them to every
		// listener.
		fireDPDData(toolHandle);
	}
	
	/***
	 * Services the registered DPD listeners the actual data.
	 */
	private void fireDPDData(String toolHandle){
		
		if (_DPDListeners != null) {
			for (IDynamicProgramDisplayEventsListener listener : _DPDListeners) {
				
				// service the registered listener the current map of powerflow values.
				listener.handleNewData("0", _powerflowSessions.get(toolHandle).getValues());
			}
		}
	}

	private void fireDPDSubscribed(String toolHandle, DebugError error){
		
		if (_DPDListeners != null) {
			for (IDynamicProgramDisplayEventsListener listener : _DPDListeners) {
				listener.handleSubscribeResponse(toolHandle, error);
			}
		}
	}
	
	private void fireDPDUnsubscribed(String toolHandle) {
		if (_DPDListeners != null
				&& _DPDListeners != null) {
			for (IDynamicProgramDisplayEventsListener listener : _DPDListeners) {
				listener.handleUnsubscribeResponse(toolHandle, null);
			}
		}		
	}

	private void fireDPDViewportChanged(String toolHandle) {
		if (_DPDListeners != null) {
			for (IDynamicProgramDisplayEventsListener listener : _DPDListeners) {
				listener.handleViewportChanged(toolHandle, null);
			}
		}
		
	}
	
	
	@Override
	/**
	 * this is responsible to generate a new Powerflow session and notifies the listeners about successful subscribing.
	 */
	public void subscribeDPD(String toolHandle, Node pouHead, List<String> instancePath,
			ARegion viewport) {
		
		// creates a new powerflow session
		PowerflowSession pfSession = new PowerflowSession(toolHandle, pouHead, (TextRegion) viewport);
		// put the created session in the map, keyed by the corresponding tool handle.
		_powerflowSessions.put(toolHandle, pfSession);	
		
		// notify the listeners that the new session is ready.
		fireDPDSubscribed(toolHandle, null);
		
	}

	
	@Override
	public void unsubscribeDPD(String toolHandle) {
		// Listeners are told of the unsubscribe with a null error even when no session existed for
		// the handle.
		_powerflowSessions.remove(toolHandle);
		fireDPDUnsubscribed(toolHandle);
	}

	@Override
	public boolean isSupportedFeature(FeatureType type) {
		switch (type) {
		case VariableWatchFeature: {
			return true;
		}
		case VariableControlFeature: {
			return false;
		}
		case DynamicProgramDisplayFeature: {
			return true;
		}
		default: {
			return false;
		}
		}
	}

	@Override
	public IVariableWatchFeature getVariableWatchFeature() {
		return this;
	}

	@Override
	public IVariableControlFeature getVariableControlFeature() {
		return null;
	}

	@Override
	public IVariableForceFeature getVariableForceFeature() {
		return null;
	}
}
