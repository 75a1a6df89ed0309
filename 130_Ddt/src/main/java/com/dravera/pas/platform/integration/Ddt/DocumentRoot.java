package com.dravera.pas.platform.integration.Ddt;

import java.math.BigInteger;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 *
 * A representation of the model object '<em><b>Document Root</b></em>'.
 *
 */
public interface DocumentRoot extends EObject
{
  /**
   * Returns the value of the '<em><b>Mixed</b></em>' attribute list.
   * The list contents are of type {@link org.eclipse.emf.ecore.util.FeatureMap.Entry}.
   *
   */
  FeatureMap getMixed();

  /**
   * Returns the value of the '<em><b>XMLNS Prefix Map</b></em>' map.
   *
   */
  EMap<String, String> getXMLNSPrefixMap();

  /**
   * Returns the value of the '<em><b>XSI Schema Location</b></em>' map.
   *
   */
  EMap<String, String> getXSISchemaLocation();

  /**
   * Returns the value of the '<em><b>Activation Test</b></em>' attribute.
   */
  boolean isActivationTest();

  /**
   * Sets the value of the '{@link DocumentRoot#isActivationTest <em>Activation Test</em>}' attribute.
   */
  void setActivationTest(boolean value);

  /**
   * Returns the value of the '<em><b>Address</b></em>' attribute.
   */
  BigInteger getAddress();

  /**
   * Sets the value of the '{@link DocumentRoot#getAddress <em>Address</em>}' attribute.
   */
  void setAddress(BigInteger value);

  /**
   * Returns the value of the '<em><b>Application</b></em>' containment reference.
   */
  ApplicationType getApplication();

  /**
   * Sets the value of the '{@link DocumentRoot#getApplication <em>Application</em>}' containment reference.
   */
  void setApplication(ApplicationType value);

  /**
   * Returns the value of the '<em><b>Broadcast Enabled</b></em>' attribute.
   */
  boolean isBroadcastEnabled();

  /**
   * Sets the value of the '{@link DocumentRoot#isBroadcastEnabled <em>Broadcast Enabled</em>}' attribute.
   */
  void setBroadcastEnabled(boolean value);

  /**
   * Returns the value of the '<em><b>Code Section</b></em>' containment reference.
   */
  CodeSectionType getCodeSection();

  /**
   * Sets the value of the '{@link DocumentRoot#getCodeSection <em>Code Section</em>}' containment reference.
   */
  void setCodeSection(CodeSectionType value);

  /**
   * Returns the value of the '<em><b>Comment</b></em>' attribute.
   */
  String getComment();

  /**
   * Sets the value of the '{@link DocumentRoot#getComment <em>Comment</em>}' attribute.
   */
  void setComment(String value);

  /**
   * Returns the value of the '<em><b>Comment1</b></em>' attribute.
   */
  String getComment1();

  /**
   * Sets the value of the '{@link DocumentRoot#getComment1 <em>Comment1</em>}' attribute.
   */
  void setComment1(String value);

  /**
   * Returns the value of the '<em><b>Communication</b></em>' containment reference.
   */
  CommunicationType getCommunication();

  /**
   * Sets the value of the '{@link DocumentRoot#getCommunication <em>Communication</em>}' containment reference.
   */
  void setCommunication(CommunicationType value);

  /**
   * Returns the value of the '<em><b>Connection</b></em>' containment reference.
   */
  ConnectionType getConnection();

  /**
   * Sets the value of the '{@link DocumentRoot#getConnection <em>Connection</em>}' containment reference.
   */
  void setConnection(ConnectionType value);

  /**
   * Returns the value of the '<em><b>Connection ID</b></em>' attribute.
   */
  BigInteger getConnectionID();

  /**
   * Sets the value of the '{@link DocumentRoot#getConnectionID <em>Connection ID</em>}' attribute.
   */
  void setConnectionID(BigInteger value);

  /**
   * Returns the value of the '<em><b>Connections</b></em>' containment reference.
   */
  ConnectionsType getConnections();

  /**
   * Sets the value of the '{@link DocumentRoot#getConnections <em>Connections</em>}' containment reference.
   */
  void setConnections(ConnectionsType value);

  /**
   * Returns the value of the '<em><b>Cycle Multiplier</b></em>' attribute.
   */
  BigInteger getCycleMultiplier();

  /**
   * Sets the value of the '{@link DocumentRoot#getCycleMultiplier <em>Cycle Multiplier</em>}' attribute.
   */
  void setCycleMultiplier(BigInteger value);

  /**
   * Returns the value of the '<em><b>Cycle Offset</b></em>' attribute.
   */
  BigInteger getCycleOffset();

  /**
   * Sets the value of the '{@link DocumentRoot#getCycleOffset <em>Cycle Offset</em>}' attribute.
   */
  void setCycleOffset(BigInteger value);

  /**
   * Returns the value of the '<em><b>Cycle Time</b></em>' attribute.
   */
  BigInteger getCycleTime();

  /**
   * Sets the value of the '{@link DocumentRoot#getCycleTime <em>Cycle Time</em>}' attribute.
   */
  void setCycleTime(BigInteger value);

  /**
   * Returns the value of the '<em><b>Data Blocking Combined Requests</b></em>' attribute.
   */
  boolean isDataBlockingCombinedRequests();

  /**
   * Sets the value of the '{@link DocumentRoot#isDataBlockingCombinedRequests <em>Data Blocking Combined Requests</em>}' attribute.
   */
  void setDataBlockingCombinedRequests(boolean value);

  /**
   * Returns the value of the '<em><b>Data Reception</b></em>' containment reference.
   */
  DataReceptionType getDataReception();

  /**
   * Sets the value of the '{@link DocumentRoot#getDataReception <em>Data Reception</em>}' containment reference.
   */
  void setDataReception(DataReceptionType value);

  /**
   * Returns the value of the '<em><b>Data Transmission</b></em>' containment reference.
   */
  DataTransmissionType getDataTransmission();

  /**
   * Sets the value of the '{@link DocumentRoot#getDataTransmission <em>Data Transmission</em>}' containment reference.
   */
  void setDataTransmission(DataTransmissionType value);

  /**
   * Returns the value of the '<em><b>Deactivation Test</b></em>' attribute.
   */
  boolean isDeactivationTest();

  /**
   * Sets the value of the '{@link DocumentRoot#isDeactivationTest <em>Deactivation Test</em>}' attribute.
   */
  void setDeactivationTest(boolean value);

  /**
   * Returns the value of the '<em><b>Deployment</b></em>' containment reference.
   */
  DeploymentType getDeployment();

  /**
   * Sets the value of the '{@link DocumentRoot#getDeployment <em>Deployment</em>}' containment reference.
   */
  void setDeployment(DeploymentType value);

  /**
   * Returns the value of the '<em><b>Destination IP</b></em>' attribute.
   */
  String getDestinationIP();

  /**
   * Sets the value of the '{@link DocumentRoot#getDestinationIP <em>Destination IP</em>}' attribute.
   */
  void setDestinationIP(String value);

  /**
   * Returns the value of the '<em><b>Device</b></em>' containment reference.
   */
  DeviceType getDevice();

  /**
   * Sets the value of the '{@link DocumentRoot#getDevice <em>Device</em>}' containment reference.
   */
  void setDevice(DeviceType value);

  /**
   * Returns the value of the '<em><b>Device Config</b></em>' containment reference.
   */
  DeviceConfigType getDeviceConfig();

  /**
   * Sets the value of the '{@link DocumentRoot#getDeviceConfig <em>Device Config</em>}' containment reference.
   */
  void setDeviceConfig(DeviceConfigType value);

  /**
   * Returns the value of the '<em><b>Device Resource</b></em>' attribute.
   */
  String getDeviceResource();

  /**
   * Sets the value of the '{@link DocumentRoot#getDeviceResource <em>Device Resource</em>}' attribute.
   */
  void setDeviceResource(String value);

  /**
   * Returns the value of the '<em><b>Direction</b></em>' attribute.
   */
  String getDirection();

  /**
   * Sets the value of the '{@link DocumentRoot#getDirection <em>Direction</em>}' attribute.
   */
  void setDirection(String value);

  /**
   * Returns the value of the '<em><b>Function Code</b></em>' attribute.
   */
  BigInteger getFunctionCode();

  /**
   * Sets the value of the '{@link DocumentRoot#getFunctionCode <em>Function Code</em>}' attribute.
   */
  void setFunctionCode(BigInteger value);

  /**
   * Returns the value of the '<em><b>Global Var</b></em>' containment reference.
   */
  GlobalVarType getGlobalVar();

  /**
   * Sets the value of the '{@link DocumentRoot#getGlobalVar <em>Global Var</em>}' containment reference.
   */
  void setGlobalVar(GlobalVarType value);

  /**
   * Returns the value of the '<em><b>Group IP</b></em>' attribute.
   */
  String getGroupIP();

  /**
   * Sets the value of the '{@link DocumentRoot#getGroupIP <em>Group IP</em>}' attribute.
   */
  void setGroupIP(String value);

  /**
   * Returns the value of the '<em><b>Hardware Ref</b></em>' containment reference.
   */
  HardwareRefType getHardwareRef();

  /**
   * Sets the value of the '{@link DocumentRoot#getHardwareRef <em>Hardware Ref</em>}' containment reference.
   */
  void setHardwareRef(HardwareRefType value);

  /**
   * Returns the value of the '<em><b>Io To Io Mapping</b></em>' containment reference.
   */
  IoToIoMappingType getIoToIoMapping();

  /**
   * Sets the value of the '{@link DocumentRoot#getIoToIoMapping <em>Io To Io Mapping</em>}' containment reference.
   */
  void setIoToIoMapping(IoToIoMappingType value);

  /**
   * Returns the value of the '<em><b>Iopoint</b></em>' attribute.
   */
  String getIopoint();

  /**
   * Sets the value of the '{@link DocumentRoot#getIopoint <em>Iopoint</em>}' attribute.
   */
  void setIopoint(String value);

  /**
   * Returns the value of the '<em><b>Ipaddress</b></em>' attribute.
   */
  String getIpaddress();

  /**
   * Sets the value of the '{@link DocumentRoot#getIpaddress <em>Ipaddress</em>}' attribute.
   */
  void setIpaddress(String value);

  /**
   * Returns the value of the '<em><b>Keep Alive Enabled</b></em>' attribute.
   */
  boolean isKeepAliveEnabled();

  /**
   * Sets the value of the '{@link DocumentRoot#isKeepAliveEnabled <em>Keep Alive Enabled</em>}' attribute.
   */
  void setKeepAliveEnabled(boolean value);

  /**
   * Returns the value of the '<em><b>Keep Alive Interval</b></em>' attribute.
   */
  BigInteger getKeepAliveInterval();

  /**
   * Sets the value of the '{@link DocumentRoot#getKeepAliveInterval <em>Keep Alive Interval</em>}' attribute.
   */
  void setKeepAliveInterval(BigInteger value);

  /**
   * Returns the value of the '<em><b>Keep Alive Settings</b></em>' containment reference.
   */
  KeepAliveSettingsType getKeepAliveSettings();

  /**
   * Sets the value of the '{@link DocumentRoot#getKeepAliveSettings <em>Keep Alive Settings</em>}' containment reference.
   */
  void setKeepAliveSettings(KeepAliveSettingsType value);

  /**
   * Returns the value of the '<em><b>Keep Alive Timeout</b></em>' attribute.
   */
  BigInteger getKeepAliveTimeout();

  /**
   * Sets the value of the '{@link DocumentRoot#getKeepAliveTimeout <em>Keep Alive Timeout</em>}' attribute.
   */
  void setKeepAliveTimeout(BigInteger value);

  /**
   * Returns the value of the '<em><b>Length</b></em>' attribute.
   */
  BigInteger getLength();

  /**
   * Sets the value of the '{@link DocumentRoot#getLength <em>Length</em>}' attribute.
   */
  void setLength(BigInteger value);

  /**
   * Returns the value of the '<em><b>Local Port</b></em>' attribute.
   */
  BigInteger getLocalPort();

  /**
   * Sets the value of the '{@link DocumentRoot#getLocalPort <em>Local Port</em>}' attribute.
   */
  void setLocalPort(BigInteger value);

  /**
   * Returns the value of the '<em><b>Loopback Reception</b></em>' attribute.
   */
  boolean isLoopbackReception();

  /**
   * Sets the value of the '{@link DocumentRoot#isLoopbackReception <em>Loopback Reception</em>}' attribute.
   */
  void setLoopbackReception(boolean value);

  /**
   * Returns the value of the '<em><b>Mapping</b></em>' containment reference.
   */
  MappingType1 getMapping();

  /**
   * Sets the value of the '{@link DocumentRoot#getMapping <em>Mapping</em>}' containment reference.
   */
  void setMapping(MappingType1 value);

  /**
   * Returns the value of the '<em><b>Mapping1</b></em>' containment reference.
   */
  MappingType getMapping1();

  /**
   * Sets the value of the '{@link DocumentRoot#getMapping1 <em>Mapping1</em>}' containment reference.
   */
  void setMapping1(MappingType value);

  /**
   * Returns the value of the '<em><b>Modbus To Io Mapping</b></em>' containment reference.
   */
  ModbusToIoMappingType getModbusToIoMapping();

  /**
   * Sets the value of the '{@link DocumentRoot#getModbusToIoMapping <em>Modbus To Io Mapping</em>}' containment reference.
   */
  void setModbusToIoMapping(ModbusToIoMappingType value);

  /**
   * Returns the value of the '<em><b>Modbus To Variable Mapping</b></em>' containment reference.
   */
  ModbusToVariableMappingType getModbusToVariableMapping();

  /**
   * Sets the value of the '{@link DocumentRoot#getModbusToVariableMapping <em>Modbus To Variable Mapping</em>}' containment reference.
   */
  void setModbusToVariableMapping(ModbusToVariableMappingType value);

  /**
   * Returns the value of the '<em><b>Modbus Client</b></em>' containment reference.
   */
  ModbusClientType getModbusClient();

  /**
   * Sets the value of the '{@link DocumentRoot#getModbusClient <em>Modbus Client</em>}' containment reference.
   */
  void setModbusClient(ModbusClientType value);

  /**
   * Returns the value of the '<em><b>Modbusregister</b></em>' attribute.
   */
  String getModbusregister();

  /**
   * Sets the value of the '{@link DocumentRoot#getModbusregister <em>Modbusregister</em>}' attribute.
   */
  void setModbusregister(String value);

  /**
   * Returns the value of the '<em><b>Modbus Table</b></em>' containment reference.
   */
  ModbusTableType getModbusTable();

  /**
   * Sets the value of the '{@link DocumentRoot#getModbusTable <em>Modbus Table</em>}' containment reference.
   */
  void setModbusTable(ModbusTableType value);

  /**
   * Returns the value of the '<em><b>Module</b></em>' containment reference.
   */
  ModuleType getModule();

  /**
   * Sets the value of the '{@link DocumentRoot#getModule <em>Module</em>}' containment reference.
   */
  void setModule(ModuleType value);

  /**
   * Returns the value of the '<em><b>Multicast Settings</b></em>' containment reference.
   */
  MulticastSettingsType getMulticastSettings();

  /**
   * Sets the value of the '{@link DocumentRoot#getMulticastSettings <em>Multicast Settings</em>}' containment reference.
   */
  void setMulticastSettings(MulticastSettingsType value);

  /**
   * Returns the value of the '<em><b>Name</b></em>' attribute.
   */
  String getName();

  /**
   * Sets the value of the '{@link DocumentRoot#getName <em>Name</em>}' attribute.
   */
  void setName(String value);

  /**
   * Returns the value of the '<em><b>Network</b></em>' containment reference.
   */
  NetworkType getNetwork();

  /**
   * Sets the value of the '{@link DocumentRoot#getNetwork <em>Network</em>}' containment reference.
   */
  void setNetwork(NetworkType value);

  /**
   * Returns the value of the '<em><b>Number Modules</b></em>' attribute.
   */
  BigInteger getNumberModules();

  /**
   * Sets the value of the '{@link DocumentRoot#getNumberModules <em>Number Modules</em>}' attribute.
   */
  void setNumberModules(BigInteger value);

  /**
   * Returns the value of the '<em><b>Offset</b></em>' attribute.
   */
  BigInteger getOffset();

  /**
   * Sets the value of the '{@link DocumentRoot#getOffset <em>Offset</em>}' attribute.
   */
  void setOffset(BigInteger value);

  /**
   * Returns the value of the '<em><b>Partner IP</b></em>' attribute.
   */
  String getPartnerIP();

  /**
   * Sets the value of the '{@link DocumentRoot#getPartnerIP <em>Partner IP</em>}' attribute.
   */
  void setPartnerIP(String value);

  /**
   * Returns the value of the '<em><b>Partner Port</b></em>' attribute.
   */
  BigInteger getPartnerPort();

  /**
   * Sets the value of the '{@link DocumentRoot#getPartnerPort <em>Partner Port</em>}' attribute.
   */
  void setPartnerPort(BigInteger value);

  /**
   * Returns the value of the '<em><b>POU</b></em>' containment reference.
   */
  POUType getPOU();

  /**
   * Sets the value of the '{@link DocumentRoot#getPOU <em>POU</em>}' containment reference.
   */
  void setPOU(POUType value);

  /**
   * Returns the value of the '<em><b>Priority</b></em>' attribute.
   */
  BigInteger getPriority();

  /**
   * Sets the value of the '{@link DocumentRoot#getPriority <em>Priority</em>}' attribute.
   */
  void setPriority(BigInteger value);

  /**
   * Returns the value of the '<em><b>Program</b></em>' attribute.
   */
  String getProgram();

  /**
   * Sets the value of the '{@link DocumentRoot#getProgram <em>Program</em>}' attribute.
   */
  void setProgram(String value);

  /**
   * Returns the value of the '<em><b>Project</b></em>' containment reference.
   */
  ProjectType getProject();

  /**
   * Sets the value of the '{@link DocumentRoot#getProject <em>Project</em>}' containment reference.
   */
  void setProject(ProjectType value);

  /**
   * Returns the value of the '<em><b>Projects</b></em>' containment reference.
   */
  ProjectsType getProjects();

  /**
   * Sets the value of the '{@link DocumentRoot#getProjects <em>Projects</em>}' containment reference.
   */
  void setProjects(ProjectsType value);

  /**
   * Returns the value of the '<em><b>Property</b></em>' containment reference.
   */
  PropertyType getProperty();

  /**
   * Sets the value of the '{@link DocumentRoot#getProperty <em>Property</em>}' containment reference.
   */
  void setProperty(PropertyType value);

  /**
   * Returns the value of the '<em><b>Read0x</b></em>' containment reference.
   */
  Read0xType getRead0x();

  /**
   * Sets the value of the '{@link DocumentRoot#getRead0x <em>Read0x</em>}' containment reference.
   */
  void setRead0x(Read0xType value);

  /**
   * Returns the value of the '<em><b>Read1x</b></em>' containment reference.
   */
  Read1xType getRead1x();

  /**
   * Sets the value of the '{@link DocumentRoot#getRead1x <em>Read1x</em>}' containment reference.
   */
  void setRead1x(Read1xType value);

  /**
   * Returns the value of the '<em><b>Read3x</b></em>' containment reference.
   */
  Read3xType getRead3x();

  /**
   * Sets the value of the '{@link DocumentRoot#getRead3x <em>Read3x</em>}' containment reference.
   */
  void setRead3x(Read3xType value);

  /**
   * Returns the value of the '<em><b>Read4x</b></em>' containment reference.
   */
  Read4xType getRead4x();

  /**
   * Sets the value of the '{@link DocumentRoot#getRead4x <em>Read4x</em>}' containment reference.
   */
  void setRead4x(Read4xType value);

  /**
   * Returns the value of the '<em><b>Receive In Sequence</b></em>' attribute.
   */
  boolean isReceiveInSequence();

  /**
   * Sets the value of the '{@link DocumentRoot#isReceiveInSequence <em>Receive In Sequence</em>}' attribute.
   */
  void setReceiveInSequence(boolean value);

  /**
   * Returns the value of the '<em><b>Res Mapping</b></em>' containment reference.
   */
  ResMappingType getResMapping();

  /**
   * Sets the value of the '{@link DocumentRoot#getResMapping <em>Res Mapping</em>}' containment reference.
   */
  void setResMapping(ResMappingType value);

  /**
   * Returns the value of the '<em><b>Sensitivity</b></em>' attribute.
   */
  BigInteger getSensitivity();

  /**
   * Sets the value of the '{@link DocumentRoot#getSensitivity <em>Sensitivity</em>}' attribute.
   */
  void setSensitivity(BigInteger value);

  /**
   * Returns the value of the '<em><b>Server Mode</b></em>' attribute.
   */
  boolean isServerMode();

  /**
   * Sets the value of the '{@link DocumentRoot#isServerMode <em>Server Mode</em>}' attribute.
   */
  void setServerMode(boolean value);

  /**
   * Returns the value of the '<em><b>Source IP</b></em>' attribute.
   */
  String getSourceIP();

  /**
   * Sets the value of the '{@link DocumentRoot#getSourceIP <em>Source IP</em>}' attribute.
   */
  void setSourceIP(String value);

  /**
   * Returns the value of the '<em><b>State</b></em>' attribute.
   */
  BigInteger getState();

  /**
   * Sets the value of the '{@link DocumentRoot#getState <em>State</em>}' attribute.
   */
  void setState(BigInteger value);

  /**
   * Returns the value of the '<em><b>Task Definition</b></em>' containment reference.
   */
  TaskDefinitionType getTaskDefinition();

  /**
   * Sets the value of the '{@link DocumentRoot#getTaskDefinition <em>Task Definition</em>}' containment reference.
   */
  void setTaskDefinition(TaskDefinitionType value);

  /**
   * Returns the value of the '<em><b>Test Pulse Type</b></em>' attribute.
   */
  String getTestPulseType();

  /**
   * Sets the value of the '{@link DocumentRoot#getTestPulseType <em>Test Pulse Type</em>}' attribute.
   */
  void setTestPulseType(String value);

  /**
   * Returns the value of the '<em><b>Time</b></em>' attribute.
   */
  String getTime();

  /**
   * Sets the value of the '{@link DocumentRoot#getTime <em>Time</em>}' attribute.
   */
  void setTime(String value);

  /**
   * Returns the value of the '<em><b>Timeout</b></em>' attribute.
   */
  BigInteger getTimeout();

  /**
   * Sets the value of the '{@link DocumentRoot#getTimeout <em>Timeout</em>}' attribute.
   */
  void setTimeout(BigInteger value);

  /**
   * Returns the value of the '<em><b>Timeout1</b></em>' containment reference.
   */
  TimeoutType getTimeout1();

  /**
   * Sets the value of the '{@link DocumentRoot#getTimeout1 <em>Timeout1</em>}' containment reference.
   */
  void setTimeout1(TimeoutType value);

  /**
   * Returns the value of the '<em><b>Timeout Enabled</b></em>' attribute.
   */
  boolean isTimeoutEnabled();

  /**
   * Sets the value of the '{@link DocumentRoot#isTimeoutEnabled <em>Timeout Enabled</em>}' attribute.
   */
  void setTimeoutEnabled(boolean value);

  /**
   * Returns the value of the '<em><b>Timeout Value</b></em>' attribute.
   */
  BigInteger getTimeoutValue();

  /**
   * Sets the value of the '{@link DocumentRoot#getTimeoutValue <em>Timeout Value</em>}' attribute.
   */
  void setTimeoutValue(BigInteger value);

  /**
   * Returns the value of the '<em><b>Timing Values</b></em>' containment reference.
   */
  TimingValuesType getTimingValues();

  /**
   * Sets the value of the '{@link DocumentRoot#getTimingValues <em>Timing Values</em>}' containment reference.
   */
  void setTimingValues(TimingValuesType value);

  /**
   * Returns the value of the '<em><b>Type</b></em>' attribute.
   */
  String getType();

  /**
   * Sets the value of the '{@link DocumentRoot#getType <em>Type</em>}' attribute.
   */
  void setType(String value);

  /**
   * Returns the value of the '<em><b>Type Value</b></em>' attribute.
   */
  BigInteger getTypeValue();

  /**
   * Sets the value of the '{@link DocumentRoot#getTypeValue <em>Type Value</em>}' attribute.
   */
  void setTypeValue(BigInteger value);

  /**
   * Returns the value of the '<em><b>Unit ID</b></em>' attribute.
   */
  BigInteger getUnitID();

  /**
   * Sets the value of the '{@link DocumentRoot#getUnitID <em>Unit ID</em>}' attribute.
   */
  void setUnitID(BigInteger value);

  /**
   * Returns the value of the '<em><b>Var Section</b></em>' containment reference.
   */
  VarSectionType getVarSection();

  /**
   * Sets the value of the '{@link DocumentRoot#getVarSection <em>Var Section</em>}' containment reference.
   */
  void setVarSection(VarSectionType value);

  /**
   * Returns the value of the '<em><b>Variable</b></em>' attribute.
   */
  String getVariable();

  /**
   * Sets the value of the '{@link DocumentRoot#getVariable <em>Variable</em>}' attribute.
   */
  void setVariable(String value);

  /**
   * Returns the value of the '<em><b>Variable To Io Mapping</b></em>' containment reference.
   */
  VariableToIoMappingType getVariableToIoMapping();

  /**
   * Sets the value of the '{@link DocumentRoot#getVariableToIoMapping <em>Variable To Io Mapping</em>}' containment reference.
   */
  void setVariableToIoMapping(VariableToIoMappingType value);

  /**
   * Returns the value of the '<em><b>Variable To Variable Mapping</b></em>' containment reference.
   */
  VariableToVariableMappingType getVariableToVariableMapping();

  /**
   * Sets the value of the '{@link DocumentRoot#getVariableToVariableMapping <em>Variable To Variable Mapping</em>}' containment reference.
   */
  void setVariableToVariableMapping(VariableToVariableMappingType value);

  /**
   * Returns the value of the '<em><b>Write0x</b></em>' containment reference.
   */
  Write0xType getWrite0x();

  /**
   * Sets the value of the '{@link DocumentRoot#getWrite0x <em>Write0x</em>}' containment reference.
   */
  void setWrite0x(Write0xType value);

  /**
   * Returns the value of the '<em><b>Write4x</b></em>' containment reference.
   */
  Write4xType getWrite4x();

  /**
   * Sets the value of the '{@link DocumentRoot#getWrite4x <em>Write4x</em>}' containment reference.
   */
  void setWrite4x(Write4xType value);

} // DocumentRoot
