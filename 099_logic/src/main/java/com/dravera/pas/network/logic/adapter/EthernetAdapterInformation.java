/*
 * Holds one network adapter's name, device name, MAC address and a list of IP address strings. The
 * list starts empty and only grows.
 */
package com.dravera.pas.network.logic.adapter;

import java.util.ArrayList;
import java.util.List;

public class EthernetAdapterInformation {
	private String _adapterName;
	private List<String> _adapterIPAddress = new ArrayList<String>();
	private String _adapterDeviceName;
	private String _adapterMacAddress;
	
	public void setAdapterName(String name){
		_adapterName = name;
	}
	
	public String getAdapterName(){
		return _adapterName;
	}
	
	public void addAdapterIPAddress(String ipAddress){
			_adapterIPAddress.add(ipAddress);
	}
	
	/**
	 * Returns the object's own list rather than a copy, so changes a caller makes to it show up in
	 * this adapter.
	 */
	public List<String> getAdapterIPAddress(){
		return _adapterIPAddress;
	}
	
	public void setAdapterDeviceName(String deviceName){
		_adapterDeviceName = deviceName;
	}
	
	public String getAdapterDeviceName(){
		return _adapterDeviceName;
	}
	
	public void setAdapterMacAddress(String macAddress){
		_adapterMacAddress = macAddress;
	}
	
	public String getAdapterMacAddress(){
		return _adapterMacAddress;
	}
}
