package com.dravera.pas.network.online.runtimeinterface.scan;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.INetworkAdapterService;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * This class controls the network scan: it builds the scan command and sends it
 * via the IService API
 */
public class ScanNetwork {
	
	/**
	 * The destination name is prefix + port + suffix. For example, port "eth0" gives
	 * "pss4000.net::eth0.nmsn".
	 */
	private String dstEntityPrefix = "pss4000.net" + "::"; //$NON-NLS-1$
	private String dstEntitySuffix = ".nmsn"; //$NON-NLS-1$
	
	private long requestTimeout;
	
	/** The runtime device list */
	private ArrayList<NetworkOnlineDeviceEntry> _runtimeDeviceList = new ArrayList<NetworkOnlineDeviceEntry>();
	/** The list object given to the listener */
	private final ArrayList<NetworkOnlineDeviceEntry> _listenerDeviceList = _runtimeDeviceList;
	/**
	 * The listener receives this same list object and adds scanned devices into it.
	 */
	private ScanNetworkListener _scanNetworkListener = new ScanNetworkListener(_runtimeDeviceList);
	private IService _snService;
	
	private static ScanNetwork _instance;

	private boolean _isScanCommandValid;
	
	private FakeScannerManager _fakeScannerMgr;
		
	/**
	 * @ ScanNetwork - default constructor
	 */
	private ScanNetwork() {
		
	}

	/**
	 * An external interface to this class
	 * 
	 * @return
	 */
	public static ScanNetwork instance() {
		// Created on the first call; later calls return the same instance.
		if(_instance == null) {
			_instance = new ScanNetwork();
		}
		return _instance;
	}

	/**
	 * Commence the network scan
	 * 
	 * @param pSelectedSNPort - the name used to build the destination name
	 * @param pLatch - counted down when the scan is finished
	 */
	public ArrayList<NetworkOnlineDeviceEntry> commenceScanning(String pSelectedSNPort, final CountDownLatch pLatch) {
		
    // The listener's list is restored and cleared in place, so the listener keeps filling the list it was given.
    _runtimeDeviceList = _listenerDeviceList;
    _runtimeDeviceList.clear();
		
		List<NetworkOnlineDeviceEntry> projectScanDevices = ScanProject.instance().getNetworkDevicesFromLastScan();
		if(projectScanDevices != null) {
			projectScanDevices.clear();
		}
				
		if (FakeScannerManager.isFakeScannerOn()) {
			// a fake scanner
			if (_fakeScannerMgr == null) {
				_fakeScannerMgr = new FakeScannerManager();
			}
			AScanner scanner = _fakeScannerMgr.getCurrentFakeScanner();
			if (scanner != null) {
				// This replaces the field with the fake scanner's list. The listener still holds
				// the earlier list object, and a fake scanner's result skips the real service
				// entirely.
				_runtimeDeviceList = scanner.commenceScanning(pLatch); 
				return _runtimeDeviceList;
			}
		}
		
		// The listener counts this latch down when it receives a response with ID 1.
		_scanNetworkListener.setLatch(pLatch);  
		
		// fixed request timeout
		requestTimeout = 1000000;
		
		// Any service from a previous scan is released before a new one is obtained.
		if( _snService != null) {
			_snService.release();
		}
		
		_snService = ServiceProvider.getInstance().getService(5);
		_snService.addListener(_scanNetworkListener);
		
		try {
			PlatformCorePlugin.getLogger(ScanNetwork.class).debug("Sending the network scan request"); //$NON-NLS-1$
			
			JSONStringer scanNetworkMessage = createScanNetworkMessage(pSelectedSNPort);
			// JSONStringer.toString() returns null unless the object was completed. This happens
			// when building the message failed, and then nothing is sent. Callers check
			// isScanCommandValid() for this case.
			if (scanNetworkMessage.toString() == null) {
				_isScanCommandValid = false;
			}
			else {
				_isScanCommandValid = true;
				_snService.send(new Message(1, scanNetworkMessage));
			}
		}  catch (Exception e) {
		  ExceptionLogger.logException(e);
			// Counting down here lets a caller waiting on the latch continue when sending fails.
			pLatch.countDown();
			PlatformCorePlugin.getLogger(ScanNetwork.class).error(e.getMessage(), e);
		}

		return _runtimeDeviceList;
	}

	/**
	 * Get the network devices from the last scan
	 * 
	 * @return
	 */
	public ArrayList<NetworkOnlineDeviceEntry> getNetworkDevicesFromLastScan() {
		return _runtimeDeviceList;
	}

	/**
	 * <p>Create the scan network message to be sent</p>
	 * 
	 * @return the json message
	 */
	private JSONStringer createScanNetworkMessage(String pSelectedSNPort) {
		
		JSONStringer params = new JSONStringer();
		
		// Get the parameters as strings
		final String fqName = dstEntityPrefix + pSelectedSNPort + dstEntitySuffix;
		
		params = new JSONStringer();
		try {
			final String       para_destinationName = fqName;
			final long         para_timeout = requestTimeout; 
			final int          para_times_DEFAULT = 3;
			final int          para_times = para_times_DEFAULT; 
			
			// An address the converter rejects throws an IllegalArgumentException, which is caught
			// below. The message then stays unfinished.
			final INetworkAdapterService networkAdapterService = (INetworkAdapterService) PASServicePlugin.getPASService(INetworkAdapterService.class.getName());
			
      // get the IP Address from the Network Adapter Service
			final String ipAddress = networkAdapterService.getPASPCIPAddress();
			final long para_interface_SPECIFIC_IP = ipAddressToLong(ipAddress);
						
			params.object()
			.key("para_destinationName").value(para_destinationName)
			.key("para_timeout").value(para_timeout)
			.key("para_times").value(para_times)
			.key("para_interface").value(para_interface_SPECIFIC_IP)
			.endObject();
			
		
		} catch (JSONException e) {
		  ExceptionLogger.logException(e);
		  PlatformCorePlugin.getLogger(ScanNetwork.class).error(e.getMessage(), e);
		} catch (IllegalArgumentException e) {
      ExceptionLogger.logException(e);
      PlatformCorePlugin.getLogger(ScanNetwork.class).error(e.getMessage(), e);
		}
		
		return params;
	}

	/**
	 * This method will iterate over the _runtimeDeviceList of scanned devices
	 * to see if there are any duplicate IP addresses on the list
	 * 
	 * @return ip address if a duplicate is present, otherwise empty string
	 */
	public String checkForDuplicateIPs() 
	{
		// Returns the first IP that occurs at least twice, compared by equals(). An empty or
		// single-entry list returns "".
		String currDeviceIP = "";
		
		for(int i=0 ; i<_runtimeDeviceList.size() ; i++) { // start with current device...
			
			// check the current device against all the following devices
			currDeviceIP = _runtimeDeviceList.get(i).getDeviceIP();
			for(int j=i+1 ; j<_runtimeDeviceList.size() ; j++) { // ...update j to check only DIFFERENT devices
				if (_runtimeDeviceList.get(j).getDeviceIP().equals(currDeviceIP)) {
					return currDeviceIP;
				}
			}
		}
		 
		return "";
	}

	/**
	 * Release the service usage
	 */
	public void releaseService() {
		if(_snService != null) {
			_snService.release();
		}
	}

	/**
	 * This method gets the long value from the ip address passed in
	 * 
	 * @param ipAddress
	 * @return
	 */
	private static long ipAddressToLong(String ipAddress) {
		StringTokenizer st = new StringTokenizer(ipAddress,".");
		int numParts = st.countTokens();
		if (numParts == 0) {
			throw new IllegalArgumentException("Invalid IP address: empty argument");
		}
		if (numParts > 4) {
			throw new IllegalArgumentException("Invalid IP address: too many tokens");
		}
		BigInteger ipInt = new BigInteger("0"); //$NON-NLS-1$
		int powerOf256 = 3;
		// With fewer than four tokens the weights still start at 256^3, so "10.1" gives
		// 10*16777216 + 1*65536 = 167837696. Token values are not range-checked. A non-numeric
		// token throws NumberFormatException, a subclass of IllegalArgumentException.
		for (int i=0; i < numParts ; i++) {
			String token = st.nextToken();
			int muliplier = (int) Math.pow(256, powerOf256);
			BigInteger multiplier = new BigInteger(Integer.toString(muliplier));
			BigInteger tokenVal = multiplier.multiply(new BigInteger(token));
			ipInt = ipInt.add(tokenVal);
			powerOf256 --;
		}
		// Four tokens of at most 255 give at most 4294967295, which fits in a long.
		return ipInt.longValue();
	}

	/**
	 * Method to check if the command is valid.
	 * 
	 * @return - boolean - true if the scan command was sent, false otherwise.
	 */
	public boolean isScanCommandValid() {
		return _isScanCommandValid;
	}
}
