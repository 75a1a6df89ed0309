package com.dravera.pas.services.core.logic.interfaces;

/**
 * Network adapter queries for the local PC. Every address is passed in and returned as a String,
 * not as a parsed address object.
 */
public interface INetworkAdapterService {

	
	/**
	 * Compare with getBoundRuntimeIpAddress. isAdapterIpAddressBoundToRuntime relates the adapter
	 * in use to the runtime's bound address.
	 */
	public String getPASPCIPAddress();
	
	/**
	 * @return true if the passed IP contains a loopback address
	 */
	public boolean isLoopbackAddress(String ipAddress);
	/**
	 * @param IPv4Addr
	 * @return <code>true</code> if the passed IPv4Addr is a loopback address or equals one of the current host address
	 */
	public boolean isIPAddressOnLocalPC(String IPv4Addr);
	
	/**
	 * @return returns the (lower ranking) IP address to which the runtime is bound
	 */
	public String getBoundRuntimeIpAddress();
	
	/**
	 * Returns whether the currently used network adapter in PAS has the IP address that the runtime is bound to.
	 * - this method returns true if there is no NetworkAdapter service is visible or the RuntimeAdapter is not bound. 
	 * @return
	 */
	public boolean isAdapterIpAddressBoundToRuntime();
	
	/**
	 * Returns whether the passed ip address can be used by devices
	 * - this checks only the validity of the address itself, not for whether it belongs to some device (for this see isIPAddressOnLocalPC)
	 * @return
	 */
	public boolean isIpAddressUsable(String ipAdr);
	
}
