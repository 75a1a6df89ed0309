/*
 * Holds one device's IPv4 settings as plain strings: its own address, subnet mask, standard
 * gateway, two DNS servers and an SNTP server address. Every field starts as an empty string, so a
 * getter returns "" rather than null until its setter runs. Setters store whatever they receive,
 * null included, without parsing or checking the format.
 */
package com.dravera.pas.network.online.model;

public class IPV4Address {
	
	
	private String _ipV4Address = "";
	private String _ipV4SubnetMask = "";
	private String _ipV4GatewayAddress = "";
	private String _ipV4DNSServer1 = "";
	private String _ipV4DNSServer2 = "";
	private String _sntpIPAddress = "";
	
	/**
	 * NetworkOnlineDeviceEntry.getDeviceIP reads this value through the nested network
	 * information.
	 */
	public String getDeviceIP() {
		return _ipV4Address;
	}
	
	public void setDeviceIP(String deviceip) {
		_ipV4Address = deviceip;
	}
	
	public String getSubnetMask() {
		return _ipV4SubnetMask;
	}
	
	public void setSubnetMask(String mask) {
		_ipV4SubnetMask = mask;
	}
	
	public String getStandardGateway() {
		return _ipV4GatewayAddress;
	}
	
	public void setStandardGateway(String gateway) {
		_ipV4GatewayAddress = gateway;
	}
	
	public String getDnsServer1() {
		return _ipV4DNSServer1;
	}
	
	public void setDnsServer1(String server1) {
		_ipV4DNSServer1 = server1;
	}
	
	public String getDnsServer2() {
		return _ipV4DNSServer2;
	}
	
	public void setDnsServer2(String server2) {
		_ipV4DNSServer2 = server2;
	}
	
	public String getSNTPServerIP() {
		return _sntpIPAddress;
	}
	
	public void setSNTPServerIP(String sntpIPAddress) {
		_sntpIPAddress = sntpIPAddress;
	}
	
}
