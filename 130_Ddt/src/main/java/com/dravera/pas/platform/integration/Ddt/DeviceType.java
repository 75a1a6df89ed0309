package com.dravera.pas.platform.integration.Ddt;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 *
 * A representation of the model object '<em><b>Device Type</b></em>'.
 *
 */
public interface DeviceType extends EObject
{
  /**
   * Returns the value of the '<em><b>Name</b></em>' attribute.
   */
  String getName();

  /**
   * Sets the value of the '{@link DeviceType#getName <em>Name</em>}' attribute.
   */
  void setName(String value);

  /**
   * Returns the value of the '<em><b>Ipaddress</b></em>' attribute.
   */
  String getIpaddress();

  /**
   * Sets the value of the '{@link DeviceType#getIpaddress <em>Ipaddress</em>}' attribute.
   */
  void setIpaddress(String value);

  /**
   * Returns the value of the '<em><b>Module</b></em>' containment reference list.
   */
  EList<ModuleType> getModule();

  /**
   * Returns the value of the '<em><b>Modbus Table</b></em>' containment reference.
   */
  ModbusTableType getModbusTable();

  /**
   * Sets the value of the '{@link DeviceType#getModbusTable <em>Modbus Table</em>}' containment reference.
   */
  void setModbusTable(ModbusTableType value);

  /**
   * Returns the value of the '<em><b>Connections</b></em>' containment reference.
   */
  ConnectionsType getConnections();

  /**
   * Sets the value of the '{@link DeviceType#getConnections <em>Connections</em>}' containment reference.
   */
  void setConnections(ConnectionsType value);

  /**
   * Returns the value of the '<em><b>Device Config</b></em>' containment reference.
   */
  DeviceConfigType getDeviceConfig();

  /**
   * Sets the value of the '{@link DeviceType#getDeviceConfig <em>Device Config</em>}' containment reference.
   */
  void setDeviceConfig(DeviceConfigType value);

  /**
   * Returns the value of the '<em><b>Id</b></em>' attribute.
   */
  String getId();

  /**
   * Sets the value of the '{@link DeviceType#getId <em>Id</em>}' attribute.
   */
  void setId(String value);

} // DeviceType
