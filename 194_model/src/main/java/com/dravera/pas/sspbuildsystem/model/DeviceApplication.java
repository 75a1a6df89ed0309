/*
 * EMF model object that names a device application document and holds its per-channel data as an
 * EList of ChannelInformation.
 */
package com.dravera.pas.sspbuildsystem.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface DeviceApplication extends EObject {
	String getDeviceApplicationDocumentName();
	void setDeviceApplicationDocumentName(String deviceApplicationDocumentName);
	
	EList<ChannelInformation> getChannelInformation();
}
