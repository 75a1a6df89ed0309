/*
 * Records one device and resource pair together with its numeric online change result code. Both
 * getErrMessage and getResult turn that code into text through the per-resource map in Messages.
 */
package com.dravera.pas.hal.builder.runtime.logic.onlinechange;

import com.dravera.pas.hal.builder.internal.resources.Messages;

import org.eclipse.osgi.util.NLS;

/**
 * This class contains the information of errors returned from
 * online change deployment by comfort client.
 *
 */
public class ComfortClientOnlineChangeResult {

	private String deviceName;
	private String resourceName;
	private int resultCode;

	public ComfortClientOnlineChangeResult(String deviceName, String resourceName, int resultCode) {
		this.deviceName = deviceName;
		this.resourceName = resourceName;
		this.resultCode  = resultCode;
	}
	
	public String getDeviceName() {
		return deviceName;
	}
	
	public String getResourceName() {
		return resourceName;
	}
	
	public String getErrMessage() {
		return Messages.getOnlineChangeResourceResultString(this.resultCode);
	}

	/**
	 * The device name, resource name and resolved text are bound as arguments {0}, {1} and {2} of
	 * the ONLINE_CHANGE_RESPONSE_MESSAGE pattern.
	 */
	public String getResult() {
		String errMessage = Messages.getOnlineChangeResourceResultString(this.resultCode);
		return NLS.bind(Messages.ONLINE_CHANGE_RESPONSE_MESSAGE, new Object[] { deviceName, resourceName, errMessage });
	}

}
