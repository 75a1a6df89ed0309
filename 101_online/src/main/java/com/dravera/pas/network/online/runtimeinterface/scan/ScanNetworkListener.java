package com.dravera.pas.network.online.runtimeinterface.scan;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceList;
import com.dravera.pas.network.online.runtimeinterface.util.JSONDataConverter;
import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class parses the result data from the IListener
 * Handles the received message appropriately
 */
public class ScanNetworkListener implements IListener {

	/** The runtime devices */
	private ArrayList<NetworkOnlineDeviceEntry> _runtimeDeviceList;

	/** The IService used for network scanning (not used) */
	@SuppressWarnings("unused")
	private IService _snService;
	/**
	 * Must be set before an ID 1 message arrives, since the finally block in receive dereferences
	 * it with no null check.
	 */
	private CountDownLatch _latch;
	
	/**
	 * @param runtimeDevices - the runtime devices
	 */
	public ScanNetworkListener(ArrayList<NetworkOnlineDeviceEntry> runtimeDevices) {
		// The reference is stored, not copied, so entries added in receive show up directly in the
		// caller's list.
		_runtimeDeviceList = runtimeDevices;
	}

	/**
	 * Receive the message
	 */
	@Override
	public synchronized void receive(IMessage message) {
		
		IMessage eventMessage = message;
		// Only ID 1 is handled; any other ID falls to the default branch and leaves both lists and
		// the latch untouched.
		switch(eventMessage.getID()) {
			
		case 1 :

			PlatformCorePlugin.getLogger(ScanNetworkListener.class).debug("Received network scan response"); //$NON-NLS-1$
			try {
				// A malformed body throws JSONException here, before the singleton is cleared, so
				// it keeps its previous contents in that case.
				final JSONObject jobj = new JSONObject(eventMessage.getContents());
				
				// Get the array of discovered network devices
				String numberOfDevices = jobj.getString("para_resp_numberOfDevices").toString();
				System.out.println("PARAM_NWSCAN_RESP_NUMBER_OF_DEVICES = " + numberOfDevices); //$NON-NLS-1$
				
				// The singleton is cleared before the count is checked, so a response reporting
				// zero devices still empties it; the runtime list is not cleared here and must be
				// cleared by the caller before a scan.
				NetworkOnlineDeviceList.INSTANCE.clearList(); 
				// Integer.valueOf throws NumberFormatException for a non-numeric count; that is
				// not a JSONException, so it escapes the catch, but the finally still counts down
				// the latch.
				if(Integer.valueOf(numberOfDevices) > 0 ) {
					
					final JSONArray accessArray = jobj.getJSONArray("para_resp_snetDevDataList");
					
					// Iterates by the array's own length rather than the reported count, so a
					// count of "2" with three array elements still adds three entries.
					for (int i = 0 ; i < accessArray.length(); i++){
						// Get the object
						final JSONObject accessJSONObject = accessArray.getJSONObject(i);
						final JSONObject accessitem = accessJSONObject.getJSONObject("para_resp_snetDevData");
						
						// This should create a new device entry in the list
						NetworkOnlineDeviceEntry newDeviceEntry = createNetworkNetworkOnlineDeviceEntryObject(accessitem);
						NetworkOnlineDeviceList.INSTANCE.getNetworkDeviceList().add(newDeviceEntry);
						if(!newDeviceEntry.getDeviceIP().equals("0.0.0.0")) { //$NON-NLS-1$
							_runtimeDeviceList.add(newDeviceEntry);
						}
					}
				}
			} catch (JSONException jsonException) {
				PlatformCorePlugin.getLogger(ScanNetworkListener.class).error(jsonException.getMessage(), jsonException);
        ExceptionLogger.logException(jsonException);
			} finally {
				// Runs after success, a JSON error or any other exception, so each ID 1 message
				// releases the latch exactly once.
				_latch.countDown();
			}
			break;
			
		default :
			break;
		}
	}

	/**
	 * Create the object from the JSONObject message received from the IListener
	 * 
	 * @param accessitem - The JSONObject
	 * 
	 * @return NetworkNetworkOnlineDeviceEntry
	 */
	private NetworkOnlineDeviceEntry createNetworkNetworkOnlineDeviceEntryObject(JSONObject accessitem) throws JSONException 
	{
		// Each field is read with getInt or getJSONArray, which throw JSONException for a missing
		// key or wrong type; that propagates to receive, stopping the loop while entries added
		// before it remain in both lists.
		final NetworkOnlineDeviceEntry newDevice = new NetworkOnlineDeviceEntry();
		
		// device name
		JSONArray onlineDeviceName = accessitem.getJSONArray("para_resp_snetDevDataSymbolicdevicename");
		// intArrayToString is also used for the IPv6 address, gateway and DNS fields, which arrive
		// as arrays.
		String deviceName = JSONDataConverter.intArrayToString(onlineDeviceName);
		newDevice.setDeviceName(deviceName);
		
		// IPv4 address
		int onlineIPV4Address = accessitem.getInt("para_resp_snetDevDataIpv4address");
		// The same int32ToString conversion is applied to the IPv4 gateway, subnet mask and both
		// DNS servers.
		String ipV4Address = JSONDataConverter.int32ToString(onlineIPV4Address);
		newDevice.getNetworkInformation().getIPV4Address().setDeviceIP(ipV4Address);
		
		// MAC address of the device
		JSONArray onlineDeviceMAC = accessitem.getJSONArray("para_resp_snetDevDataMacowndevice");
		// The previous device's MAC further down is decoded with the same intArrayToMACAddress
		// conversion.
		String deviceMACAddress = JSONDataConverter.intArrayToMACAddress(onlineDeviceMAC);
		newDevice.getNetworkInformation().setDeviceMACAddress(deviceMACAddress);

		// device type
		int onlineDeviceType = accessitem.getInt("para_resp_snetDevDataDevicetype");
		// Numeric fields such as device type and vendor ID are kept as decimal strings, so a value
		// of -1 is stored as "-1".
		String deviceType = Integer.toString(onlineDeviceType);
		newDevice.setDeviceType(deviceType);

		// vendor id
		int onlineVendorID = accessitem.getInt("para_resp_snetDevDataVendorid"); 
		String vendorID = Integer.toString(onlineVendorID);
		newDevice.getProductInformation().setVendorID(vendorID);

		// The checksums are set to a blank placeholder
		newDevice.getProjectInformation().setChecksum("<Blank>");
		newDevice.getProjectInformation().setChecksumAppParams("<Blank>");
		newDevice.getProjectInformation().setChecksumWithoutAppParams("<Blank>");
		
		// order number
		int onlineDeviceOrderNumber = accessitem.getInt("para_resp_snetDevDataProductnumber");
		String deviceOrderNumber = Integer.toString(onlineDeviceOrderNumber);
		// The release cycle number at the end reads this stored string back through
		// getDeviceOrderNumber, so this setter has to run before that step.
		newDevice.setDeviceOrderNumber(deviceOrderNumber);
		
		// serial number
		int onlineSerialNumber = accessitem.getInt("para_resp_snetDevDataSerialNumber");
		String serialNumber = Integer.toString(onlineSerialNumber);
		newDevice.getProductInformation().setSerialNumber(serialNumber);

		// device role
		int onlineDeviceRole = accessitem.getInt("para_resp_snetDevDataDevicerole");
		String deviceRole = Integer.toString(onlineDeviceRole);
		newDevice.getProductInformation().setDeviceRole(deviceRole);

		// revision number
		int onlineRevisionNumber = accessitem.getInt("para_resp_snetDevDataRevisionnumber");
		String revisionNumber = Integer.toString(onlineRevisionNumber);
		// The release cycle calculation reads the revision number again from the JSON key rather
		// than reusing this string.
		newDevice.getProductInformation().setDeviceRevisionNumber(revisionNumber);
	
		// SafetyNET version
		int onlineSafetyNETVersion = accessitem.getInt("para_resp_snetDevDataSafetynetversion");
		String safetyNETVersion = Integer.toString(onlineSafetyNETVersion);
		newDevice.getNetworkInformation().setSafetyNETVersion(safetyNETVersion);
		
		// IPv4 gateway
		int onlineStandardGateway = accessitem.getInt("para_resp_snetDevDataIpv4gateway");
		String standardGateway = JSONDataConverter.int32ToString(onlineStandardGateway);
		newDevice.getNetworkInformation().getIPV4Address().setStandardGateway(standardGateway);
		
		// IPv4 subnet mask
		int onlineSubnetMask = accessitem.getInt("para_resp_snetDevDataIpv4subnetmask");
		String subnetMask = JSONDataConverter.int32ToString(onlineSubnetMask);
		newDevice.getNetworkInformation().getIPV4Address().setSubnetMask(subnetMask);

		// IPv4 DNS servers
		int onlineIPV4DNSServer1 = accessitem.getInt("para_resp_snetDevDataIpv4dnsserver1");
		String ipv4DNSServer1 = JSONDataConverter.int32ToString(onlineIPV4DNSServer1);
		newDevice.getNetworkInformation().getIPV4Address().setDnsServer1(ipv4DNSServer1);
		
		int onlineIPV4DNSServer2 = accessitem.getInt("para_resp_snetDevDataIpv4dnsserver2");
		String ipv4DNSServer2 = JSONDataConverter.int32ToString(onlineIPV4DNSServer2);
		newDevice.getNetworkInformation().getIPV4Address().setDnsServer2(ipv4DNSServer2);
		
		// IPv6 address
		JSONArray onlineIPV6Address = accessitem.getJSONArray("para_resp_snetDevDataIpv6address");
		String ipV6Address = JSONDataConverter.intArrayToString(onlineIPV6Address);
		newDevice.getNetworkInformation().getIPV6Address().setIPV6Address(ipV6Address);
		
		// IPv6 CIDR
		int onlineIPV6CIDR = accessitem.getInt("para_resp_snetDevDataIpv6cidr");
		String ipV6CIDR = Integer.toString(onlineIPV6CIDR);
		newDevice.getNetworkInformation().getIPV6Address().setIPV6CIDR(ipV6CIDR);
		
		// IPv6 gateway
		 JSONArray onlineIPV6Gateway = accessitem.getJSONArray("para_resp_snetDevDataIpv6gateway"); 
		 String ipV6Gateway = JSONDataConverter.intArrayToString(onlineIPV6Gateway);
		 newDevice.getNetworkInformation().getIPV6Address().setIPV6Gateway(ipV6Gateway);
		
		// IPv6 DNS servers
		 JSONArray onlineIPV6DNSServer1 = accessitem.getJSONArray("para_resp_snetDevDataIpv6dnsserver1"); 
		 String ipV6DNSServer1 = JSONDataConverter.intArrayToString(onlineIPV6DNSServer1);
		 newDevice.getNetworkInformation().getIPV6Address().setIPV6DNSServer1(ipV6DNSServer1);
		
		JSONArray onlineIPV6DNSServer2 = accessitem.getJSONArray("para_resp_snetDevDataIpv6dnsserver2"); 
		String ipV6DNSServer2 = JSONDataConverter.intArrayToString(onlineIPV6DNSServer2);
		newDevice.getNetworkInformation().getIPV6Address().setIPV6DNSServer2(ipV6DNSServer2);
		
		// physical link ports
		int onlinephysicalPort1 = accessitem.getInt("para_resp_snetDevDataPhylinkport1");
		String physicalPort1 = Integer.toString(onlinephysicalPort1);
		newDevice.getNetworkInformation().setPhysicalPort1(physicalPort1);
		
		int onlinePhysicalPort2 = accessitem.getInt("para_resp_snetDevDataPhylinkport2");
		String physicalPort2 = Integer.toString(onlinePhysicalPort2);
		newDevice.getNetworkInformation().setPhysicalPort2(physicalPort2);
		
		// MAC address of the previous device
		JSONArray onlineMACPrevious = accessitem.getJSONArray("para_resp_snetDevDataMacpreviousdevice");
		String macPrevious = JSONDataConverter.intArrayToMACAddress(onlineMACPrevious);
		// setMACPresious receives the previous device's MAC string as produced by
		// intArrayToMACAddress.
		newDevice.getNetworkInformation().setMACPresious(macPrevious);
		
		// DHCP server usage
		int onlineDHCPServer = accessitem.getInt("para_resp_snetDevDataUsedhcpserver");
		String dhcpServer = Integer.toString(onlineDHCPServer);
		newDevice.getNetworkInformation().setDHCPServer(dhcpServer);
		
		// connection type
		int onlineConnectionType = accessitem.getInt("para_resp_snetDevDataConnectiontype");
		String connectionType = Integer.toString(onlineConnectionType);
		newDevice.getNetworkInformation().setConnectionType(connectionType);

		// release cycle number from revision number and order number
		newDevice.setReleaseCycleNumber(JSONDataConverter.convertReleaseCycleNumber(accessitem.getInt("para_resp_snetDevDataRevisionnumber"), newDevice.getDeviceOrderNumber()));
		
		return newDevice;
	}

	/**
	 * The list of runtime devices
	 * 
	 * @return List of runtime devices
	 */
	public ArrayList<NetworkOnlineDeviceEntry> getRuntimeDeviceList() {
		// Returns the same list object that was given to the constructor, with whatever receive
		// has added to it.
		return _runtimeDeviceList;
	}

	public void setLatch(CountDownLatch pLatch) {
		// ScanNetwork.commenceScanning calls this before sending its request, so the response to
		// that request counts down the caller's latch.
		_latch = pLatch;
	}
}
