/*
 * Holds one device's IPv6 address, CIDR, gateway and two DNS servers as strings that start empty.
 * For the address, CIDR and second DNS server, the no-argument methods named set... return the
 * stored value, and the overloads that take a String store it.
 */
package com.dravera.pas.network.online.model;

public class IPV6Address {

	private String _ipV6Address = "";
	private String _ipV6CIDR = "";
	private String _ipV6Gateway = "";
	private String _ipV6DNSServer1 = "";
	private String _ipV6DNSServer2 = "";

	public String getIPV6Gateway() {
		return _ipV6Gateway;
	}

	public String getIPV6DNSServer1() {
		return _ipV6DNSServer1;
	}

	/**
	 * Takes no argument and returns _ipV6DNSServer2; setIPV6DNSServer2(String) below writes it.
	 */
	public String setIPV6DNSServer2() {
		return _ipV6DNSServer2;
	}

	public String setIPV6Address() {
		return _ipV6Address;
	}

	public String setIPV6CIDR() {
		return _ipV6CIDR;
	}

	public void setIPV6Gateway(String ipV6Gateway) {
		_ipV6Gateway = ipV6Gateway;
	}

	public void setIPV6DNSServer1(String ipV6DNSServer1) {
		_ipV6DNSServer1 = ipV6DNSServer1;
	}

	public void setIPV6DNSServer2(String ipV6DNSServer2) {
		_ipV6DNSServer2 = ipV6DNSServer2;
	}

	public void setIPV6Address(String ipV6Address) {
		_ipV6Address = ipV6Address;
	}

	public void setIPV6CIDR(String ipV6CIDR) {
		_ipV6CIDR = ipV6CIDR;
	}

}
