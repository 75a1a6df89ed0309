/*
 * Groups the network state reported for one device: MAC addresses, DHCP server and usage,
 * connection type, two physical ports, SNTP settings, a real-time clock value and a version
 * string, plus nested IPV4Address and IPV6Address objects. String fields start empty and both
 * booleans start false. The nested address objects are created once and returned by reference with
 * no setter, so callers fill them in place through their own setters.
 * NetworkOnlineDeviceEntry.getDeviceIP reads the IPv4 device address this way.
 */
package com.dravera.pas.network.online.model;

public class NetworkInformation {

	
	private String _deviceMACAddress = "";
	private String _macPrevious = "";
	private String _dhcpServer = "";
	private String _dhcpUsage = "";
	private String _connectionType = "";
	private String _physicalPort1 = "";
	private String _physicalPort2 = "";
	/**
	 * _sntpUsage and _sntpServerEnabled are independent flags with separate accessors,
	 * getSNTPUsage and getSNTPEnabled, and setting one leaves the other unchanged.
	 */
	private boolean _sntpUsage;
	private String _sntpV4 = "";
	private boolean _sntpServerEnabled;
	private String _sntpPort = "";
	private String _realtimeClock = "";
	private String _safetyNETVersion = "";
	/**
	 * Created eagerly, so getIPV4Address and getIPV6Address never return null; without a setter
	 * the same instances last as long as this object.
	 */
	private IPV4Address _ipV4Address = new IPV4Address();
	private IPV6Address _ipV6Address = new IPV6Address();
 
	public IPV4Address getIPV4Address() {
		return _ipV4Address;
	}
	
	public IPV6Address getIPV6Address() {
		return _ipV6Address;
	}
	
	public String getDeviceMACAddress() {
		return _deviceMACAddress;
	}
	
	/**
	 * The getter is spelled getSafetyNetVersion and the setter setSafetyNETVersion, and both use
	 * _safetyNETVersion.
	 */
	public String getSafetyNetVersion() {
		return _safetyNETVersion;
	}
	
	public String getRealTimeClock() {
		return _realtimeClock;
	}
	
	public String getSNTPV4() {
		return _sntpV4;
	}
	
	public boolean getSNTPEnabled() {
		return _sntpServerEnabled;
	}
	
	public boolean getSNTPUsage() {
		return _sntpUsage;
	}
	
	public String getSNTPPort() {
		return _sntpPort;
	}

	public String getPhysicalPort1() {
		return _physicalPort1;
	}
	
	public String getPhysicalPort2() {
		return _physicalPort2;
	}
	
	public String getMACPresious() {
		return _macPrevious;
	}
	
	public String getDHCPServer() {
		return _dhcpServer;
	}
	
	public String getDHCPUsage() {
		return _dhcpUsage;
	}
	
	public String getConnectionType() {
		return _connectionType;
	}
	
	public void setDeviceMACAddress(String address) {
		_deviceMACAddress = address;
	}

	
	public void setPhysicalPort1(String physicalPort1) {
		_physicalPort1 = physicalPort1;
	}
	
	public void setPhysicalPort2(String physicalPort2) {
		_physicalPort2 = physicalPort2;
	}
	
	public void setMACPresious(String macPrevious) {
		_macPrevious = macPrevious;
	}
	
	public void setDHCPServer(String dhcpServer) {
		_dhcpServer = dhcpServer;
	}
	
	public void setConnectionType(String connectionType) {
		_connectionType = connectionType;
	}

	public void setSNTPUsage(boolean sntpUsage) {
		_sntpUsage = sntpUsage;
	}
	
	public void setSNTPV4(String sntpV4) {
		_sntpV4 = sntpV4;
	}
	
	public void setSNTPEnabled(boolean sntpServerEnabled) {
		_sntpServerEnabled = sntpServerEnabled;
	}
	
	public void setSNTPPort(String sntpPort) {
		_sntpPort = sntpPort;
	}
	
	public void setDHCPUsage(String dhcpUsage) {
		_dhcpUsage = dhcpUsage;
	}
	
	public void setRealTimeClock(String realtimeClock) {
		_realtimeClock = realtimeClock;
	}
	
	public void setSafetyNETVersion(String safetyNETVersion) {
		_safetyNETVersion = safetyNETVersion;
	}
	
}
