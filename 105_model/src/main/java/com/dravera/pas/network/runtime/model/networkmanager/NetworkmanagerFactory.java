/*
 * Declares the factory for the networkmanager model, with one create method for each model type.
 * These types range from system entities and configuration blocks to PDO, SPDO, safe heartbeat and
 * event routing objects. createNetworkManagerSystemEntity also has an overload that takes a
 * network type.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

import com.dravera.pas.network.runtime.model.networkmanager.impl.NetworkmanagerFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface NetworkmanagerFactory extends EFactory {

	/**
	 * Set during interface initialization, so the first access to eINSTANCE runs
	 * NetworkmanagerFactoryImpl.init().
	 */
	NetworkmanagerFactory eINSTANCE=NetworkmanagerFactoryImpl.init();


	NetworkManagerSystemEntity createNetworkManagerSystemEntity();


	NetworkManagerSystemEntity createNetworkManagerSystemEntity(int networkType);


	NetworkCommonConfiguration createNetworkCommonConfiguration();


	NetworkStandardConfiguration createNetworkStandardConfiguration();


	PDO_Configuration createPDO_Configuration();


	StandardCommunicationFrameworkInterface createStandardCommunicationFrameworkInterface();


	TransmitPDO createTransmitPDO();


	ReceivePDO createReceivePDO();


	Tx_PDO createTx_PDO();


	Rx_PDO createRx_PDO();


	NetworkFailSafeConfiguration createNetworkFailSafeConfiguration();


	FailSafeCommunicationFrameworkInterface createFailSafeCommunicationFrameworkInterface();


	SPDO_Configuration createSPDO_Configuration();


	TxSPDO createTxSPDO();


	RxSPDO createRxSPDO();


	SafeHeartbeatConfiguration createSafeHeartbeatConfiguration();


	SafeHeartbeatConsumer createSafeHeartbeatConsumer();


	ExpectedResponse createExpectedResponse();


	SHB_ProducerConfiguration createSHB_ProducerConfiguration();


	NetworkElementConnectionStrategy createNetworkElementConnectionStrategy();


	EventRouting createEventRouting();


	EventRoute createEventRoute();


	NetworkmanagerPackage getNetworkmanagerPackage();

} //NetworkmanagerFactory
