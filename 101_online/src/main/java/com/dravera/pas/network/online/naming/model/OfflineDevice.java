/*
 * Holds the six configured network settings of one offline device as plain strings: name, IP
 * address, serial number, order number, subnet mask and gateway. The constructor sets all six and
 * each has a setter, so the object can change after creation. No value is checked, trimmed or
 * parsed, and nulls are stored as passed.
 */
package com.dravera.pas.network.online.naming.model;

public class OfflineDevice 
{
	private String _deviceName;
	private String _ipAddress;
	private String _serialNo;
	private String _orderNo ;
	private String _subnetMask;
	private String _gateway;
	
	/**
	 * The parameter order is the same as the offline half of DeviceSyncTableEntry's
	 * twelve-argument constructor.
	 */
	public OfflineDevice(String deviceName,String ipAddress,String serialNo,String orderNo,String subnetMask,String gateway)
	{
		this._deviceName = deviceName;
		this._ipAddress = ipAddress;
		this._serialNo = serialNo;
		this._orderNo = orderNo;
		this._subnetMask = subnetMask;
		this._gateway = gateway;
	}
	
	public String getDeviceName() {
		return _deviceName;
	}

	public void setDeviceName(String name) {
		this._deviceName = name;
	}

	public String getIpAddress() {
		return _ipAddress;
	}

	public void setIpAddress(String address) {
		this._ipAddress = address;
	}
	
	public String getSerialNo() {
		return _serialNo;
	}

	public void setSerialNo(String no) {
		this._serialNo = no;
	}

	public String getOrderNo() {
		return _orderNo;
	}

	public void setOrderNo(String no) {
		this._orderNo = no;
	}

	public String getSubnetMask()
	{
		return _subnetMask;
	}
	
	public void setSubnetMask(String snetMsk)
	{
		this._subnetMask = snetMsk;
	}
	
	public String getGateway()
	{
		return _gateway;
	}
	
	public void setGateway(String gtway)
	{
		this._gateway = gtway;
	}
}
