package com.dravera.pas.modbus.runtime.model;

import com.dravera.pas.modbus.runtime.model.impl.RuntimeFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The
 * <b>Factory</b> for the model. It provides a create method for each non-abstract class of the model. <!--
 * end-user-doc -->
 * 
 * @see com.dravera.pas.modbus.runtime.model.RuntimePackage
 * @generated
 */
public interface RuntimeFactory extends EFactory {
	/**
	 * The singleton instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	RuntimeFactory eINSTANCE = RuntimeFactoryImpl
			.init();

	/**
	 * Returns a new object of class '<em>System Entity</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>System Entity</em>'.
	 * @generated
	 */
	ModbusTCPSystemEntity createModbusTCPSystemEntity();

	/**
	 * Returns a new object of class '<em>Global Configuration</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Global Configuration</em>'.
	 * @generated
	 */
	ModbusTCPGlobalConfiguration createModbusTCPGlobalConfiguration();

	/**
	 * Returns a new object of class '<em>Modbus Mapping Table</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Modbus Mapping Table</em>'.
	 * @generated
	 */
	ModbusMappingTable createModbusMappingTable();

	/**
	 * Returns a new object of class '<em>Register Range0</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Register Range0</em>'.
	 * @generated
	 */
	RegisterRange0 createRegisterRange0();

	/**
	 * Returns a new object of class '<em>Register Range1</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Register Range1</em>'.
	 * @generated
	 */
	RegisterRange1 createRegisterRange1();

	/**
	 * Returns a new object of class '<em>Register Range3</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Register Range3</em>'.
	 * @generated
	 */
	RegisterRange3 createRegisterRange3();

	/**
	 * Returns a new object of class '<em>Register Range4</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Register Range4</em>'.
	 * @generated
	 */
	RegisterRange4 createRegisterRange4();

	/**
	 * Returns a new object of class '<em>AT Production List</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>AT Production List</em>'.
	 * @generated
	 */
	ATProductionList createATProductionList();

	/**
	 * Returns a new object of class '<em>TProduction Consumption</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>TProduction Consumption</em>'.
	 * @generated
	 */
	TProductionConsumption createTProductionConsumption();

	/**
	 * Returns a new object of class '<em>AT Consumption List</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>AT Consumption List</em>'.
	 * @generated
	 */
	ATConsumptionList createATConsumptionList();

	/**
	 * Returns a new object of class '<em>Production List</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Production List</em>'.
	 * @generated
	 */
	ProductionList createProductionList();

	/**
	 * Returns a new object of class '<em>Modbus TCP Connection</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Modbus TCP Connection</em>'.
	 * @generated
	 */
	ModbusTCPConnection createModbusTCPConnection();

	/**
	 * Returns a new object of class '<em>Modbus Client Settings</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Modbus Client Settings</em>'.
	 * @generated
	 */
	ModbusClientSettings createModbusClientSettings();

	/**
	 * Returns a new object of class '<em>TCPIP Connection</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>TCPIP Connection</em>'.
	 * @generated
	 */
	TCPIPConnection createTCPIPConnection();

	/**
	 * Returns a new object of class '<em>IP Connection</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>IP Connection</em>'.
	 * @generated
	 */
	IPConnection createIPConnection();

	/**
	 * Returns a new object of class '<em>Communication Partner</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Communication Partner</em>'.
	 * @generated
	 */
	CommunicationPartner createCommunicationPartner();

	/**
	 * Returns a new object of class '<em>Multicast</em>'. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Multicast</em>'.
	 * @generated
	 */
	Multicast createMulticast();

	/**
	 * Returns a new object of class '<em>TCP Connection</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>TCP Connection</em>'.
	 * @generated
	 */
	TCPConnection createTCPConnection();

	/**
	 * Returns a new object of class '<em>KeepAlive Parameters</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>KeepAlive Parameters</em>'.
	 * @generated
	 */
	KeepAliveParameters createKeepAliveParameters();

	/**
	 * Returns a new object of class '<em>Modbus Protocol</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Modbus Protocol</em>'.
	 * @generated
	 */
	ModbusProtocol createModbusProtocol();

	/**
	 * Returns a new object of class '<em>Timing Values</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Timing Values</em>'.
	 * @generated
	 */
	TimingValues createTimingValues();

	/**
	 * Returns a new object of class '<em>Raw UDP Connection</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Raw UDP Connection</em>'.
	 * @generated
	 */
	RawUDPConnection createRawUDPConnection();

	/**
	 * Returns a new object of class '<em>Raw TCP Connection</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Raw TCP Connection</em>'.
	 * @generated
	 */
	RawTCPConnection createRawTCPConnection();

	/**
	 * Returns a new object of class '<em>RAW Protocol</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>RAW Protocol</em>'.
	 * @generated
	 */
	RAWProtocol createRAWProtocol();

	/**
	 * Returns a new object of class '<em>Rio Generic Configuration</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Rio Generic Configuration</em>'.
	 * @generated
	 */
	RioGenericConfiguration createRioGenericConfiguration();

	/**
	 * Returns a new object of class '<em>Document Translation Entry</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Document Translation Entry</em>'.
	 * @generated
	 */
	DocumentTranslationEntry createDocumentTranslationEntry();

	/**
	 * Returns a new object of class '<em>Server Production</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Server Production</em>'.
	 * @generated
	 */
	ModbusServerProduction createModbusServerProduction();

	/**
	 * Returns a new object of class '<em>Client Production</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Client Production</em>'.
	 * @generated
	 */
	ClientProduction createClientProduction();

	/**
	 * Returns a new object of class '<em>Modbus Client Production</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Modbus Client Production</em>'.
	 * @generated
	 */
	ModbusClientProduction createModbusClientProduction();

	/**
	 * Returns a new object of class '<em>UDP Client Production</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>UDP Client Production</em>'.
	 * @generated
	 */
	UdpClientProduction createUdpClientProduction();

	/**
	 * Returns a new object of class '<em>Raw TCP Client Production</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Raw TCP Client Production</em>'.
	 * @generated
	 */
	RawTCPClientProduction createRawTCPClientProduction();

	/**
	 * Returns a new object of class '<em>Client Consumption</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Client Consumption</em>'.
	 * @generated
	 */
	ClientConsumption createClientConsumption();

	/**
	 * Returns a new object of class '<em>Modbus Client Consumption</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Modbus Client Consumption</em>'.
	 * @generated
	 */
	ModbusClientConsumption createModbusClientConsumption();

	/**
	 * Returns a new object of class '<em>UDP Client Consumption</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>UDP Client Consumption</em>'.
	 * @generated
	 */
	UdpClientConsumption createUdpClientConsumption();

	/**
	 * Returns a new object of class '<em>Raw TCP Client Consumption</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Raw TCP Client Consumption</em>'.
	 * @generated
	 */
	RawTCPClientConsumption createRawTCPClientConsumption();

	/**
	 * Returns a new object of class '<em>Server Consumption</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Server Consumption</em>'.
	 * @generated
	 */
	ModbusServerConsumption createModbusServerConsumption();

	/**
	 * Returns a new object of class '<em>Udp Using Blocks Connection</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Udp Using Blocks Connection</em>'.
	 * @generated
	 */
	UdpUsingBlocksConnection createUdpUsingBlocksConnection();

	/**
	 * Returns a new object of class '<em>Udp Using Block Production</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Udp Using Block Production</em>'.
	 * @generated
	 */
	UdpUsingBlockProduction createUdpUsingBlockProduction();

	/**
	 * Returns a new object of class '<em>Udp Using Block Consumption</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Udp Using Block Consumption</em>'.
	 * @generated
	 */
	UdpUsingBlockConsumption createUdpUsingBlockConsumption();

	/**
	 * Returns the package supported by this factory. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the package supported by this factory.
	 * @generated
	 */
	RuntimePackage getRuntimePackage();

} // RuntimeFactory
