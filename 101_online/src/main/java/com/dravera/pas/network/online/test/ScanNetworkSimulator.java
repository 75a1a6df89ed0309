/*
 * Produces simulated network scan results: a lazily created shared instance builds a random number
 * of fake device entries with generated names, addresses and checksums. It keeps the last
 * generated list and its size for later lookups.
 */
package com.dravera.pas.network.online.test;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;

import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

public class ScanNetworkSimulator
{
	private static final int MAX_NO_OF_DEVICES = 20;
	
	private ArrayList<NetworkOnlineDeviceEntry> _deviceList;
	private static ScanNetworkSimulator _scanNetworkSim;
	
	private int _currNoOfDevices;
	
	/**
	 * Creates the shared instance on the first call and returns that same object afterwards.
	 */
	public static ScanNetworkSimulator instance()
	{
		if (_scanNetworkSim == null)
		{
			_scanNetworkSim = new ScanNetworkSimulator();
		}
		return _scanNetworkSim;
	}

	/**
	 * Replaces the stored list on every call. nextInt(20) yields 0 to 19 devices, so the list can
	 * be empty.
	 */
	public ArrayList<NetworkOnlineDeviceEntry> getDummyDevices()
	{
		_deviceList = new ArrayList<NetworkOnlineDeviceEntry>();
		Random randomGenerator = new Random();
		_currNoOfDevices = randomGenerator.nextInt(MAX_NO_OF_DEVICES);
		for (int i=0; i<_currNoOfDevices; i++)
		{
			NetworkOnlineDeviceEntry newEntry = new NetworkOnlineDeviceEntry();
			newEntry.getProjectInformation().setChecksum(Integer.toString(randomGenerator.nextInt(10000)));
			newEntry.getProjectInformation().setChecksumAppParams(Integer.toString(randomGenerator.nextInt(10000)));
			newEntry.getProjectInformation().setChecksumWithoutAppParams(Integer.toString(randomGenerator.nextInt(10000)));
			// Addresses follow the loop index, so entry 3 gets 192.168.1.3.
			newEntry.getNetworkInformation().getIPV4Address().setDeviceIP(new StringBuilder("192.168.1.").append(i).toString());
			newEntry.getNetworkInformation().setDeviceMACAddress("<MAC Address>");
			newEntry.setDeviceName(new StringBuilder("Device").append(i).toString());
			newEntry.setDeviceType(new StringBuilder("TYPE_").append(i).toString());
			newEntry.setDeviceOrderNumber(Integer.toString(randomGenerator.nextInt(10000)));
			newEntry.getProjectInformation().setProjectName(new StringBuilder("MyProj").append(i).toString());
			newEntry.getProjectInformation().setProjectVersion("1.0");
			newEntry.getProductInformation().setSerialNumber(Integer.toString(randomGenerator.nextInt(10000)));
			newEntry.getNetworkInformation().getIPV4Address().setStandardGateway(new StringBuilder("<Gateway>_").append(i).toString());
			newEntry.getNetworkInformation().getIPV4Address().setSubnetMask(new StringBuilder("<Subnet Mask>_").append(i).toString());
			Date d = new Date();
			newEntry.getNetworkInformation().setRealTimeClock(d.toString());
			_deviceList.add(newEntry);
		}
		return _deviceList;
	}
	
	/**
	 * Returns the size from the last getDummyDevices call, or 0 before any call.
	 */
	public int getNoOfDevices()
	{
		return _currNoOfDevices;
	}

	/**
	 * Must follow getDummyDevices, because the list is null until then. It searches only the most
	 * recent list, using the entry's equals, and returns -1 if the entry is not there.
	 */
	public int indexOf(NetworkOnlineDeviceEntry deviceEntry)
	{
		return _deviceList.indexOf(deviceEntry);
	}

	
}
