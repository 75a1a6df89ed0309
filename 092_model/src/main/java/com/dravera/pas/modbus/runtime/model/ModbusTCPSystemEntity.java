package com.dravera.pas.modbus.runtime.model;

import com.dravera.pas.modbus.runtime.model.util.ConnectionToDataflowMap;
import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>System
 * Entity</b></em>'. <!-- end-user-doc --> #
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity#getGlobalConfiguration
 * <em>Global Configuration</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity#getModbusTCPConnectionList
 * <em>Modbus TCP Connection List</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity#getRawUDPConnectionList
 * <em>Raw UDP Connection List</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity#getRioGenericConfiguration
 * <em>Rio Generic Configuration</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity#getRawTCPConnectionList
 * <em>Raw TCP Connection List</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity#getUdpUsingBlocksConnectionList
 * <em>Udp Using Blocks Connection List</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.modbus.runtime.model.RuntimePackage#getModbusTCPSystemEntity()
 * @model
 * @generated
 */
public interface ModbusTCPSystemEntity extends SSPEndPointSystemEntity {

	/**
	 * Returns the value of the '<em><b>Global Configuration</b></em>'
	 * containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Global Configuration</em>' containment
	 *         reference.
	 * @see #setGlobalConfiguration(ModbusTCPGlobalConfiguration)
	 * @see com.dravera.pas.modbus.runtime.model.RuntimePackage#getModbusTCPSystemEntity_GlobalConfiguration()
	 * @model containment="true" required="true"
	 * @generated
	 */
	ModbusTCPGlobalConfiguration getGlobalConfiguration();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity#getGlobalConfiguration
	 * <em>Global Configuration</em>}' containment reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Global Configuration</em>'
	 *            containment reference.
	 * @see #getGlobalConfiguration()
	 * @generated
	 */
	void setGlobalConfiguration(ModbusTCPGlobalConfiguration value);

	/**
	 * Returns the value of the '<em><b>Modbus TCP Connection List</b></em>'
	 * containment reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Modbus TCP Connection List</em>' containment
	 *         reference list.
	 * @see com.dravera.pas.modbus.runtime.model.RuntimePackage#getModbusTCPSystemEntity_ModbusTCPConnectionList()
	 * @model containment="true"
	 * @generated
	 */
	EList<ModbusTCPConnection> getModbusTCPConnectionList();

	/**
	 * Returns the value of the '<em><b>Raw UDP Connection List</b></em>'
	 * containment reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Raw UDP Connection List</em>' containment
	 *         reference list.
	 * @see com.dravera.pas.modbus.runtime.model.RuntimePackage#getModbusTCPSystemEntity_RawUDPConnectionList()
	 * @model containment="true"
	 * @generated
	 */
	EList<RawUDPConnection> getRawUDPConnectionList();

	/**
	 * Returns the value of the '<em><b>Rio Generic Configuration</b></em>'
	 * containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Rio Generic Configuration</em>' containment
	 *         reference.
	 * @see #setRioGenericConfiguration(RioGenericConfiguration)
	 * @see com.dravera.pas.modbus.runtime.model.RuntimePackage#getModbusTCPSystemEntity_RioGenericConfiguration()
	 * @model containment="true" required="true"
	 * @generated
	 */
	RioGenericConfiguration getRioGenericConfiguration();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity#getRioGenericConfiguration
	 * <em>Rio Generic Configuration</em>}' containment reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Rio Generic Configuration</em>'
	 *            containment reference.
	 * @see #getRioGenericConfiguration()
	 * @generated
	 */
	void setRioGenericConfiguration(RioGenericConfiguration value);

	/**
	 * Returns the value of the '<em><b>Raw TCP Connection List</b></em>'
	 * containment reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Raw TCP Connection List</em>' containment
	 *         reference list.
	 * @see com.dravera.pas.modbus.runtime.model.RuntimePackage#getModbusTCPSystemEntity_RawTCPConnectionList()
	 * @model containment="true"
	 * @generated
	 */
	EList<RawTCPConnection> getRawTCPConnectionList();

	/**
	 * Returns the value of the '<em><b>Udp Using Blocks Connection List</b></em>
	 * ' containment reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Udp Using Blocks Connection List</em>'
	 *         containment reference list.
	 * @see com.dravera.pas.modbus.runtime.model.RuntimePackage#getModbusTCPSystemEntity_UdpUsingBlocksConnectionList()
	 * @model containment="true"
	 * @generated
	 */
	EList<UdpUsingBlocksConnection> getUdpUsingBlocksConnectionList();

	/**
	 * Does not get generated as it contains runtime assignment of connections
	 * to production/consumption lists.
	 * 
	 * @generated NOT
	 */
	ConnectionToDataflowMap getDataFlowNodeMap();
} // ModbusTCPSystemEntity
