/*
 * Lists the host's network interfaces through java.net.NetworkInterface and turns them into
 * EthernetAdapterInformation entries. Each entry has a hex MAC, its IPv4 addresses and the display
 * name. Unless Preferences.turnOfffilteringOfUnavailableEthernetAdapters() returns true, the class
 * drops restricted interfaces: those that are null, loopback or virtual. It also skips adapters
 * with no IPv4 address and checks each entry again by MAC and IP. Nothing is cached, so every
 * public call lists the interfaces afresh. getAdapterWindowsName maps an IP back to its interface
 * and reads a connection name from netsh output, which it decodes with the code page found through
 * chcp.
 */
package com.dravera.pas.network.logic.adapter;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.SortedMap;

public class NetworkAdapterUtils {
	
	private static NetworkAdapterUtils instance = null;
	
	public static NetworkAdapterUtils getInstance(){
		if (instance == null){
			instance = new NetworkAdapterUtils();
		}
		return instance;
	}
	
	/**
	 * Builds a fresh list on every call, so its order follows whatever
	 * NetworkInterface.getNetworkInterfaces returns at that moment.
	 */
	public List<EthernetAdapterInformation> getAllEthernetAdapterInformation(){
		List<EthernetAdapterInformation> allEthernetAdapterInformation = new ArrayList<>();
		
		if(allEthernetAdapterInformation == null || allEthernetAdapterInformation.isEmpty()){
			List<NetworkInterface> listOfNetowrkInterface = getValidNetworkInterfaces();
			allEthernetAdapterInformation.addAll(getEthernetAdapterInformation(listOfNetowrkInterface));
		}
		return allEthernetAdapterInformation;
	}
	
	/**
	 * The index refers to the order of a fresh listing, so it only matches a list the caller got
	 * from the same interface state. Returns null for any index outside 0 to size-1.
	 */
	public List<String> getAllIPAddressesForEthernetCard(int selectionIndex){
		List<EthernetAdapterInformation> allConnectedAdapters = getAllEthernetAdapterInformation();
		
		if(selectionIndex >= 0 && selectionIndex < allConnectedAdapters.size()){
			return allConnectedAdapters.get(selectionIndex).getAdapterIPAddress();
		}
		
		return null;
	}
	
	private List<EthernetAdapterInformation> getEthernetAdapterInformation(List<NetworkInterface> listOfNetworkInterface){
		
		List<EthernetAdapterInformation> allPCEthernetAdapters = new ArrayList<EthernetAdapterInformation>();
		// A SocketException from any interface ends the loop, so the adapters after it are not
		// added.
		try {
			
			for (NetworkInterface netint : listOfNetworkInterface) {
				String adapterMACAddress = convertMacAddressToHexString(netint.getHardwareAddress());
				Enumeration<InetAddress> ipAddressList = netint.getInetAddresses();
				
				addAdapterToListOfLocalAdapters(allPCEthernetAdapters, netint, adapterMACAddress, ipAddressList);
			}
		} catch (SocketException e) {
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(NetworkAdapterUtils.class).error(e.getMessage(),e);
		}
		
		if(!Preferences.turnOfffilteringOfUnavailableEthernetAdapters()){
			// Adapters to drop are gathered first and removed afterwards, because removing inside
			// the for-each would throw ConcurrentModificationException.
			List<EthernetAdapterInformation> adaptersToRemove = new ArrayList<EthernetAdapterInformation>();
			for(EthernetAdapterInformation localAdapterInformation : allPCEthernetAdapters){
				if(isAdapterOnLocalPC(localAdapterInformation, listOfNetworkInterface) == false){
					adaptersToRemove.add(localAdapterInformation);
				}
			}
			allPCEthernetAdapters.removeAll(adaptersToRemove);
			return allPCEthernetAdapters;
		}else{
			return allPCEthernetAdapters;
		}
	}
	
	private List<NetworkInterface> getNetworkInterfaces(){
		List<NetworkInterface> listOfNetworkInterface = new ArrayList<NetworkInterface>();
		// On a SocketException the list stays empty, and callers then find no adapters.
		try {
			Enumeration<NetworkInterface> availableNetworkInterfaces = NetworkInterface.getNetworkInterfaces();
			listOfNetworkInterface.addAll(Collections.list(availableNetworkInterfaces));
			
		} catch (SocketException e) {
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(NetworkAdapterUtils.class).error(e.getMessage(),e);
		}
		return listOfNetworkInterface;
	}
	
	private List<NetworkInterface> getValidNetworkInterfaces(){
		List<NetworkInterface> listOfNetworkInterface = new ArrayList<NetworkInterface>();
		List<NetworkInterface> listOfNetworkInterfaces = getNetworkInterfaces();
		for (NetworkInterface netint : listOfNetworkInterfaces) {
			// When filtering is off, every interface is kept. Otherwise interfaces that are null,
			// loopback or virtual are left out.
			if(Preferences.turnOfffilteringOfUnavailableEthernetAdapters()){
				listOfNetworkInterface.add(netint);
			}else{
				if(!isRestrictedIPAddress(netint)){
					listOfNetworkInterface.add(netint);
				}
			}
		}
		return listOfNetworkInterface;
	}
	
	/**
	 * Returns true when some unrestricted interface has the same MAC, ignoring case, and at least
	 * one of that interface's addresses, in getIpAsString form, is in the adapter's IP list. IPv6
	 * addresses come out as 16 dotted numbers and so never match the stored IPv4 strings. A
	 * SocketException ends the search and leaves the result false.
	 */
	private boolean isAdapterOnLocalPC(EthernetAdapterInformation localAdapterInformation,List<NetworkInterface> pcEthernetAdapters){
		boolean isAdapterInList = false;
		try {
			for(NetworkInterface currentInterface : pcEthernetAdapters){
				if(!isRestrictedIPAddress(currentInterface)){
					String currentInterfaceMACAddress = convertMacAddressToHexString(currentInterface.getHardwareAddress());
					if(localAdapterInformation.getAdapterMacAddress().equalsIgnoreCase(currentInterfaceMACAddress)){
						List<InetAddress> currentInterfaceIPAddress = Collections.list(currentInterface.getInetAddresses());
						
						for(InetAddress ipAddress : currentInterfaceIPAddress){
							String stringIPAddress = getIpAsString(ipAddress);
							if(localAdapterInformation.getAdapterIPAddress().contains(stringIPAddress)){
								isAdapterInList = true;
								// The inner break only leaves the address loop; the check below
								// also ends the interface loop.
								break;
							}
						}
						
						if(isAdapterInList){
							break;
						}
					}
				}
			}
		} catch (SocketException e) {
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(NetworkAdapterUtils.class).error(e.getMessage(),e);
		}
		
		if(!isAdapterInList){
			pcEthernetAdapters.remove(localAdapterInformation);
		}
		
		return isAdapterInList;
	}
	
	private void addAdapterToListOfLocalAdapters(List<EthernetAdapterInformation> allPCEthernetAdapters,
				NetworkInterface netint, String adapterMACAddress, Enumeration<InetAddress> ipAddressList) {
		
		//creating adapter information entity
		EthernetAdapterInformation ethAdapterInfo = new EthernetAdapterInformation();
		ethAdapterInfo.setAdapterMacAddress(adapterMACAddress);
		// The name is always blank here. Only the stored adapter from the preferences carries a
		// local name.
		ethAdapterInfo.setAdapterName("");
		
		//adding all ip addresses of the adapter to the adapter info (entity)
		List<InetAddress> listOfIPAddresses = Collections.list(ipAddressList);
		for(InetAddress ipAddress : listOfIPAddresses){
			// Only IPv4 addresses are kept.
			if(ipAddress instanceof Inet4Address){
				ethAdapterInfo.addAdapterIPAddress(getIpAsString(ipAddress));
			}
		}
		
		ethAdapterInfo.setAdapterDeviceName(netint.getDisplayName());		
		
		//adding this ethernet adapter to the list of the pc ethernet adapters
		if(Preferences.turnOfffilteringOfUnavailableEthernetAdapters()){
			allPCEthernetAdapters.add(ethAdapterInfo);
		}else{
			// With filtering on, an adapter with no IPv4 address is left out of the list.
			if(ethAdapterInfo.getAdapterIPAddress() != null && !ethAdapterInfo.getAdapterIPAddress().isEmpty()){
				allPCEthernetAdapters.add(ethAdapterInfo);
			}
		}
	}

	/**
	 * Compares the text against each address of the unrestricted interfaces and returns null when
	 * none matches. There is no break, so if several interfaces share the address, the last one in
	 * list order is returned.
	 */
	private NetworkInterface getNetworkInterface(String ipAddress) {
		NetworkInterface locatedInterface = null;
		List<NetworkInterface> listOfValidInterfaces = getValidNetworkInterfaces();
		for(NetworkInterface networkInterface : listOfValidInterfaces){
			List<InterfaceAddress> networkInterfaceIPAddresses = networkInterface.getInterfaceAddresses();
			for(InterfaceAddress interfaceAddresses : networkInterfaceIPAddresses){
				String interfaceAddress = getIpAsString(interfaceAddresses.getAddress());
				if(interfaceAddress.equalsIgnoreCase(ipAddress)){
					locatedInterface = networkInterface;
				}
			}
		}
		return locatedInterface;
	}
	
	/**
	 * An address that matches no unrestricted interface gives a null interface, which counts as
	 * restricted while filtering is on.
	 */
	public boolean isRestrictedIPAddress(String ipAddress){
		NetworkInterface networkInterface = getNetworkInterface(ipAddress);
		return isRestrictedIPAddress(networkInterface);
	}

	/**
	 * With filtering on, the result starts as true and only turns false for a non-null,
	 * non-loopback, non-virtual interface. A SocketException therefore leaves it true. With
	 * filtering off, nothing is restricted.
	 */
	private boolean isRestrictedIPAddress(NetworkInterface networkInterface) {
		if(!Preferences.turnOfffilteringOfUnavailableEthernetAdapters()){
			boolean isRestriced = true;
			try {
				if(networkInterface != null && !networkInterface.isLoopback() && !networkInterface.isVirtual()){
					isRestriced = false;
				}else{
					isRestriced =  true;
				}
			} catch (SocketException e) {
				ExceptionLogger.logException(e);
			}
			return isRestriced;
		} else {
			return false;
		}
	}
	
	public String getAdapterWindowsName(String adapterIPAddress){
		List<NetworkInterface> listOfNetworkInterfaces = getNetworkInterfaces();
		NetworkInterface networkInterface = getNetworkInterface(adapterIPAddress);
		// The position in the full, unfiltered interface list plus one is used as the netsh
		// interface number. An IP that matches no interface gives indexOf -1, so the number
		// becomes "0".
		int windowsAdapterIndex = listOfNetworkInterfaces.indexOf(networkInterface) + 1;
		
		String winAdapterIndex = String.valueOf(windowsAdapterIndex);
		
		
		String cmd = "netsh interface ip show interfaces interface=\"" + winAdapterIndex + "\" level=normal"; //$NON-NLS-1$ //$NON-NLS-2$
		String connectionName = ""; //$NON-NLS-1$
		
		try {
			// construct the encoding
			String foundEncoding = getEncoding();
			
			Process process = Runtime.getRuntime().exec(cmd);  
			try (BufferedReader stdInput = new BufferedReader(
					new InputStreamReader(process.getInputStream(), foundEncoding))) {
			
			boolean nextLine = false;
			
			String line = null ;
			
			while ((line = stdInput.readLine()) != null) {
				
				PlatformCorePlugin.getLogger(NetworkAdapterUtils.class).debug(line);
				
				// Lines are only parsed after the first line that starts with "-". Each line is
				// split on runs of spaces. For the line " 12 25 1500 connected Local Area
				// Connection", the leading space makes token 0 empty and token 1 is "12". Tokens 5
				// onward are joined with single spaces into "Local Area Connection".
				if(nextLine && !line.isEmpty()){
					String delimiter = "[ ]+"; //$NON-NLS-1$
					String[] lineData = line.split(delimiter);
					if (lineData.length >= 5 && lineData[1].equals(winAdapterIndex)) {
						for (int i = 5; i < lineData.length; i++) {
							connectionName += lineData[i];
							if(i < lineData.length - 1){
								connectionName += " "; //$NON-NLS-1$
							}
						}
						break;
					}
						
				} else if(line.startsWith("-")) //$NON-NLS-1$
					nextLine = true;
			}
			} finally {
				// Runs after reading even when reading fails, so the process is always closed and
				// destroyed.
				closeProcess(process);
			}
		} catch (IOException ioException) {
			ExceptionLogger.logException(ioException);
			PlatformCorePlugin.getLogger(NetworkAdapterUtils.class).error(ioException.getMessage(), ioException);
		}
		// Returns "" when no line matched or the command failed.
		return connectionName;
	}
	
	private String getEncoding(){
		
		// Stays as the result when chcp cannot be run or read.
		String encoding = "IBM850"; //$NON-NLS-1$
		String usedEncoding = ""; //$NON-NLS-1$
		
		try {
			Process chcpProcess = Runtime.getRuntime().exec("cmd.exe /C chcp"); //$NON-NLS-1$
            String cmdEncoding;
            try (BufferedReader chcpInput = new BufferedReader(new InputStreamReader(
					chcpProcess.getInputStream()))) {
            	cmdEncoding = chcpInput.readLine();
            } finally {
            	closeProcess(chcpProcess);
            }
			
            // Keeps the trimmed text after the last colon, so "X: 850" gives "850".
            for (String part : cmdEncoding.split(":")) { //$NON-NLS-1$
            	usedEncoding = part.trim();
            }
			
            SortedMap<String, Charset> map = Charset.availableCharsets();
			// The charsets are in sorted order and there is no break, so the last charset name
			// that contains the code page text wins.
			for (Charset ch : map.values()) {
				if (ch.toString().contains(usedEncoding)) {
					encoding = ch.toString();
				}
			}
			
			return encoding;
		} catch (IOException ioException) {
			ExceptionLogger.logException(ioException);
			PlatformCorePlugin.getLogger(NetworkAdapterUtils.class).error(
					ioException.getMessage(), ioException);
		} catch (Exception exp) {
			ExceptionLogger.logException(exp);
			PlatformCorePlugin.getLogger(NetworkAdapterUtils.class).error(
					exp.getMessage(), exp);
		}
		return encoding;
	}
	
	/**
	 * Closes the process's input and error streams and then always destroys the process, even if a
	 * close throws. The output stream is closed by the reader that wraps it.
	 */
	private void closeProcess(Process process) throws IOException {
		try {
			process.getOutputStream().close();
			process.getErrorStream().close();
		} finally {
			process.destroy();
		}
	}
	
	/**
	 * Convert a MAC address byte array to a String representing the hex value of the mac address
	 * 
	 * @param hardwareAddress byte array for the Mac address
	 * 
	 * @return String containing the MAC address 
	 */
	private String convertMacAddressToHexString(byte[] hardwareAddress) {
		// Writes each byte as two uppercase hex digits with no separators, so bytes {0x0A, 0xFF}
		// give "0AFF". A null address gives "".
		StringBuilder buffer = new StringBuilder();
		if(hardwareAddress != null){
			for( byte aByte: hardwareAddress){
				buffer.append(String.format("%02X", aByte)); 
			}            	
		}//end if
		return buffer.toString();
	}
	
	/**
	 * Convert the IP address to a String
	 * 
	 * 
	 * @return String
	 */
	private String getIpAsString(InetAddress address) {
		byte[] ipAddress = address.getAddress();
		
	    StringBuilder builder = new StringBuilder();
	    
	    for (int i = 0; i < ipAddress.length; i++) {
	      if (i > 0) {
	        builder.append('.');
	      }
	      
	      // Masking with 0xFF prints each byte unsigned, so byte -64 becomes 192 rather than -64.
	      builder.append(ipAddress[i] & 0xFF);
	    }
	     
		return builder.toString();
	}

}
