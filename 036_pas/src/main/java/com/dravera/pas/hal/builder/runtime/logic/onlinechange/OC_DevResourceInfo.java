package com.dravera.pas.hal.builder.runtime.logic.onlinechange;

/**
 * Describes one device resource taking part in an online change. Both channel infos stay null
 * until their setters are called.
 */
public class OC_DevResourceInfo {

	private String deviceName; //Device name
	private String resourceName; //resource name
	
	private String plcId;//ID of Associated PLC 
	private String psvId; //ID of Associated PSV
	
	private boolean failSafe; //boolean determining if resource is Fail Safe 
	
	private OC_ChannelInfo channelAInfo; //Channel A documents and access path information
	private OC_ChannelInfo channelBInfo; //Channel B documents and access path information

	public OC_DevResourceInfo(String deviceName, String resourceName, String plcId, String psvId, boolean failSafe) {
        this.deviceName = deviceName;
        this.resourceName = resourceName;
        this.plcId = plcId;
        this.psvId = psvId;
        this.failSafe = failSafe;
	}
	
	public String getDeviceName() {
		return deviceName;
	}
	
	public String getResourceName() {
		return resourceName;
	}

	public String getPlcId() {
		return plcId;
	}

	public String getPsvId() {
		return psvId;
	}

	public boolean getIsFailSafe() {
		return failSafe;
	}
	
	public OC_ChannelInfo getChannelAInfo() {
		return channelAInfo;
	}
	
	public OC_ChannelInfo getChannelBInfo() {
		return channelBInfo;
	}
	
	/**
	 * Plain replacement with no write-once check, unlike the fields inside OC_ChannelInfo.
	 */
	public void setChannelAInfo(OC_ChannelInfo chnlAInfo) {
		this.channelAInfo=chnlAInfo;
	}
	
	public void setChannelBInfo(OC_ChannelInfo chnlBInfo) {
		this.channelBInfo=chnlBInfo;
	}

}
