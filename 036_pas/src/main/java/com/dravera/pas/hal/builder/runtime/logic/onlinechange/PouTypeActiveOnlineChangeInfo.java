package com.dravera.pas.hal.builder.runtime.logic.onlinechange;

import com.dravera.pas.hal.builder.internal.resources.Messages;

import org.eclipse.osgi.util.NLS;

/**
 * Contains one entry for a line in the information section for setting active online changes of POU types.
 */
public class PouTypeActiveOnlineChangeInfo
{
	private String deviceName;
	private String resourceName;
	private String pouType;
	private String offlineCheckSum;
	private String onlineCheckSum;
	private String resultMessage;
	
	/**
	 * The message is the third argument here but the last value in the formatted output.
	 */
	public PouTypeActiveOnlineChangeInfo(String deviceName, String resourceName, String message, String pouType, String offlineCheckSum, String onlineCheckSum)
	{
		this.deviceName = deviceName;
		this.resourceName = resourceName;
		this.resultMessage = message;
		this.pouType = pouType;
		this.offlineCheckSum = offlineCheckSum;
		this.onlineCheckSum = onlineCheckSum;
	}
	
	public String getPOUType()
	{
		return pouType;
	}
	
	public String getDeviceName()
	{
		return deviceName;
	}
	
	public String getResourceName()
	{
		return resourceName;
	}
	
	public String getOnlineCheckSum()
	{
		return onlineCheckSum;
	}
	
	public String getOfflineCheckSum()
	{
		return offlineCheckSum;
	}
	
	public String getResultMessage()
	{
		return resultMessage;
	}
	
	
	/**
	 * Gets a formated string representation of this info object. 
	 * @return A string which describes a POU type and its check sums and the result of the check
	 */
	public String getFormatedInfo()
	{
		// The array order fixes the placeholders {0} to {5} in the message: device, resource, POU
		// type, offline check sum, online check sum, result. Reordering it changes the text shown.
		return NLS.bind(Messages.POU_ACTIVE_ONLINE_INFO_PER_RESOURCE, 
				new Object[] { deviceName , resourceName, pouType, offlineCheckSum, onlineCheckSum, resultMessage});
	}

}
