/*
 * EMF factory for the model that has one no-argument create method for each concrete model type.
 * It also has four overloads that build a PilzDevice already filled with a name, a product type,
 * an IP address, firmware information and a parent NetworkRuntime. The shared eINSTANCE comes from
 * ModelFactoryImpl.init(), so callers use that instance instead of making their own factory.
 */
package com.dravera.pas.sspbuildsystem.model;

import com.dravera.pas.sspbuildsystem.model.impl.ModelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface ModelFactory extends EFactory {

	/**
	 * Fields in an interface are implicitly static and final, so init runs once when ModelFactory
	 * is first initialized, and every caller then shares the result.
	 */
	ModelFactory eINSTANCE = ModelFactoryImpl.init();
	
	NetworkRuntime createNetworkRuntime();
	PilzDevice createPilzDevice();
	DeviceApplication createDeviceApplication();
	ChannelInformation createChannelInformation();
	SSPSystemEntity createSSPSystemEntity();
	Task createTask();
	Consumption createConsumption();
	Production createProduction();
	Element createElement();
	DataFlowNode createDataFlowNode();
	SntpConfiguration createSntpConfiguration();
	DefaultElementConnectionStrategy createDefaultElementConnectionStrategy();
	SSPEndPointSystemEntity createSSPEndPointSystemEntity();
	ILNSService createILNSService();
	PilzRTFirmwareInformation createPilzRTFirmwareInformation();
	DocumentDistributionList createDocumentDistributionList();
	DDLStep createDDLStep();
	UdpRuntimeService createUdpRuntimeService();
	TaskUdpInformation createTaskUdpInformation();
	
	/**
	 * Gives access to the EMF package object that goes with this factory.
	 */
	ModelPackage getModelPackage();
	
	PilzDevice createPilzDevice(String deviceName, String productType,
			Long deviceOrderNumber,
			PilzRTFirmwareInformation pilzRTFirmwareInformation,
			String ipaddress, NetworkRuntime parentRuntime);

	/**
	 * The device overloads differ only in which extra settings they accept, such as safe id,
	 * channel count, minimal cycle time, connection flag, SNTP configuration, OPC server and array
	 * access types, and logical ids or names for the device manager, event broker and data broker.
	 */
	PilzDevice createPilzDevice(String deviceName, String productType,
			String ipAddress, int safeID, NetworkRuntime parent, 
			int channelNumber, int minimalCycleTime, String deviceManagerLogicalId,
				String eventBrokerLogicalId, PilzRTFirmwareInformation firmwareInformation);

	PilzDevice createPilzDevice(String deviceName, String productType, 
			String ipAddress, boolean isConnected, int safeID, NetworkRuntime parent, int channelNumber,
				int minCycleTime, SntpConfiguration sntpConfig, String delName, String dBrokerName, PilzRTFirmwareInformation firmwareInformation);

	PilzDevice createPilzDevice(String deviceName, String productType, String ipAddress,
			boolean isConnected, int safeID, NetworkRuntime parent, int channelNumber, int minCycleTime,
			SntpConfiguration sntpConfig, short opcServerType, short arrayAccessType,
			String deviceManagerLogicalId, String eventBrokerLogicalId, PilzRTFirmwareInformation firmwareInformation);

}
