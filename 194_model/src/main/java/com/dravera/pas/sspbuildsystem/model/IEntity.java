/*
 * Common base for runtime entities that belong to a parent PilzDevice. Each entity has an entity
 * name, an instance name, a logical id, a system entity type, the number of channels it runs on,
 * and a list of runtime services. Two device-manager groups, bootup and communications, each pair
 * a membership flag with an int ordering.
 */
package com.dravera.pas.sspbuildsystem.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface IEntity extends EObject {
	String getEntityName();
	void setEntityName(String name);
	
	String getInstanceName();
	void setInstanceName(String instanceName);
	
	String getLogicalId();
	void setLogicalId(String logicalId);
	
	SystemEntityType getSystemEntityType();
	void setSystemEntityType(SystemEntityType systemEntityType);
	
	int getNumberOfChannelsEntityRunsOn();
	void setNumberOfChannelsEntityRunsOn(int channelNumber);
	
	PilzDevice getParentDevice();
	void setParentDevice(PilzDevice parentDevice);
	
	boolean isElementOfDeviceManagerBootupGroup();
	void setElementOfDeviceManagerBootupGroup(boolean isElementOfDeviceManagerBootupGroup);
	
	int getDeviceManagerBootupGroupOrdering();
	void setDeviceManagerBootupGroupOrdering(int ordering);
	
	boolean isElementOfDeviceManagerCommunicationsGroup();
	void setElementOfDeviceManagerCommunicationsGroup(boolean isElementOfDeviceManagerCommunicationsGroup);
	
	
	int getDeviceManagerCommunicationsGroupOrdering();
	void setDeviceManagerCommunicationsGroupOrdering(int ordering);
	
	EList<IRuntimeService> getServices();
	
	/**
	 * Returns the physical id for a given channel id; how channels map to ids is left to
	 * implementations.
	 */
	String getPhysicalId(int channelId);
}
