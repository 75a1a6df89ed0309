/*
 * Stores the chosen network adapter and the last scan IP address as string entries in the
 * workbench preference store. Before reading a missing key, each read first registers an
 * empty-string default. Each write sets its values and then saves the store at once, logging any
 * IOException instead of throwing it. getStoredEthernetAdapter rebuilds an
 * EthernetAdapterInformation from the four keys that setEthernetAdapterSettings writes.
 */
package com.dravera.pas.network.logic.adapter;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.IOException;

import org.apache.log4j.Logger;
import org.eclipse.jface.preference.IPersistentPreferenceStore;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.PlatformUI;

public class NetworkAdapterPreferences {
	
	public static final String PAS_ADAPTER_DEVICE_NAME = "PAS_ADAPTER_DEVICE_NAME";
	public static final String PAS_ADAPTER_LOCAL_NAME = "PAS_ADAPTER_LOCAL_NAME";
	public static final String PAS_ADAPTER_MAC_ADDRESS = "PAS_ADAPTER_MAC_ADDRESS";
	public static final String PAS_ADAPTER_IP_ADDR = "PAS_ADAPTER_IP_ADDRESS";
	public static final String PAS_SCAN_LAST_IP_ADDR = "PAS_SCAN_LAST_IP_ADDR";
	
	
	/**
	 * Filled on first use by getLogger.
	 */
	private static Logger logger = null;
	private static NetworkAdapterPreferences instance = null;
	
	/**
	 * Creates the instance on the first call and returns it on later calls. The class has no
	 * instance fields, so all state lives in the preference store.
	 */
	public static NetworkAdapterPreferences getInstance(){
		if(instance == null){
			instance = new NetworkAdapterPreferences();
		}
		return instance;
	}
	
	private static Logger getLogger(){
		if(logger == null){
			logger = PlatformCorePlugin.getLogger(NetworkAdapterPreferences.class);
		}
		return logger;
	}
	
	/**
	 * The result always holds exactly one IP entry. That entry is "" when nothing was saved, so a
	 * size check cannot show that no address is stored.
	 */
	public EthernetAdapterInformation getStoredEthernetAdapter(){
		EthernetAdapterInformation storedAdapter = new EthernetAdapterInformation();
		
		String macAddress = getMacAddressFromPreferenceStore();
		String ipAddress = getIPAddressFromPreferenceStore();
		String adapterDeviceName = getAdapterDeviceNameFromPreferenceStore();
		String adapterLocalName = getAdapterLocalNameFromPreferenceStore();
		
		storedAdapter.setAdapterMacAddress(macAddress);
		storedAdapter.addAdapterIPAddress(ipAddress);
		storedAdapter.setAdapterDeviceName(adapterDeviceName);
		storedAdapter.setAdapterName(adapterLocalName);
		
		return storedAdapter;
	}
	
	//Preferences used for scanning
	public String getLastIpAddressUsedForScan(){
		IPreferenceStore store = PlatformUI.getPreferenceStore();
		// A missing key only gets an in-memory default of "". Nothing is saved to disk on this
		// path.
		if (!store.contains(PAS_SCAN_LAST_IP_ADDR)) {
			getLogger().debug("Preference for PAS_SCAN_ADAPTER_IP_ADDR not found, set and store empty string");
			store.setDefault(PAS_SCAN_LAST_IP_ADDR, "");
		}
		return store.getString(PAS_SCAN_LAST_IP_ADDR);
	}
	
	private String getMacAddressFromPreferenceStore(){
		IPreferenceStore store = PlatformUI.getPreferenceStore();
		if (!store.contains(PAS_ADAPTER_MAC_ADDRESS)) {
			getLogger().debug("Preference for PAS_ADAPTER_MAC_ADDRESS not found, set and store empty string");
			store.setDefault(PAS_ADAPTER_MAC_ADDRESS, "");
		}
		return store.getString(PAS_ADAPTER_MAC_ADDRESS);
	}
	
	private String getIPAddressFromPreferenceStore(){
		IPreferenceStore store = PlatformUI.getPreferenceStore();
		if (!store.contains(PAS_ADAPTER_IP_ADDR)) {
			getLogger().debug("Preference for PAS_ADAPTER_IP_ADDR not found, set and store empty string");
			store.setDefault(PAS_ADAPTER_IP_ADDR, "");
		}
		return store.getString(PAS_ADAPTER_IP_ADDR);
	}
	
	private String getAdapterDeviceNameFromPreferenceStore(){
		IPreferenceStore store = PlatformUI.getPreferenceStore();
		if (!store.contains(PAS_ADAPTER_DEVICE_NAME)) {
			getLogger().debug("Preference for PAS_DEFAULT_ADAPTER not found, set and store 0");
			store.setDefault(PAS_ADAPTER_DEVICE_NAME, "");
		}
		return store.getString(PAS_ADAPTER_DEVICE_NAME);
	}
	
	private String getAdapterLocalNameFromPreferenceStore(){
		IPreferenceStore store = PlatformUI.getPreferenceStore();
		if (!store.contains(PAS_ADAPTER_LOCAL_NAME)) {
			getLogger().debug("Preference for PAS_DEFAULT_ADAPTER not found, set and store 0");
			store.setDefault(PAS_ADAPTER_LOCAL_NAME, "");
		}
		return store.getString(PAS_ADAPTER_LOCAL_NAME);
	}
	
	/**
	 * ipAddress is passed separately because the adapter can carry several addresses and only this
	 * one is stored. The adapter's local name goes under PAS_ADAPTER_LOCAL_NAME.
	 */
	public void setEthernetAdapterSettings(EthernetAdapterInformation adapterInformation, String ipAddress){
		IPreferenceStore preferenceStore = PlatformUI.getPreferenceStore();
		preferenceStore.setValue(PAS_ADAPTER_MAC_ADDRESS, adapterInformation.getAdapterMacAddress());
		preferenceStore.setValue(PAS_ADAPTER_IP_ADDR, ipAddress);
		preferenceStore.setValue(PAS_ADAPTER_DEVICE_NAME, adapterInformation.getAdapterDeviceName());
		preferenceStore.setValue(PAS_ADAPTER_LOCAL_NAME, adapterInformation.getAdapterName());
		// The cast requires the workbench store to be an IPersistentPreferenceStore. Only an
		// IOException from save is caught.
		try {
			((IPersistentPreferenceStore)preferenceStore).save();
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			getLogger().error("The savings of the ethernet adapter settings preference failed", e);
		}
	}
	
	public void setScanLastIpAddressUsed(String ipAddress){
		IPreferenceStore preferenceStore = PlatformUI.getPreferenceStore();
		preferenceStore.setValue(PAS_SCAN_LAST_IP_ADDR, ipAddress);
		try {
			((IPersistentPreferenceStore)preferenceStore).save();
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			getLogger().error("The savings of the last scan Ip address preference failed", e);
		}
	}
	
	/**
	 * Resets all five keys, including the scan IP, to their registered defaults, which the read
	 * helpers set to "".
	 */
	public void setEthernetAdapterToDefault(){
		IPreferenceStore preferenceStore = PlatformUI.getPreferenceStore();
		preferenceStore.setToDefault(PAS_ADAPTER_MAC_ADDRESS);
		preferenceStore.setToDefault(PAS_ADAPTER_IP_ADDR);
		preferenceStore.setToDefault(PAS_ADAPTER_DEVICE_NAME);
		preferenceStore.setToDefault(PAS_ADAPTER_LOCAL_NAME);
		preferenceStore.setToDefault(PAS_SCAN_LAST_IP_ADDR);
		try {
			((IPersistentPreferenceStore)preferenceStore).save();
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			getLogger().error("Reseting the ethernet adaptor to its default settings failed", e);
		}
	}
}
