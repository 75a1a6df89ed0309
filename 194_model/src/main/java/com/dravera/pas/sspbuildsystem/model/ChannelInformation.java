/*
 * EMF model object that ties a numeric channel id to two strings, a physical id and a device
 * application type id, each with a getter and a setter.
 */
package com.dravera.pas.sspbuildsystem.model;

import org.eclipse.emf.ecore.EObject;

public interface ChannelInformation extends EObject {
	int getChannelId();
	void setChannelId(int channel);
	
	String getPhysicalId();
	void setPhysicalId(String physicalId);
	
	String getDeviceApplicationTypeId();
	void setDeviceApplicationTypeId(String deviceApplicationTypeId);
}
