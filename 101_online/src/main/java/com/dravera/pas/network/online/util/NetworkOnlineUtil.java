package com.dravera.pas.network.online.util;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesProcessManager;
import com.dravera.pas.network.online.runtimeinterface.ledstates.variwatch.LEDStatesVariableWatchProcess;
import com.dravera.pas.network.online.runtimeinterface.naming.NameDevice;
import com.dravera.pas.network.online.runtimeinterface.scan.ScanNetwork;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.INetworkAdapterService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import de.ixvelix.util.IpSubnet;

import java.math.BigInteger;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.ScrolledPageBook;

public class NetworkOnlineUtil {

	/**
	 * Gets all pas devices for the specified project
	 * 
	 * @param pasProject The instance of the pasProject to get the pas devices for
	 * @return the pas devices in the specified pasProject
	 */
	public static List<ISSPDevice> getPasDevices(IPasProject pasProject) {			
		// Looks up the device service on every call and casts it to ISSPDeviceService.
		return ((ISSPDeviceService) PASServicePlugin.
				getPASService(ISSPDeviceService.class)).getAllSSPDevices(pasProject);
	}
	
	/**
	 * Searches up the composite hierarchy for the first ScrolledPageBook and sets
	 * the scroll increments of its vertical bar. Does nothing if none is found.
	 * 
	 * @param c the Composite to search upwards from
	 */
	public static final void setScrollRateForDetailsSection(Composite c) {
		// Walks up the parents and stops at the first ScrolledPageBook. If the top of the
		// hierarchy is reached, c becomes null.
		while (c != null) {
			if (c instanceof ScrolledPageBook ) {
				break;
			}// end if
			c = c.getParent();
		}
		// No ScrolledPageBook was found among the ancestors, so nothing is changed.
		if (c == null) {
			return;
		}
		// Scrolling by arrow moves 10 pixels and scrolling by page moves 30.
		c.getVerticalBar().setIncrement(10);
		c.getVerticalBar().setPageIncrement(30);
		return;
	}
	
	/**
	 * Converts the supplied checksum value of type String  to a Hex String.
	 * 
	 * @param fullChecksum, the String Integer based checksum to be converted
	 * @return Hex String equivalent of the checksum, or an empty string if it is empty or not a number.
	 */
	 public static String convertChecksumToHex(String fullChecksum) {
		try {
			if ( fullChecksum != null && fullChecksum.length() > 0 ) {
				// Throws NumberFormatException for non-decimal text, which is caught below and
				// gives "".
				BigInteger reSignedChecksum = new BigInteger(fullChecksum);
				// intValue keeps only the low 32 bits and toHexString prints them unsigned with no
				// leading zeros. For example, "255" gives "FF", while "-1" and "4294967295" both
				// give "FFFFFFFF".
				return Integer.toHexString(reSignedChecksum.intValue()).toUpperCase();
			}
			return ""; 
		}catch (NumberFormatException nfex) {
			ExceptionLogger.logException(nfex);
			return "";
		}
	}
	 
	/**
	 * 
	 * Restores the original IP address of a device that was set to the multicast address
	 * and updates the local runtime system.
	 * 
	 * @param  _originalDeviceName	The identifier of the device in the IDE.
	 * @param newIPAddress			The newly configured IP address.
	 * @param originalIPAddress     The IP address to restore on the device.
	 */
	public static void postMulticastDeviceIP( String _originalDeviceName,  String newIPAddress, String originalIPAddress){
		
		try {
			LocalRuntimeSystemReconfigManager manager = 
					new LocalRuntimeSystemReconfigManager(ScanNetwork.instance().getNetworkDevicesFromLastScan());
			//create the temp  pas project.
			IPasProject temporaryProject = LocalRuntimeSystemReconfigManager.getTempProject();
			// The temp project is created only if none exists yet. An existing one is reused.
			if( temporaryProject == null ) {
				manager.createProjectWithNetworkScanDevices(ScanNetwork.instance().getNetworkDevicesFromLastScan());
			}
			//with tempProject get the device that was just edited. 
			ISSPDeviceService sspDeviceService = 
						PASServicePlugin.getPASService(ISSPDeviceService.class);

			// Reads the temp project again rather than using temporaryProject, which is null when
			// the project was just created above.
			ISSPDevice device = sspDeviceService.getSSPDevice(LocalRuntimeSystemReconfigManager.getTempProject(), _originalDeviceName);			
			
			// The address is restored, rebuilt and downloaded only if the device still holds the
			// multicast address. Otherwise nothing is sent.
			if(device.getIpAddress().equals(getMultiCastAddress())){
				//set the previous ip address.
				setDeviceIpAddressAfterMulticast(device, originalIPAddress);
				//build and download to local, unless the build failed.
				if (!manager.buildLocalRT())
					manager.downloadToLocalRT();
			}			
		} catch (Exception ex) {
			// Every failure is logged here and not rethrown, so callers get no signal that the
			// restore failed.
			ExceptionLogger.logException(ex);
			PlatformCorePlugin.getLogger(NameDevice.class).error(ex.getMessage(), ex);
		}	
	}
	/**
	 * 
	 * deletes the temp project and attempts to set the last active project to the 
	 * active project if there was one active when config is called.
	 */
	public static void cleanUpTempProject(IPasProject lastActiveProject) {
		
		// The LED watch process is rebuilt only if one is running. The old one is unsubscribed and
		// interrupted before its replacement is created.
		if(LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess() != null){
			//unsubscribe and interrupt the existing instance.
			LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess().unsubscribeAll();
			LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess().interrupt();
			//create the new instance.
			ArrayList<NetworkOnlineDeviceEntry> devList = ScanNetwork.instance().getNetworkDevicesFromLastScan();
			LEDStatesVariableWatchProcess ledVariWatchProcess = LedStatesProcessManager.instance().createLEDVariableWatchProcess(devList);
			//subscribe again to the variables for the devices from the last scan
			for(NetworkOnlineDeviceEntry onlineDevice: devList){
				// Re-subscribes every device from the last scan so that LED states update again.
				ledVariWatchProcess.subscribeForDevice(
						onlineDevice.getDeviceName(), 
						onlineDevice.getDeviceOrderNumber(), 
						onlineDevice.getReleaseCycleNumber());
			}
		}

		//delete from the file system
		LocalRuntimeSystemReconfigManager.deleteTempProjFolder();
		
		//set the original project
		if(lastActiveProject != null ){
			try {
				// Runs after the temp folder has been deleted. An activation failure is logged and
				// then rethrown unchecked.
				PlatformLogicPlugin.getProjectManager().activateProject(lastActiveProject);
			} catch (PASException | RuntimeException e) {
				ExceptionLogger.logException(e);
				throw new RuntimeException(e);
			}
		}
	}

	private static void setDeviceIpAddressAfterMulticast(ISSPDevice device, String ipAddress) {
		try {
			device.setIpAddress(ipAddress);
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
			PlatformCorePlugin.getLogger(NameDevice.class).error(ex.getMessage(), ex);
			throw new RuntimeException(ex);
		}
		
	}
	/**
	 * 
	 * If the device IP address is on a different subnet than the PC, sets the device to the
	 * multicast address in a temp project and builds and downloads it to the local runtime system.
	 * 
	 * @param originalIPAddress, the IP address of the device
	 * @param newSubnetMask, the new value for the subnetmask set on the device
	 * @param originalDeviceName the name of the device at the time of renaming.
	 */
	public static void reconfigIfMulticastRequired(String originalIPAddress, String newSubnetMask, String originalDeviceName){
		
		
		try {
			// The temp project is built and downloaded only when the device address is outside the
			// PC's subnet.
			if (isBuildRequired(originalIPAddress, newSubnetMask)) {
				// force the ui to unsubscribe from variable watches before the download.
				if(LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess() != null){
					// Variable watches are released before the download replaces the local
					// runtime.
					LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess().unsubscribeAll();
				}
				
				LocalRuntimeSystemReconfigManager manager = 
						new LocalRuntimeSystemReconfigManager(ScanNetwork.instance().getNetworkDevicesFromLastScan());
				//create the temp  pas project.
				manager.createProjectWithNetworkScanDevices(ScanNetwork.instance().getNetworkDevicesFromLastScan());
				//get the device that was just edited. with tempProject
				ISSPDeviceService sspDeviceService = 
							PASServicePlugin.getPASService(ISSPDeviceService.class);
	
				// The device is looked up by name in the temp project that was just created.
				ISSPDevice device = sspDeviceService.getSSPDevice(LocalRuntimeSystemReconfigManager.getTempProject(), originalDeviceName);
				//keep a copy of the original IP address of the device.
				originalIPAddress = device.getIpAddress();
				setDeviceIPAddressAsMultiCast(
						device, 
						getMultiCastAddress());
				//build, and download unless the build failed
				if (!manager.buildLocalRT())
					manager.downloadToLocalRT();
			}

		}catch (Exception ex) {
			// Every failure is logged and swallowed, so the rename flow continues.
			ExceptionLogger.logException(ex);
			PlatformCorePlugin.getLogger(NameDevice.class).error(ex.getMessage(), ex);
		}
	}
	
	
	/**
	 * Determines whether a new build is required when a new IpAddress is configured.
	 * 
	 * Only in the case the the new device IP address is on a different subnet than the PC
	 * will a new build be required.
	 * 
	 * Note, this only compares the IP address. No consideration is given to the subnet 
	 * mask.
	 */
	private static boolean isBuildRequired(String ipaddress, String subnet){
		// If the PC address cannot be resolved, this stays false and no build happens.
		boolean buildRequired = false;
		String[] pcIPAddressAndSubnet = null;
		try {
			pcIPAddressAndSubnet = NetworkOnlineUtil.getPCIPAddress();
			buildRequired  = isAddressOnDifferentSubnet(ipaddress, pcIPAddressAndSubnet);
		} catch (PASException e) {
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(NameDevice.class).error(e.getMessage(), e);
		}
		
		return buildRequired;
	}
	
	/**
	 * Takes the suplied device and sets the supplied multicast IP address for it.
	 */
	private static void setDeviceIPAddressAsMultiCast(ISSPDevice device, String address) {
		String previousAddress = device.getIpAddress();
		//set client rte device Ip address as multicast. 
		device.setIpAddress(address);
		//log that this has been set.
		PlatformCorePlugin.getLogger(NameDevice.class).info(
				new StringBuilder("Multicast address used for device: ").
				append(device.getName()).
				append(". It had address: ").
				append(previousAddress).
				toString());
	}
	
	
	
	/**
	 * Takes the supplied IP address and the PC IP address and subnetmask and determines
	 * whether the IP address is outside that subnet
	 */
	public static boolean isAddressOnDifferentSubnet(String ipAddress, String[] pcIPAddressAndSubnetMask){
		
		boolean addressIsContainedInSubnet = false;
		
		IpSubnet ips = new IpSubnet();

		String ipAddressAndSubnetCombo =
				new StringBuilder(String.valueOf(pcIPAddressAndSubnetMask[0])).
				append("/").
				append(pcIPAddressAndSubnetMask[1]).
				toString();
		
		ips.setNetAddress(ipAddressAndSubnetCombo );

		addressIsContainedInSubnet = ips.contains(ipAddress);
		
		// True when the address lies outside the PC's subnet.
		return !addressIsContainedInSubnet;
	
	}
	
	
	public static String[] getPCIPAddress() throws PASException {
		
		String [] ipAddressAndMaskArray = new String[2];
		//get pc IP address from the preferences.
		INetworkAdapterService networkAdapterService = (INetworkAdapterService) 
				PASServicePlugin.getPASService(INetworkAdapterService.class.getName());
		//get the pc IP address set in prefs.
		ipAddressAndMaskArray[0] = networkAdapterService.getPASPCIPAddress();
		
		boolean foundPCIPAddressFromPreferences = false;
		
		try {
			Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
			// Compares the preferences address as text with every interface address. The labelled
			// break stops at the first match.
			l1: while(networkInterfaces.hasMoreElements()){
				NetworkInterface networkInterface = networkInterfaces.nextElement();
				List<InterfaceAddress> addresses = networkInterface.getInterfaceAddresses();
				for( InterfaceAddress address: addresses){
					String ipaddress =  address.getAddress().getHostAddress();
					
					if(ipaddress.equals(ipAddressAndMaskArray[0])){

						short myShort = address.getNetworkPrefixLength();
						//convert to the string mask
						ipAddressAndMaskArray[1] = prefixToSubnetmask(myShort);
						foundPCIPAddressFromPreferences = true;
						break l1;
					}// end if
				}//end for
			}//end while
			
			// If no interface carries the preferences address, the mask would stay null, so this
			// fails instead.
			if(!foundPCIPAddressFromPreferences){
				StringBuilder builder = new StringBuilder();
				builder.append("Attempting to set MultiCast address. ").append(ipAddressAndMaskArray[0]);
				builder.append(". Ensure -Djava.net.preferIPv4Stack=true is set as a VM argument.");
				String developerErrorMessage = builder.toString();
				throw new PASException(developerErrorMessage);
			}// end if
			
			
			return ipAddressAndMaskArray;
			
		}catch (SocketException soe) {
			ExceptionLogger.logException(soe);
			PlatformCorePlugin.getLogger(NameDevice.class).error(soe.getMessage(), soe);
			// Socket errors are logged and then rethrown as PASException.
			throw new PASException(soe.getMessage());
		}
	}
	/**
	 * 
	 * @return the multicast IP address used for devices
	 */
	public static String getMultiCastAddress(){
		// Returns a new String on each call, so compare with equals, as the callers do.
		return new String("224.0.23.61");
	}
	
	public static  String prefixToSubnetmask(short prefix){
		
		String subnetMask = "invalidSubnetMask";
		
		if (prefix == 0 || prefix > 32){
			//prefix cannot be zero
			subnetMask = "0.0.0.0"; 
		}else{
			// Subtraction binds tighter than XOR, so this is -1L ^ ((1L << (32 - prefix)) - 1).
			// For prefix 24: 1L << 8 is 256, minus 1 is 255, and -1 ^ 255 clears the low 8 bits.
			long bits = 0xFFFFFFFF ^ (1L << 32 - prefix) - 1;
			// The masks pick out one octet each, so the set upper bits of the long are ignored.
			// For prefix 24 this gives 255, 255, 255 and 0.
			subnetMask= String.format("%d.%d.%d.%d", (bits & 0xFF000000L) >> 24, (bits & 0xFF0000) >> 16, (bits & 0xFF00) >> 8,  bits & 0xFF);
		}
		
		return subnetMask;
		
	}

}// end class
