/*
 * EMF description of one device in a network runtime. It holds the device identity (name, product
 * type, IP address, safe id, order number, product class type), the channel count, cycle time
 * limits, SNTP and firmware settings, and OPC types. It refers by role to three framework
 * entities, the device manager, the event broker and the data broker. It also keeps separate lists
 * of system entities and framework entities. The three Class-keyed getters at the end look up one
 * entity by its Java class.
 */
package com.dravera.pas.sspbuildsystem.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface PilzDevice extends EObject {
	
	String getDeviceName();
	void setDeviceName(String deviceName);
	
	int getNumberOfChannels();
	void setNumberOfChannels(int number);
	
	String getProductType();
	void setProductType(String productType);
	
	String getIpAddress();
	void setIpAddress(String ipAddress);
	
	int getSafeID();
	void setSafeID(int safeId);
	
	ISFWEntity getDeviceManager();
	void setDeviceManager(ISFWEntity deviceManager);
	
	ISFWEntity getEventBroker();
	void setEventBroker(ISFWEntity eventBroker);
	
	ISFWEntity getDataBroker();
	void setDataBroker(ISFWEntity dateBroker);
	
	EList<ISystemEntity> getSystemEntities();
	EList<ISFWEntity> getSystemFrameWorkEntities();
	
	NetworkRuntime getParentNetworkRuntime();
	void setParentNetworkRuntime(NetworkRuntime parentNetwork);
	
	String getDiagnosticRtId();
	void setDiagnosticRtId(String diagnosticRTId);
	
	String getProjectServerId();
	void setProjectServerId(String projectServerId);
	
	boolean isToolRunning();
	void setToolRunning(boolean isToolRunning);
	
	boolean isEngineeringDefinitionExists();
	void setEngineeringDefinitionExists(boolean exists);
	
	/**
	 * Maximal, minimal and current device cycle times are separate longs, and this interface
	 * declares no check that ties them together.
	 */
	long getMaximalCycleTime();
	void setMaximalCycleTime(long maximalCycleTime);
	
	long getMinimalCycleTime();
	void setMinimalCycleTime(long minimalCycleTime);
	
	long getDeviceCycleTime();
	void setDeviceCycleTime(long deviceCycleTime);
	
	SntpConfiguration getSntpConfiguration();
	void setSntpConfiguration(SntpConfiguration config);
	
	long getDeviceOrderNumber();
	void setDeviceOrderNumber(long orderNumber);
	
	long getProductClassType();
	void setProductClassType(long classType);
	
	PilzRTFirmwareInformation getFirmwareInformation();
	void setFirmwareInformation(
			PilzRTFirmwareInformation firmwareInformation);
	
	boolean isBindToSdCard();
	void setBindToSdCard(boolean isBindToSdCard);
	
	short getOpcServerType();
	void setOpcServerType(short opcServerType);
	
	short getOpcArrayAccessType();
	void setOpcArrayAccessType(short opcArrayAccessType);
	
	/**
	 * Each lookup takes a raw Class, and the three differ only in return type: ISystemEntity,
	 * ISFWEntity or the shared IEntity base.
	 */
	ISystemEntity getSystemEntity(Class entityClassType);
	ISFWEntity getSystemFrameWorkEntity(Class entityClassType);
	IEntity getEntity(Class entityClassType);
}
