/*
 * EMF object that groups the PilzDevice list of a network and a document distribution list. It
 * carries timing values shared by the network: a base cycle time, a system cycle tick time and a
 * wait time. It also holds build metadata: a build time stored as a BigInteger, a file system
 * checksum and a version number, both stored as longs.
 */
package com.dravera.pas.sspbuildsystem.model;

import java.math.BigInteger;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface NetworkRuntime extends EObject {

	long getBaseCycleTime();
	void setBaseCycleTime(long baseCycleTime);
	
	EList<PilzDevice> getDevices();
	
	DocumentDistributionList getDocumentDistributionList();
	void setDocumentDistributionList(DocumentDistributionList list);
	
	long getSystemCycleTickTime();
	void setSystemCycleTickTime(long systemCycleTickTime);
	
	BigInteger getProjectBuildTime();
	void setProjectBuildTime(BigInteger projectBuildTime);
	
	long getProjectFSChecksum();
	void setProjectFSChecksum(long projectFsCheckSum);
	
	long getSnpVersion();
	void setSnpVersion(long snpVerion);
	
	long getWaitTime();
	void setWaitTime(long waitTime);
	
}
