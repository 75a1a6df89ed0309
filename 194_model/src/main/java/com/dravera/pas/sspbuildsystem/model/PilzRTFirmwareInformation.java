/*
 * EMF record of a device's firmware: a version string, the release cycle, bug fix and build
 * numbers held as longs, and an integration slice string.
 */
package com.dravera.pas.sspbuildsystem.model;

import org.eclipse.emf.ecore.EObject;

public interface PilzRTFirmwareInformation extends EObject {
	String getFirwareVersion();
	void setFirwareVersion(String version);
	
	long getReleaseCycleNumber();
	void setReleaseCycleNumber(long releaseCycleNumber);
	
	long getBugFixNumber();
	void setBugFixNumber(long bugFixNumber);
	
	String getIntegrationSlice();
	void setIntegrationSlice(String integrationSlice);
	
	long getBuildNumber();
	void setBuildNumber(long buildNumber);
}
