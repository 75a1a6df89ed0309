/*
 * Represents one device found online by extending BasePasDevice with the product, project and
 * network details read from it, its LED states, blink, communication and subnet flags, and its
 * listener registries. Listeners are registered per parameter ID and are also kept in one flat
 * set, but notifying a parameter ID reaches only the listeners registered under that ID. The three
 * information objects are created with the entry and returned by reference, so callers update them
 * in place. Variable watch requests go to a VariableWatchProcessing instance that holds a
 * reference back to this entry.
 */
package com.dravera.pas.network.online.model;

import com.dravera.pas.network.online.networkmanager.INetworkDeviceStatusListener;
import com.dravera.pas.services.core.model.services.BasePasDevice;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class NetworkOnlineDeviceEntry extends BasePasDevice {
	
	private CopyOnWriteArraySet<INetworkDeviceStatusListener> _listeners = new CopyOnWriteArraySet<INetworkDeviceStatusListener>();	
	public static final int PC_SERIAL_NO=0;
	private ConcurrentMap<String, CopyOnWriteArraySet<INetworkDeviceStatusListener>> _specificListeners = new ConcurrentHashMap<String, CopyOnWriteArraySet<INetworkDeviceStatusListener>>();
	/**
	 * getAllLEDStatus returns this map itself. clearLEDStates replaces it with a new map, so a
	 * reference obtained earlier keeps the old entries and no longer affects this entry.
	 */
	private Map<String, Integer> _ledStatus = new HashMap<String, Integer>();
	private boolean _isBlinking = false;
	
	private boolean _commicationConfigured = false;
	
	private ProductInformation	 _productInformation = new ProductInformation();
	private ProjectInformation   _projectInformation = new ProjectInformation();
	private NetworkInformation   _networkInformation = new NetworkInformation();
	/**
	 * Receives this entry during field initialisation, and both setVariableWatchParameter
	 * overloads forward to it.
	 */
	private VariableWatchProcessing _variableWatchProcessing = new VariableWatchProcessing(this);
	private boolean _isOnDifferentSubnet;
	
	/**
	 * Adds the listener to the set for parameterID, creating that set on first use, and also adds
	 * it to the flat _listeners set. Because these are sets, registering the same listener twice
	 * under one ID adds it only once.
	 */
	public void addListener(String parameterID,
			INetworkDeviceStatusListener listener) {
		if (_specificListeners.containsKey(parameterID)) {
			CopyOnWriteArraySet<INetworkDeviceStatusListener> listenerList = _specificListeners.get(parameterID);
			if (listenerList != null) {
				listenerList.add(listener);
			}
		} else {
			CopyOnWriteArraySet<INetworkDeviceStatusListener> listenerList = new CopyOnWriteArraySet<INetworkDeviceStatusListener>();
			listenerList.add(listener);
			_specificListeners.put(parameterID, listenerList);
		}
		_listeners.add(listener);
	}
	
	/**
	 * When the last listener for parameterID leaves its set, the map entry is removed, so
	 * notifyProperyListeners then does nothing for that ID.
	 */
	public void removeListener(String parameterID, INetworkDeviceStatusListener listener) {
		if (_specificListeners.containsKey(parameterID)) {
			CopyOnWriteArraySet<INetworkDeviceStatusListener> listenerList = _specificListeners.get(parameterID);
			if (listenerList != null) {
				listenerList.remove(listener);
			}
			if (listenerList == null || listenerList.isEmpty()) {
				_specificListeners.remove(parameterID);
			}
		}
		_listeners.remove(listener);
	}
	
	public void removeAllListeners(){
		_listeners.clear();
	}
	
	/**
	 * Calls deviceStatusUpdated on each listener registered for parameterID, and an unknown ID
	 * does nothing. Iterating a CopyOnWriteArraySet walks a snapshot, so a callback may add or
	 * remove listeners without a ConcurrentModificationException.
	 */
	public void notifyProperyListeners(String parameterID) {
		CopyOnWriteArraySet<INetworkDeviceStatusListener> devicePropertyListeners = _specificListeners
				.get(parameterID);
		if (devicePropertyListeners != null) {
			for (INetworkDeviceStatusListener listenerList : devicePropertyListeners) {
				listenerList.deviceStatusUpdated();
			}
			return;
		}
	}
	

	public void setVariableWatchParameter (String fqName, String deviceProperty) {
		_variableWatchProcessing.setVariableWatch(fqName, deviceProperty);
	}
	
	public void setVariableWatchParameter (String fqName, int deviceProperty) {
		_variableWatchProcessing.setVariableWatch(fqName, deviceProperty);
	}
	
	public ProductInformation getProductInformation() {
		return _productInformation;
	}
	
	public NetworkInformation getNetworkInformation() {
		return _networkInformation;
	}
	
	public ProjectInformation getProjectInformation() {
		return _projectInformation;
	}
	
	public Map<String, Integer> getAllLEDStatus() {
		return _ledStatus;
	}
	
	/**
	 * Unboxes the stored status, or returns -1 when the key is absent; after clearLEDStates, for
	 * example, every key yields -1.
	 */
	public int getLEDStatus(String ledConstant) {
		Integer ledStatus = getAllLEDStatus().get(ledConstant);
		return ledStatus == null ? -1 : ledStatus;
	}
	
	public void setBlinkStatus(boolean blinkStatus) {
		_isBlinking = blinkStatus;
	}
	
	public boolean isBlinking() {
		return _isBlinking;
	}
	
	/**
	 * Backed by _commicationConfigured, which starts false until setCommunicationAllowed(true) is
	 * called.
	 */
	public boolean isCommunicationAllowed() {
		return _commicationConfigured;
	}
	
	public void setCommunicationAllowed(boolean communicationConfigured) {
		_commicationConfigured = communicationConfigured;;
	}

	/**
	 * Reads the nested IPv4 address, which is "" until something sets it.
	 */
	public String getDeviceIP() {
		return getNetworkInformation().getIPV4Address().getDeviceIP();
	}
	
	public void clearLEDStates() {
		_ledStatus = new HashMap<String, Integer>();
	}

	public boolean isOnDifferentSubnet() {
		return _isOnDifferentSubnet;
		
	}

	public void setIsOnDifferentSubnet(boolean value) {
		_isOnDifferentSubnet = value;
	}
}
