/*
 * Holds a pair of network settings for one device as two parallel sets of strings, offline and
 * online: name, IP, serial number, order number, subnet mask and gateway. It also holds two DNS
 * entries that belong to neither set. The no-argument constructor starts every field as an empty
 * string, which hasAllFieldsPopulated relies on. The twelve-argument constructor stores its
 * arguments as given and leaves both DNS fields null. Getters and setters only read and write the
 * fields, with no validation.
 */
package com.dravera.pas.network.online.naming.model;

public class DeviceSyncTableEntry 
{

	private String _offlineDeviceName;
	private String _offlineDeviceIP;
	private String _offlineSerialNo;
	private String _offlineOrderNo ;
	private String _offlineSubnetMask;
	private String _offlineGateway;
	
	private String _onlineDeviceName;
	private String _onlineDeviceIP;
	private String _onlineSerialNo ;
	private String _onlineOrderNo ;
	private String _onlineSubnetMask ;
	private String _onlineGateway ;
	
	/**
	 * The DNS servers are kept once for the entry, not split into offline and online, and
	 * hasAllFieldsPopulated does not check them.
	 */
	private String _dnsFirst;
	private String _dnsSecond;

	/**
	 * Empty strings rather than null let hasAllFieldsPopulated call length() on a fresh entry and
	 * report false.
	 */
	public DeviceSyncTableEntry()
	{
		_offlineDeviceName = "";
		_offlineDeviceIP = "";
		_offlineSerialNo = "";
		_offlineOrderNo = "";
		_offlineSubnetMask = "";
		_offlineGateway = "";
		
		_onlineDeviceName = "";
		_onlineDeviceIP = "";
		_onlineSerialNo = "";
		_onlineOrderNo = "";
		_onlineSubnetMask = "";
		_onlineGateway = "";
		
		_dnsFirst = "";
		_dnsSecond = "";
	}
	
	/**
	 * Argument order is offline name, IP, serial, order number, subnet mask and gateway, then the
	 * same six for online. A null argument makes hasAllFieldsPopulated throw NullPointerException
	 * when that field is reached. Because the checks short-circuit, this happens only if no
	 * earlier field in the check is empty.
	 */
	public DeviceSyncTableEntry(String offlineDeviceName,String offlineDeviceIP,String offlineSerialNo,String offlineOrderNo,String offlineSubnetmask,String offlineGateway,
			                    String onlineDeviceName,String onlineDeviceIP,String onlineSerialNo,String onlineOrderNo,String onlineSubnetmask,String onlineGateway)
	{
		_offlineDeviceName = offlineDeviceName;
		_offlineDeviceIP = offlineDeviceIP;
		_offlineSerialNo = offlineSerialNo;
		_offlineOrderNo = offlineOrderNo;
		_offlineSubnetMask = offlineSubnetmask;
		_offlineGateway = offlineGateway;
		
		_onlineDeviceName = onlineDeviceName;
		_onlineDeviceIP = onlineDeviceIP;
		_onlineSerialNo = onlineSerialNo;
		_onlineOrderNo = onlineOrderNo;
		_onlineSubnetMask = onlineSubnetmask;
		_onlineGateway = onlineGateway;
	}
	
	public String getOfflineDeviceName() {
		return _offlineDeviceName;
	}

	public void setOfflineDeviceName(String deviceName) {
		this._offlineDeviceName = deviceName;
	}

	public String getOfflineDeviceIP() {
		return _offlineDeviceIP;
	}

	public void setOfflineDeviceIP(String deviceIP) {
		this._offlineDeviceIP = deviceIP;
	}

	public String getOfflineSerialNo() {
		return _offlineSerialNo;
	}

	public void setOfflineSerialNo(String serialNo) {
		this._offlineSerialNo = serialNo;
	}

	public String getOfflineOrderNo() {
		return _offlineOrderNo;
	}

	public void setOfflineOrderNo(String orderNo) {
		this._offlineOrderNo = orderNo;
	}

	public String getOnlineDeviceName() {
		return _onlineDeviceName;
	}

	public void setOnlineDeviceName(String deviceName) {
		this._onlineDeviceName = deviceName;
	}

	public String getOnlineDeviceIP() {
		return _onlineDeviceIP;
	}

	public void setOnlineDeviceIP(String deviceIP) {
		this._onlineDeviceIP = deviceIP;
	}

	public String getOnlineSerialNo() {
		return _onlineSerialNo;
	}

	public void setOnlineSerialNo(String serialNo) {
		this._onlineSerialNo = serialNo;
	}

	public String getOnlineOrderNo() {
		return _onlineOrderNo;
	}

	public void setOnlineOrderNo(String orderNo) {
		this._onlineOrderNo = orderNo;
	}

	/**
	 * Returns true only when all twelve offline and online fields are non-empty, and the DNS
	 * fields are ignored. Checks run left to right and short-circuit, so an empty offline name
	 * returns false before any other field is read. Whitespace counts as content, so a value of "
	 * " passes.
	 */
	public boolean hasAllFieldsPopulated()
	{
		if((_offlineDeviceName.length()>0) && (_offlineDeviceIP.length()>0) && (_offlineOrderNo.length()>0) && 
		   (_offlineSerialNo.length()>0) && (_onlineDeviceName.length()>0) && (_onlineDeviceIP.length()>0) && 
		   (_onlineOrderNo.length()>0) && (_onlineSerialNo.length()>0) && (_offlineSubnetMask.length()>0) &&
		   (_offlineGateway.length()>0) && (_onlineSubnetMask.length()>0) && (_onlineGateway.length()>0))
			return true;
		else 
			return false;
	}
	
	public String getDnsFirst() {
		return _dnsFirst;
	}

	public void setDnsFirst(String dnsFirst) {
		this._dnsFirst = dnsFirst;
	}

	public String getDnsSecond() {
		return _dnsSecond;
	}

	public void setDnsSecond(String dnsSecond) {
		this._dnsSecond = dnsSecond;
	}


	/**
	 * Subnet mask and gateway setters accept any string, and setting one to empty makes
	 * hasAllFieldsPopulated return false again.
	 */
	public void setOfflineSubnetMask(String snm)
	{
		this._offlineSubnetMask = snm;
	}
	
	public String getOfflineSubnetMask()
	{
		return _offlineSubnetMask;
	}
	
	public void setOfflineGateway(String gwy)
	{
		this._offlineGateway = gwy;
	}
	
	public String getOfflineGateway()
	{
		return _offlineGateway;
	}
	
	public void setOnlineGateway(String gwy)
	{
		this._onlineGateway = gwy;
	}

	public void setOnlineSubnetMask(String subnetMask)
	{
		this._onlineSubnetMask = subnetMask;
	}
	
	public  String getOnlineSubnetMask()
	{
		return _onlineSubnetMask;
	}
	
	public  String getOnlineGateway()
	{
		return _onlineGateway;
	}
}
