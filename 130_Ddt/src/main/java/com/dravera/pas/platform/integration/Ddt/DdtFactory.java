package com.dravera.pas.platform.integration.Ddt;

import com.dravera.pas.platform.integration.Ddt.impl.DdtFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 *
 */
public interface DdtFactory extends EFactory
{
  /**
   * The singleton instance of the factory.
   *
   */
  DdtFactory eINSTANCE = DdtFactoryImpl.init();

  /**
   * Returns a new object of class '<em>Application Type</em>'.
   *
   */
  ApplicationType createApplicationType();

  /**
   * Returns a new object of class '<em>Code Section Type</em>'.
   *
   */
  CodeSectionType createCodeSectionType();

  /**
   * Returns a new object of class '<em>Communication Type</em>'.
   *
   */
  CommunicationType createCommunicationType();

  /**
   * Returns a new object of class '<em>Connections Type</em>'.
   *
   */
  ConnectionsType createConnectionsType();

  /**
   * Returns a new object of class '<em>Connection Type</em>'.
   *
   */
  ConnectionType createConnectionType();

  /**
   * Returns a new object of class '<em>Data Reception Type</em>'.
   *
   */
  DataReceptionType createDataReceptionType();

  /**
   * Returns a new object of class '<em>Data Transmission Type</em>'.
   *
   */
  DataTransmissionType createDataTransmissionType();

  /**
   * Returns a new object of class '<em>Deployment Type</em>'.
   *
   */
  DeploymentType createDeploymentType();

  /**
   * Returns a new object of class '<em>Device Config Type</em>'.
   *
   */
  DeviceConfigType createDeviceConfigType();

  /**
   * Returns a new object of class '<em>Device Type</em>'.
   *
   */
  DeviceType createDeviceType();

  /**
   * Returns a new object of class '<em>Document Root</em>'.
   *
   */
  DocumentRoot createDocumentRoot();

  /**
   * Returns a new object of class '<em>Global Var Type</em>'.
   *
   */
  GlobalVarType createGlobalVarType();

  /**
   * Returns a new object of class '<em>Hardware Ref Type</em>'.
   *
   */
  HardwareRefType createHardwareRefType();

  /**
   * Returns a new object of class '<em>Iopoint</em>'.
   *
   */
  Iopoint createIopoint();

  /**
   * Returns a new object of class '<em>Io To Io Mapping Type</em>'.
   *
   */
  IoToIoMappingType createIoToIoMappingType();

  /**
   * Returns a new object of class '<em>Keep Alive Settings Type</em>'.
   *
   */
  KeepAliveSettingsType createKeepAliveSettingsType();

  /**
   * Returns a new object of class '<em>Mapping Type</em>'.
   *
   */
  MappingType createMappingType();

  /**
   * Returns a new object of class '<em>Mapping Type1</em>'.
   *
   */
  MappingType1 createMappingType1();

  /**
   * Returns a new object of class '<em>Modbus Client Type</em>'.
   *
   */
  ModbusClientType createModbusClientType();

  /**
   * Returns a new object of class '<em>Modbus Table Type</em>'.
   *
   */
  ModbusTableType createModbusTableType();

  /**
   * Returns a new object of class '<em>Modbus To Io Mapping Type</em>'.
   *
   */
  ModbusToIoMappingType createModbusToIoMappingType();

  /**
   * Returns a new object of class '<em>Modbus To Variable Mapping Type</em>'.
   *
   */
  ModbusToVariableMappingType createModbusToVariableMappingType();

  /**
   * Returns a new object of class '<em>Module Type</em>'.
   *
   */
  ModuleType createModuleType();

  /**
   * Returns a new object of class '<em>Multicast Settings Type</em>'.
   *
   */
  MulticastSettingsType createMulticastSettingsType();

  /**
   * Returns a new object of class '<em>Network Type</em>'.
   *
   */
  NetworkType createNetworkType();

  /**
   * Returns a new object of class '<em>POU Type</em>'.
   *
   */
  POUType createPOUType();

  /**
   * Returns a new object of class '<em>Projects Type</em>'.
   *
   */
  ProjectsType createProjectsType();

  /**
   * Returns a new object of class '<em>Project Type</em>'.
   *
   */
  ProjectType createProjectType();

  /**
   * Returns a new object of class '<em>Property Type</em>'.
   *
   */
  PropertyType createPropertyType();

  /**
   * Returns a new object of class '<em>Read0x Type</em>'.
   *
   */
  Read0xType createRead0xType();

  /**
   * Returns a new object of class '<em>Read1x Type</em>'.
   *
   */
  Read1xType createRead1xType();

  /**
   * Returns a new object of class '<em>Read3x Type</em>'.
   *
   */
  Read3xType createRead3xType();

  /**
   * Returns a new object of class '<em>Read4x Type</em>'.
   *
   */
  Read4xType createRead4xType();

  /**
   * Returns a new object of class '<em>Res Mapping Type</em>'.
   *
   */
  ResMappingType createResMappingType();

  /**
   * Returns a new object of class '<em>Task Definition Type</em>'.
   *
   */
  TaskDefinitionType createTaskDefinitionType();

  /**
   * Returns a new object of class '<em>Timeout Type</em>'.
   *
   */
  TimeoutType createTimeoutType();

  /**
   * Returns a new object of class '<em>Timing Values Type</em>'.
   *
   */
  TimingValuesType createTimingValuesType();

  /**
   * Returns a new object of class '<em>Variable To Io Mapping Type</em>'.
   *
   */
  VariableToIoMappingType createVariableToIoMappingType();

  /**
   * Returns a new object of class '<em>Variable To Variable Mapping Type</em>'.
   *
   */
  VariableToVariableMappingType createVariableToVariableMappingType();

  /**
   * Returns a new object of class '<em>Var Section Type</em>'.
   *
   */
  VarSectionType createVarSectionType();

  /**
   * Returns a new object of class '<em>Write0x Type</em>'.
   *
   */
  Write0xType createWrite0xType();

  /**
   * Returns a new object of class '<em>Write4x Type</em>'.
   *
   */
  Write4xType createWrite4xType();

  /**
   * Returns the package supported by this factory.
   *
   */
  DdtPackage getDdtPackage();

} //DdtFactory
