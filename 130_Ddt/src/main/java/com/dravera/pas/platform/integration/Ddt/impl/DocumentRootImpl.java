/*
 * Backs the Ddt document root with one lazily created feature map, mixed, which stores every
 * feature from ActivationTest through Write4x as an entry keyed by its DdtPackage literal. The
 * xMLNSPrefixMap and xSISchemaLocation maps are the only features kept in fields of their own.
 * Each typed getter reads its entry from mixed and casts it. Each setter replaces that entry
 * through FeatureMap.Internal, and each basicSet method adds the entry while collecting
 * notifications in a chain. The reflective methods switch on integer feature IDs 0 to 88, and
 * these must match both the IDs passed to the map constructors and the feature order of
 * DOCUMENT_ROOT.
 */
package com.dravera.pas.platform.integration.Ddt.impl;

import com.dravera.pas.platform.integration.Ddt.ApplicationType;
import com.dravera.pas.platform.integration.Ddt.CodeSectionType;
import com.dravera.pas.platform.integration.Ddt.CommunicationType;
import com.dravera.pas.platform.integration.Ddt.ConnectionType;
import com.dravera.pas.platform.integration.Ddt.ConnectionsType;
import com.dravera.pas.platform.integration.Ddt.DataReceptionType;
import com.dravera.pas.platform.integration.Ddt.DataTransmissionType;
import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.integration.Ddt.DeploymentType;
import com.dravera.pas.platform.integration.Ddt.DeviceConfigType;
import com.dravera.pas.platform.integration.Ddt.DeviceType;
import com.dravera.pas.platform.integration.Ddt.DocumentRoot;
import com.dravera.pas.platform.integration.Ddt.GlobalVarType;
import com.dravera.pas.platform.integration.Ddt.HardwareRefType;
import com.dravera.pas.platform.integration.Ddt.IoToIoMappingType;
import com.dravera.pas.platform.integration.Ddt.KeepAliveSettingsType;
import com.dravera.pas.platform.integration.Ddt.MappingType;
import com.dravera.pas.platform.integration.Ddt.MappingType1;
import com.dravera.pas.platform.integration.Ddt.ModbusClientType;
import com.dravera.pas.platform.integration.Ddt.ModbusTableType;
import com.dravera.pas.platform.integration.Ddt.ModbusToIoMappingType;
import com.dravera.pas.platform.integration.Ddt.ModbusToVariableMappingType;
import com.dravera.pas.platform.integration.Ddt.ModuleType;
import com.dravera.pas.platform.integration.Ddt.MulticastSettingsType;
import com.dravera.pas.platform.integration.Ddt.NetworkType;
import com.dravera.pas.platform.integration.Ddt.POUType;
import com.dravera.pas.platform.integration.Ddt.ProjectType;
import com.dravera.pas.platform.integration.Ddt.ProjectsType;
import com.dravera.pas.platform.integration.Ddt.PropertyType;
import com.dravera.pas.platform.integration.Ddt.Read0xType;
import com.dravera.pas.platform.integration.Ddt.Read1xType;
import com.dravera.pas.platform.integration.Ddt.Read3xType;
import com.dravera.pas.platform.integration.Ddt.Read4xType;
import com.dravera.pas.platform.integration.Ddt.ResMappingType;
import com.dravera.pas.platform.integration.Ddt.TaskDefinitionType;
import com.dravera.pas.platform.integration.Ddt.TimeoutType;
import com.dravera.pas.platform.integration.Ddt.TimingValuesType;
import com.dravera.pas.platform.integration.Ddt.VarSectionType;
import com.dravera.pas.platform.integration.Ddt.VariableToIoMappingType;
import com.dravera.pas.platform.integration.Ddt.VariableToVariableMappingType;
import com.dravera.pas.platform.integration.Ddt.Write0xType;
import com.dravera.pas.platform.integration.Ddt.Write4xType;

import java.math.BigInteger;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Document Root</b></em>'.
 * <p>
 * The following features are implemented:
 *   <ul>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getMixed <em>Mixed</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getXMLNSPrefixMap <em>XMLNS Prefix Map</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getXSISchemaLocation <em>XSI Schema Location</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#isActivationTest <em>Activation Test</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getAddress <em>Address</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getApplication <em>Application</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#isBroadcastEnabled <em>Broadcast Enabled</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getCodeSection <em>Code Section</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getComment <em>Comment</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getComment1 <em>Comment1</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getCommunication <em>Communication</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getConnection <em>Connection</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getConnectionID <em>Connection ID</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getConnections <em>Connections</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getCycleMultiplier <em>Cycle Multiplier</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getCycleOffset <em>Cycle Offset</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getCycleTime <em>Cycle Time</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#isDataBlockingCombinedRequests <em>Data Blocking Combined Requests</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getDataReception <em>Data Reception</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getDataTransmission <em>Data Transmission</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#isDeactivationTest <em>Deactivation Test</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getDeployment <em>Deployment</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getDestinationIP <em>Destination IP</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getDevice <em>Device</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getDeviceConfig <em>Device Config</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getDeviceResource <em>Device Resource</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getDirection <em>Direction</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getFunctionCode <em>Function Code</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getGlobalVar <em>Global Var</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getGroupIP <em>Group IP</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getHardwareRef <em>Hardware Ref</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getIoToIoMapping <em>Io To Io Mapping</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getIopoint <em>Iopoint</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getIpaddress <em>Ipaddress</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#isKeepAliveEnabled <em>Keep Alive Enabled</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getKeepAliveInterval <em>Keep Alive Interval</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getKeepAliveSettings <em>Keep Alive Settings</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getKeepAliveTimeout <em>Keep Alive Timeout</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getLength <em>Length</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getLocalPort <em>Local Port</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#isLoopbackReception <em>Loopback Reception</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getMapping <em>Mapping</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getMapping1 <em>Mapping1</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getModbusToIoMapping <em>Modbus To Io Mapping</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getModbusToVariableMapping <em>Modbus To Variable Mapping</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getModbusClient <em>Modbus Client</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getModbusregister <em>Modbusregister</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getModbusTable <em>Modbus Table</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getModule <em>Module</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getMulticastSettings <em>Multicast Settings</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getNetwork <em>Network</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getNumberModules <em>Number Modules</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getOffset <em>Offset</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getPartnerIP <em>Partner IP</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getPartnerPort <em>Partner Port</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getPOU <em>POU</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getPriority <em>Priority</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getProgram <em>Program</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getProject <em>Project</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getProjects <em>Projects</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getProperty <em>Property</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getRead0x <em>Read0x</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getRead1x <em>Read1x</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getRead3x <em>Read3x</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getRead4x <em>Read4x</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#isReceiveInSequence <em>Receive In Sequence</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getResMapping <em>Res Mapping</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getSensitivity <em>Sensitivity</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#isServerMode <em>Server Mode</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getSourceIP <em>Source IP</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getState <em>State</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getTaskDefinition <em>Task Definition</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getTestPulseType <em>Test Pulse Type</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getTime <em>Time</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getTimeout <em>Timeout</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getTimeout1 <em>Timeout1</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#isTimeoutEnabled <em>Timeout Enabled</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getTimeoutValue <em>Timeout Value</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getTimingValues <em>Timing Values</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getTypeValue <em>Type Value</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getUnitID <em>Unit ID</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getVarSection <em>Var Section</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getVariable <em>Variable</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getVariableToIoMapping <em>Variable To Io Mapping</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getVariableToVariableMapping <em>Variable To Variable Mapping</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getWrite0x <em>Write0x</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DocumentRootImpl#getWrite4x <em>Write4x</em>}</li>
 *   </ul>
 */
public class DocumentRootImpl extends EObjectImpl implements DocumentRoot
{
  /**
   * The cached value of the '{@link #getMixed() <em>Mixed</em>}' attribute list.
   * @see #getMixed()
   */
  protected FeatureMap mixed;

  /**
   * The cached value of the '{@link #getXMLNSPrefixMap() <em>XMLNS Prefix Map</em>}' map.
   * @see #getXMLNSPrefixMap()
   */
  protected EMap<String, String> xMLNSPrefixMap;

  /**
   * The cached value of the '{@link #getXSISchemaLocation() <em>XSI Schema Location</em>}' map.
   * @see #getXSISchemaLocation()
   */
  protected EMap<String, String> xSISchemaLocation;

  /**
   * The default value of the '{@link #isActivationTest() <em>Activation Test</em>}' attribute.
   * @see #isActivationTest()
   */
  protected static final boolean ACTIVATION_TEST_EDEFAULT = false;

  /**
   * The default value of the '{@link #getAddress() <em>Address</em>}' attribute.
   * @see #getAddress()
   */
  protected static final BigInteger ADDRESS_EDEFAULT = null;

  /**
   * The default value of the '{@link #isBroadcastEnabled() <em>Broadcast Enabled</em>}' attribute.
   * @see #isBroadcastEnabled()
   */
  protected static final boolean BROADCAST_ENABLED_EDEFAULT = false;

  /**
   * The default value of the '{@link #getComment() <em>Comment</em>}' attribute.
   * @see #getComment()
   */
  protected static final String COMMENT_EDEFAULT = null;

  /**
   * The default value of the '{@link #getComment1() <em>Comment1</em>}' attribute.
   * @see #getComment1()
   */
  protected static final String COMMENT1_EDEFAULT = null;

  /**
   * The default value of the '{@link #getConnectionID() <em>Connection ID</em>}' attribute.
   * @see #getConnectionID()
   */
  protected static final BigInteger CONNECTION_ID_EDEFAULT = null;

  /**
   * The default value of the '{@link #getCycleMultiplier() <em>Cycle Multiplier</em>}' attribute.
   * @see #getCycleMultiplier()
   */
  protected static final BigInteger CYCLE_MULTIPLIER_EDEFAULT = null;

  /**
   * The default value of the '{@link #getCycleOffset() <em>Cycle Offset</em>}' attribute.
   * @see #getCycleOffset()
   */
  protected static final BigInteger CYCLE_OFFSET_EDEFAULT = null;

  /**
   * The default value of the '{@link #getCycleTime() <em>Cycle Time</em>}' attribute.
   * @see #getCycleTime()
   */
  protected static final BigInteger CYCLE_TIME_EDEFAULT = null;

  /**
   * The default value of the '{@link #isDataBlockingCombinedRequests() <em>Data Blocking Combined Requests</em>}' attribute.
   * @see #isDataBlockingCombinedRequests()
   */
  protected static final boolean DATA_BLOCKING_COMBINED_REQUESTS_EDEFAULT = false;

  /**
   * The default value of the '{@link #isDeactivationTest() <em>Deactivation Test</em>}' attribute.
   * @see #isDeactivationTest()
   */
  protected static final boolean DEACTIVATION_TEST_EDEFAULT = false;

  /**
   * The default value of the '{@link #getDestinationIP() <em>Destination IP</em>}' attribute.
   * @see #getDestinationIP()
   */
  protected static final String DESTINATION_IP_EDEFAULT = null;

  /**
   * The default value of the '{@link #getDeviceResource() <em>Device Resource</em>}' attribute.
   * @see #getDeviceResource()
   */
  protected static final String DEVICE_RESOURCE_EDEFAULT = null;

  /**
   * The default value of the '{@link #getDirection() <em>Direction</em>}' attribute.
   * @see #getDirection()
   */
  protected static final String DIRECTION_EDEFAULT = null;

  /**
   * The default value of the '{@link #getFunctionCode() <em>Function Code</em>}' attribute.
   * @see #getFunctionCode()
   */
  protected static final BigInteger FUNCTION_CODE_EDEFAULT = null;

  /**
   * The default value of the '{@link #getGroupIP() <em>Group IP</em>}' attribute.
   * @see #getGroupIP()
   */
  protected static final String GROUP_IP_EDEFAULT = null;

  /**
   * The default value of the '{@link #getIopoint() <em>Iopoint</em>}' attribute.
   * @see #getIopoint()
   */
  protected static final String IOPOINT_EDEFAULT = null;

  /**
   * The default value of the '{@link #getIpaddress() <em>Ipaddress</em>}' attribute.
   * @see #getIpaddress()
   */
  protected static final String IPADDRESS_EDEFAULT = null;

  /**
   * The default value of the '{@link #isKeepAliveEnabled() <em>Keep Alive Enabled</em>}' attribute.
   * @see #isKeepAliveEnabled()
   */
  protected static final boolean KEEP_ALIVE_ENABLED_EDEFAULT = false;

  /**
   * The default value of the '{@link #getKeepAliveInterval() <em>Keep Alive Interval</em>}' attribute.
   * @see #getKeepAliveInterval()
   */
  protected static final BigInteger KEEP_ALIVE_INTERVAL_EDEFAULT = null;

  /**
   * The default value of the '{@link #getKeepAliveTimeout() <em>Keep Alive Timeout</em>}' attribute.
   * @see #getKeepAliveTimeout()
   */
  protected static final BigInteger KEEP_ALIVE_TIMEOUT_EDEFAULT = null;

  /**
   * The default value of the '{@link #getLength() <em>Length</em>}' attribute.
   * @see #getLength()
   */
  protected static final BigInteger LENGTH_EDEFAULT = null;

  /**
   * The default value of the '{@link #getLocalPort() <em>Local Port</em>}' attribute.
   * @see #getLocalPort()
   */
  protected static final BigInteger LOCAL_PORT_EDEFAULT = null;

  /**
   * The default value of the '{@link #isLoopbackReception() <em>Loopback Reception</em>}' attribute.
   * @see #isLoopbackReception()
   */
  protected static final boolean LOOPBACK_RECEPTION_EDEFAULT = false;

  /**
   * The default value of the '{@link #getModbusregister() <em>Modbusregister</em>}' attribute.
   * @see #getModbusregister()
   */
  protected static final String MODBUSREGISTER_EDEFAULT = null;

  /**
   * The default value of the '{@link #getName() <em>Name</em>}' attribute.
   * @see #getName()
   */
  protected static final String NAME_EDEFAULT = null;

  /**
   * The default value of the '{@link #getNumberModules() <em>Number Modules</em>}' attribute.
   * @see #getNumberModules()
   */
  protected static final BigInteger NUMBER_MODULES_EDEFAULT = null;

  /**
   * The default value of the '{@link #getOffset() <em>Offset</em>}' attribute.
   * @see #getOffset()
   */
  protected static final BigInteger OFFSET_EDEFAULT = null;

  /**
   * The default value of the '{@link #getPartnerIP() <em>Partner IP</em>}' attribute.
   * @see #getPartnerIP()
   */
  protected static final String PARTNER_IP_EDEFAULT = null;

  /**
   * The default value of the '{@link #getPartnerPort() <em>Partner Port</em>}' attribute.
   * @see #getPartnerPort()
   */
  protected static final BigInteger PARTNER_PORT_EDEFAULT = null;

  /**
   * The default value of the '{@link #getPriority() <em>Priority</em>}' attribute.
   * @see #getPriority()
   */
  protected static final BigInteger PRIORITY_EDEFAULT = null;

  /**
   * The default value of the '{@link #getProgram() <em>Program</em>}' attribute.
   * @see #getProgram()
   */
  protected static final String PROGRAM_EDEFAULT = null;

  /**
   * The default value of the '{@link #isReceiveInSequence() <em>Receive In Sequence</em>}' attribute.
   * @see #isReceiveInSequence()
   */
  protected static final boolean RECEIVE_IN_SEQUENCE_EDEFAULT = false;

  /**
   * The default value of the '{@link #getSensitivity() <em>Sensitivity</em>}' attribute.
   * @see #getSensitivity()
   */
  protected static final BigInteger SENSITIVITY_EDEFAULT = null;

  /**
   * The default value of the '{@link #isServerMode() <em>Server Mode</em>}' attribute.
   * @see #isServerMode()
   */
  protected static final boolean SERVER_MODE_EDEFAULT = false;

  /**
   * The default value of the '{@link #getSourceIP() <em>Source IP</em>}' attribute.
   * @see #getSourceIP()
   */
  protected static final String SOURCE_IP_EDEFAULT = null;

  /**
   * The default value of the '{@link #getState() <em>State</em>}' attribute.
   * @see #getState()
   */
  protected static final BigInteger STATE_EDEFAULT = null;

  /**
   * The default value of the '{@link #getTestPulseType() <em>Test Pulse Type</em>}' attribute.
   * @see #getTestPulseType()
   */
  protected static final String TEST_PULSE_TYPE_EDEFAULT = null;

  /**
   * The default value of the '{@link #getTime() <em>Time</em>}' attribute.
   * @see #getTime()
   */
  protected static final String TIME_EDEFAULT = null;

  /**
   * The default value of the '{@link #getTimeout() <em>Timeout</em>}' attribute.
   * @see #getTimeout()
   */
  protected static final BigInteger TIMEOUT_EDEFAULT = null;

  /**
   * The default value of the '{@link #isTimeoutEnabled() <em>Timeout Enabled</em>}' attribute.
   * @see #isTimeoutEnabled()
   */
  protected static final boolean TIMEOUT_ENABLED_EDEFAULT = false;

  /**
   * The default value of the '{@link #getTimeoutValue() <em>Timeout Value</em>}' attribute.
   * @see #getTimeoutValue()
   */
  protected static final BigInteger TIMEOUT_VALUE_EDEFAULT = null;

  /**
   * The default value of the '{@link #getType() <em>Type</em>}' attribute.
   * @see #getType()
   */
  protected static final String TYPE_EDEFAULT = null;

  /**
   * The default value of the '{@link #getTypeValue() <em>Type Value</em>}' attribute.
   * @see #getTypeValue()
   */
  protected static final BigInteger TYPE_VALUE_EDEFAULT = null;

  /**
   * The default value of the '{@link #getUnitID() <em>Unit ID</em>}' attribute.
   * @see #getUnitID()
   */
  protected static final BigInteger UNIT_ID_EDEFAULT = null;

  /**
   * The default value of the '{@link #getVariable() <em>Variable</em>}' attribute.
   * @see #getVariable()
   */
  protected static final String VARIABLE_EDEFAULT = null;

  /**
   * Protected, so only this package and subclasses can construct it. Nothing is allocated here;
   * mixed and both maps stay null until their getters first run.
   */
  protected DocumentRootImpl()
  {
    super();
  }

  /**
   * Gives EObjectImpl the EClass from DdtPackage. The integer feature IDs in the reflective
   * switches below are this class's feature IDs, starting with mixed at 0.
   */
  @Override
  protected EClass eStaticClass()
  {
    return DdtPackage.Literals.DOCUMENT_ROOT;
  }

  /**
   * Lazily builds the map that holds every feature from ActivationTest through Write4x. Each typed
   * accessor calls this first, so the first read or write of any such feature allocates the map.
   */
  @Override
  public FeatureMap getMixed()
  {
    if (mixed == null)
    {
      // Feature ID 0 binds the map to the mixed feature and matches case 0 of eGet, eSet, eUnset,
      // eIsSet and eInverseRemove. If these disagree, notifications and reflective access point at
      // the wrong feature.
      mixed = new BasicFeatureMap(this, 0);
    }
    return mixed;
  }

  /**
   * Lazily creates the prefix map as a list of string-to-string entries owned by this root. It
   * lives in its own field outside mixed, so clearing mixed leaves it intact.
   */
  @Override
  public EMap<String, String> getXMLNSPrefixMap()
  {
    if (xMLNSPrefixMap == null)
    {
      // ID 1 must match case 1 of the reflective switches, where eGet hands out either this EMap
      // or its java.util.Map view.
      xMLNSPrefixMap = new EcoreEMap<String,String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, 1);
    }
    return xMLNSPrefixMap;
  }

  /**
   * Follows the same lazy pattern as the prefix map, with ID 2. eIsSet(2) reads the field
   * directly, so a map that was never requested counts as unset and is not created by the query.
   */
  @Override
  public EMap<String, String> getXSISchemaLocation()
  {
    if (xSISchemaLocation == null)
    {
      xSISchemaLocation = new EcoreEMap<String,String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, 2);
    }
    return xSISchemaLocation;
  }

  /**
   * Feature 3. Reads the ActivationTest entry from mixed with proxy resolution on and unboxes it,
   * so the map must hand back a Boolean rather than null. With a false default, eIsSet(3) is true
   * only while this returns true.
   */
  @Override
  public boolean isActivationTest()
  {
    return (Boolean)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__ACTIVATION_TEST, true);
  }

  /**
   * Boxes the flag and replaces the ActivationTest entry in mixed through the internal set.
   * eSet(3) and eUnset(3) take this same path.
   */
  @Override
  public void setActivationTest(boolean newActivationTest)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__ACTIVATION_TEST, newActivationTest);
  }

  /**
   * Feature 4. Casts the Address entry of mixed to BigInteger. Because ADDRESS_EDEFAULT is null,
   * eIsSet(4) reduces to a non-null check, so a stored zero still counts as set.
   */
  @Override
  public BigInteger getAddress()
  {
    return (BigInteger)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__ADDRESS, true);
  }

  /**
   * Writes through mixed like every setter here. Passing null is what eUnset(4) does to reset the
   * value.
   */
  @Override
  public void setAddress(BigInteger newAddress)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__ADDRESS, newAddress);
  }

  /**
   * Feature 5, an object-valued feature. Returns the ApplicationType held in mixed, or null when
   * none is stored, and resolves a proxy first.
   */
  @Override
  public ApplicationType getApplication()
  {
    return (ApplicationType)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__APPLICATION, true);
  }

  /**
   * Adds the child through basicAdd and returns msgs with its change appended, leaving dispatch to
   * the caller. eInverseRemove calls this with null for feature 5 to detach the child.
   */
  public NotificationChain basicSetApplication(ApplicationType newApplication, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__APPLICATION, newApplication, msgs);
  }

  /**
   * Public path for replacing the child. eSet(5) casts its argument and calls this, and eUnset(5)
   * passes a typed null.
   */
  @Override
  public void setApplication(ApplicationType newApplication)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__APPLICATION, newApplication);
  }

  /**
   * Feature 6. Uses the same unboxing read as isActivationTest, so it depends on the map yielding
   * a Boolean. eIsSet(6) is true only when this returns true.
   */
  @Override
  public boolean isBroadcastEnabled()
  {
    return (Boolean)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__BROADCAST_ENABLED, true);
  }

  /**
   * Boxes the flag into mixed. eUnset(6) writes BROADCAST_ENABLED_EDEFAULT, which is false.
   */
  @Override
  public void setBroadcastEnabled(boolean newBroadcastEnabled)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__BROADCAST_ENABLED, newBroadcastEnabled);
  }

  /**
   * Feature 7. Returns the CodeSectionType child from mixed, or null.
   */
  @Override
  public CodeSectionType getCodeSection()
  {
    return (CodeSectionType)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__CODE_SECTION, true);
  }

  /**
   * Queues the change on msgs rather than sending it. eInverseRemove uses this with null for
   * feature 7.
   */
  public NotificationChain basicSetCodeSection(CodeSectionType newCodeSection, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__CODE_SECTION, newCodeSection, msgs);
  }

  /**
   * Replaces the code section child. eSet(7) and eUnset(7) both route here.
   */
  @Override
  public void setCodeSection(CodeSectionType newCodeSection)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__CODE_SECTION, newCodeSection);
  }

  /**
   * Feature 8, a String with a null default. It is a separate feature from Comment1 at ID 9, and
   * each keeps its own entry in mixed.
   */
  @Override
  public String getComment()
  {
    return (String)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__COMMENT, true);
  }

  /**
   * Stores the text in mixed. eUnset(8) passes COMMENT_EDEFAULT, which is null.
   */
  @Override
  public void setComment(String newComment)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__COMMENT, newComment);
  }

  /**
   * Feature 9. Read the same way as getComment but from the COMMENT1 literal, so the two values
   * never overwrite each other.
   */
  @Override
  public String getComment1()
  {
    return (String)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__COMMENT1, true);
  }

  /**
   * Writes only the COMMENT1 entry; setComment is unaffected.
   */
  @Override
  public void setComment1(String newComment1)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__COMMENT1, newComment1);
  }

  /**
   * Feature 10. Returns the CommunicationType child from mixed, or null.
   */
  @Override
  public CommunicationType getCommunication()
  {
    return (CommunicationType)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__COMMUNICATION, true);
  }

  /**
   * Appends the change for feature 10 to msgs. eInverseRemove calls it with null.
   */
  public NotificationChain basicSetCommunication(CommunicationType newCommunication, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__COMMUNICATION, newCommunication, msgs);
  }

  /**
   * Replaces the communication child through mixed.
   */
  @Override
  public void setCommunication(CommunicationType newCommunication)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__COMMUNICATION, newCommunication);
  }

  /**
   * Feature 11, the single ConnectionType child. It is separate from Connections at ID 13, which
   * holds a ConnectionsType.
   */
  @Override
  public ConnectionType getConnection()
  {
    return (ConnectionType)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__CONNECTION, true);
  }

  /**
   * Notification-chaining add for feature 11. Returns the extended chain.
   */
  public NotificationChain basicSetConnection(ConnectionType newConnection, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__CONNECTION, newConnection, msgs);
  }

  /**
   * Replaces the connection child. eUnset(11) passes a typed null.
   */
  @Override
  public void setConnection(ConnectionType newConnection)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__CONNECTION, newConnection);
  }

  /**
   * Feature 12, a BigInteger read from mixed. Any non-null value makes eIsSet(12) true, including
   * zero, because the default is null and only null is compared.
   */
  @Override
  public BigInteger getConnectionID()
  {
    return (BigInteger)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__CONNECTION_ID, true);
  }

  /**
   * Stores the identifier in mixed; null resets it.
   */
  @Override
  public void setConnectionID(BigInteger newConnectionID)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__CONNECTION_ID, newConnectionID);
  }

  /**
   * Feature 13. Returns the ConnectionsType child, or null.
   */
  @Override
  public ConnectionsType getConnections()
  {
    return (ConnectionsType)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__CONNECTIONS, true);
  }

  /**
   * Notification-chaining add for feature 13. eInverseRemove calls it with null.
   */
  public NotificationChain basicSetConnections(ConnectionsType newConnections, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__CONNECTIONS, newConnections, msgs);
  }

  /**
   * Replaces the connections child through mixed.
   */
  @Override
  public void setConnections(ConnectionsType newConnections)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__CONNECTIONS, newConnections);
  }

  /**
   * Feature 14, a BigInteger with a null default. eIsSet(14) is true for any stored value, for
   * example BigInteger.ZERO.
   */
  @Override
  public BigInteger getCycleMultiplier()
  {
    return (BigInteger)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__CYCLE_MULTIPLIER, true);
  }

  /**
   * Writes the multiplier into mixed. eSet(14) casts its argument to BigInteger before calling
   * this.
   */
  @Override
  public void setCycleMultiplier(BigInteger newCycleMultiplier)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__CYCLE_MULTIPLIER, newCycleMultiplier);
  }

  /**
   * Feature 15. Read like the other BigInteger features, with no range check here, so negative
   * values come back as stored.
   */
  @Override
  public BigInteger getCycleOffset()
  {
    return (BigInteger)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__CYCLE_OFFSET, true);
  }

  /**
   * Stores the offset in mixed unchanged.
   */
  @Override
  public void setCycleOffset(BigInteger newCycleOffset)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__CYCLE_OFFSET, newCycleOffset);
  }

  /**
   * Feature 16. For example, after setCycleTime(BigInteger.valueOf(10)) this returns 10 and
   * eIsSet(16) is true; after eUnset(16) it returns null.
   */
  @Override
  public BigInteger getCycleTime()
  {
    return (BigInteger)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__CYCLE_TIME, true);
  }

  /**
   * Writes the cycle time into mixed.
   */
  @Override
  public void setCycleTime(BigInteger newCycleTime)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__CYCLE_TIME, newCycleTime);
  }

  /**
   * Feature 17, unboxed from mixed. The default is false, so eIsSet(17) tracks whether this
   * returns true.
   */
  @Override
  public boolean isDataBlockingCombinedRequests()
  {
    return (Boolean)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__DATA_BLOCKING_COMBINED_REQUESTS, true);
  }

  /**
   * Boxes and stores the flag. eUnset(17) writes false.
   */
  @Override
  public void setDataBlockingCombinedRequests(boolean newDataBlockingCombinedRequests)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__DATA_BLOCKING_COMBINED_REQUESTS, newDataBlockingCombinedRequests);
  }

  /**
   * Feature 18. Returns the DataReceptionType child, or null.
   */
  @Override
  public DataReceptionType getDataReception()
  {
    return (DataReceptionType)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__DATA_RECEPTION, true);
  }

  /**
   * Notification-chaining add for feature 18. It is called with null when the child is detached.
   */
  public NotificationChain basicSetDataReception(DataReceptionType newDataReception, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__DATA_RECEPTION, newDataReception, msgs);
  }

  /**
   * Replaces the data reception child.
   */
  @Override
  public void setDataReception(DataReceptionType newDataReception)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__DATA_RECEPTION, newDataReception);
  }

  /**
   * Feature 19. Returns the DataTransmissionType child, or null.
   */
  @Override
  public DataTransmissionType getDataTransmission()
  {
    return (DataTransmissionType)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__DATA_TRANSMISSION, true);
  }

  /**
   * Notification-chaining add for feature 19.
   */
  public NotificationChain basicSetDataTransmission(DataTransmissionType newDataTransmission, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__DATA_TRANSMISSION, newDataTransmission, msgs);
  }

  /**
   * Replaces the data transmission child.
   */
  @Override
  public void setDataTransmission(DataTransmissionType newDataTransmission)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__DATA_TRANSMISSION, newDataTransmission);
  }

  /**
   * Feature 20, unboxed from mixed. It is independent of ActivationTest at ID 3.
   */
  @Override
  public boolean isDeactivationTest()
  {
    return (Boolean)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__DEACTIVATION_TEST, true);
  }

  /**
   * Stores the flag. eUnset(20) writes DEACTIVATION_TEST_EDEFAULT, which is false.
   */
  @Override
  public void setDeactivationTest(boolean newDeactivationTest)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__DEACTIVATION_TEST, newDeactivationTest);
  }

  /**
   * Feature 21. Returns the DeploymentType child, or null.
   */
  @Override
  public DeploymentType getDeployment()
  {
    return (DeploymentType)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__DEPLOYMENT, true);
  }

  /**
   * Notification-chaining add for feature 21.
   */
  public NotificationChain basicSetDeployment(DeploymentType newDeployment, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__DEPLOYMENT, newDeployment, msgs);
  }

  /**
   * Replaces the deployment child.
   */
  @Override
  public void setDeployment(DeploymentType newDeployment)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__DEPLOYMENT, newDeployment);
  }

  /**
   * Feature 22, a String returned as stored. No format is checked here, so any text that was set
   * comes back.
   */
  @Override
  public String getDestinationIP()
  {
    return (String)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__DESTINATION_IP, true);
  }

  /**
   * Stores the string in mixed; null resets it.
   */
  @Override
  public void setDestinationIP(String newDestinationIP)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__DESTINATION_IP, newDestinationIP);
  }

  /**
   * Feature 23. Returns the DeviceType child, or null.
   */
  @Override
  public DeviceType getDevice()
  {
    return (DeviceType)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__DEVICE, true);
  }

  /**
   * Notification-chaining add for feature 23.
   */
  public NotificationChain basicSetDevice(DeviceType newDevice, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__DEVICE, newDevice, msgs);
  }

  /**
   * Replaces the device child.
   */
  @Override
  public void setDevice(DeviceType newDevice)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__DEVICE, newDevice);
  }

  /**
   * Feature 24, a DeviceConfigType child separate from Device at ID 23.
   */
  @Override
  public DeviceConfigType getDeviceConfig()
  {
    return (DeviceConfigType)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__DEVICE_CONFIG, true);
  }

  /**
   * Notification-chaining add for feature 24.
   */
  public NotificationChain basicSetDeviceConfig(DeviceConfigType newDeviceConfig, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__DEVICE_CONFIG, newDeviceConfig, msgs);
  }

  /**
   * Replaces the device config child.
   */
  @Override
  public void setDeviceConfig(DeviceConfigType newDeviceConfig)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__DEVICE_CONFIG, newDeviceConfig);
  }

  /**
   * Feature 25, a String attribute rather than an object reference, so eInverseRemove never
   * handles it.
   */
  @Override
  public String getDeviceResource()
  {
    return (String)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__DEVICE_RESOURCE, true);
  }

  /**
   * Stores the string. eUnset(25) passes null.
   */
  @Override
  public void setDeviceResource(String newDeviceResource)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__DEVICE_RESOURCE, newDeviceResource);
  }

  /**
   * Feature 26, a String with a null default, returned exactly as stored.
   */
  @Override
  public String getDirection()
  {
    return (String)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__DIRECTION, true);
  }

  /**
   * Stores the string in mixed.
   */
  @Override
  public void setDirection(String newDirection)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__DIRECTION, newDirection);
  }

  /**
   * Feature 27, a BigInteger. Values are not limited here, so any integer that was set is
   * returned.
   */
  @Override
  public BigInteger getFunctionCode()
  {
    return (BigInteger)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__FUNCTION_CODE, true);
  }

  /**
   * Stores the value. eSet(27) casts to BigInteger first, so passing an Integer there throws
   * ClassCastException.
   */
  @Override
  public void setFunctionCode(BigInteger newFunctionCode)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__FUNCTION_CODE, newFunctionCode);
  }

  /**
   * Feature 28. Returns the GlobalVarType child, or null.
   */
  @Override
  public GlobalVarType getGlobalVar()
  {
    return (GlobalVarType)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__GLOBAL_VAR, true);
  }

  /**
   * Notification-chaining add for feature 28.
   */
  public NotificationChain basicSetGlobalVar(GlobalVarType newGlobalVar, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__GLOBAL_VAR, newGlobalVar, msgs);
  }

  /**
   * Replaces the global var child.
   */
  @Override
  public void setGlobalVar(GlobalVarType newGlobalVar)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__GLOBAL_VAR, newGlobalVar);
  }

  /**
   * Feature 29, a String with a null default. eIsSet(29) is true for any non-null text.
   */
  @Override
  public String getGroupIP()
  {
    return (String)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__GROUP_IP, true);
  }

  /**
   * Stores the text in mixed.
   */
  @Override
  public void setGroupIP(String newGroupIP)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__GROUP_IP, newGroupIP);
  }

  /**
   * Feature 30. Returns the HardwareRefType child, or null.
   */
  @Override
  public HardwareRefType getHardwareRef()
  {
    return (HardwareRefType)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__HARDWARE_REF, true);
  }

  /**
   * Notification-chaining add for feature 30.
   */
  public NotificationChain basicSetHardwareRef(HardwareRefType newHardwareRef, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__HARDWARE_REF, newHardwareRef, msgs);
  }

  /**
   * Replaces the hardware ref child.
   */
  @Override
  public void setHardwareRef(HardwareRefType newHardwareRef)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__HARDWARE_REF, newHardwareRef);
  }

  /**
   * Feature 31. Returns the IoToIoMappingType child, or null.
   */
  @Override
  public IoToIoMappingType getIoToIoMapping()
  {
    return (IoToIoMappingType)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__IO_TO_IO_MAPPING, true);
  }

  /**
   * Notification-chaining add for feature 31.
   */
  public NotificationChain basicSetIoToIoMapping(IoToIoMappingType newIoToIoMapping, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__IO_TO_IO_MAPPING, newIoToIoMapping, msgs);
  }

  /**
   * Replaces the IoToIo mapping child.
   */
  @Override
  public void setIoToIoMapping(IoToIoMappingType newIoToIoMapping)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__IO_TO_IO_MAPPING, newIoToIoMapping);
  }

  /**
   * Feature 32, a String attribute read from mixed.
   */
  @Override
  public String getIopoint()
  {
    return (String)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__IOPOINT, true);
  }

  /**
   * Stores the string; null resets it.
   */
  @Override
  public void setIopoint(String newIopoint)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__IOPOINT, newIopoint);
  }

  /**
   * Feature 33, a String attribute. Its entry is separate from those of DestinationIP, GroupIP,
   * PartnerIP and SourceIP.
   */
  @Override
  public String getIpaddress()
  {
    return (String)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__IPADDRESS, true);
  }

  /**
   * Stores the text.
   */
  @Override
  public void setIpaddress(String newIpaddress)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__IPADDRESS, newIpaddress);
  }

  /**
   * Feature 34, unboxed from mixed. eIsSet(34) is true only while this returns true.
   */
  @Override
  public boolean isKeepAliveEnabled()
  {
    return (Boolean)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__KEEP_ALIVE_ENABLED, true);
  }

  /**
   * Boxes and stores the flag. It does not touch KeepAliveInterval, KeepAliveSettings or
   * KeepAliveTimeout, which are separate entries.
   */
  @Override
  public void setKeepAliveEnabled(boolean newKeepAliveEnabled)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__KEEP_ALIVE_ENABLED, newKeepAliveEnabled);
  }

  /**
   * Feature 35, a BigInteger with a null default, stored independently of KeepAliveEnabled.
   */
  @Override
  public BigInteger getKeepAliveInterval()
  {
    return (BigInteger)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__KEEP_ALIVE_INTERVAL, true);
  }

  /**
   * Stores the interval in mixed.
   */
  @Override
  public void setKeepAliveInterval(BigInteger newKeepAliveInterval)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__KEEP_ALIVE_INTERVAL, newKeepAliveInterval);
  }

  /**
   * Feature 36. Returns the KeepAliveSettingsType child, or null. Unlike IDs 34, 35 and 37 it is
   * an object, so it appears in eInverseRemove.
   */
  @Override
  public KeepAliveSettingsType getKeepAliveSettings()
  {
    return (KeepAliveSettingsType)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__KEEP_ALIVE_SETTINGS, true);
  }

  /**
   * Notification-chaining add for feature 36.
   */
  public NotificationChain basicSetKeepAliveSettings(KeepAliveSettingsType newKeepAliveSettings, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__KEEP_ALIVE_SETTINGS, newKeepAliveSettings, msgs);
  }

  /**
   * Replaces the keep alive settings child.
   */
  @Override
  public void setKeepAliveSettings(KeepAliveSettingsType newKeepAliveSettings)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__KEEP_ALIVE_SETTINGS, newKeepAliveSettings);
  }

  /**
   * Feature 37, a BigInteger with a null default.
   */
  @Override
  public BigInteger getKeepAliveTimeout()
  {
    return (BigInteger)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__KEEP_ALIVE_TIMEOUT, true);
  }

  /**
   * Stores the value; null resets it.
   */
  @Override
  public void setKeepAliveTimeout(BigInteger newKeepAliveTimeout)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__KEEP_ALIVE_TIMEOUT, newKeepAliveTimeout);
  }

  /**
   * Feature 38, a BigInteger. A stored zero still counts as set in eIsSet(38).
   */
  @Override
  public BigInteger getLength()
  {
    return (BigInteger)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__LENGTH, true);
  }

  /**
   * Stores the length in mixed.
   */
  @Override
  public void setLength(BigInteger newLength)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__LENGTH, newLength);
  }

  /**
   * Feature 39, a BigInteger with no bounds applied here.
   */
  @Override
  public BigInteger getLocalPort()
  {
    return (BigInteger)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__LOCAL_PORT, true);
  }

  /**
   * Stores the port value.
   */
  @Override
  public void setLocalPort(BigInteger newLocalPort)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__LOCAL_PORT, newLocalPort);
  }

  /**
   * Feature 40, unboxed from mixed with a false default.
   */
  @Override
  public boolean isLoopbackReception()
  {
    return (Boolean)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__LOOPBACK_RECEPTION, true);
  }

  /**
   * Boxes and stores the flag.
   */
  @Override
  public void setLoopbackReception(boolean newLoopbackReception)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__LOOPBACK_RECEPTION, newLoopbackReception);
  }

  /**
   * Feature 41. As declared, getMapping returns MappingType1 while getMapping1 at ID 42 returns
   * MappingType. eSet casts to match, so swapping the two types throws ClassCastException.
   */
  @Override
  public MappingType1 getMapping()
  {
    return (MappingType1)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__MAPPING, true);
  }

  /**
   * Notification-chaining add for feature 41. Takes a MappingType1.
   */
  public NotificationChain basicSetMapping(MappingType1 newMapping, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__MAPPING, newMapping, msgs);
  }

  /**
   * Replaces the MappingType1 child.
   */
  @Override
  public void setMapping(MappingType1 newMapping)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__MAPPING, newMapping);
  }

  /**
   * Feature 42, which holds a MappingType. Its entry is separate from Mapping at ID 41.
   */
  @Override
  public MappingType getMapping1()
  {
    return (MappingType)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__MAPPING1, true);
  }

  /**
   * Notification-chaining add for feature 42.
   */
  public NotificationChain basicSetMapping1(MappingType newMapping1, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__MAPPING1, newMapping1, msgs);
  }

  /**
   * Replaces the MappingType child.
   */
  @Override
  public void setMapping1(MappingType newMapping1)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__MAPPING1, newMapping1);
  }

  /**
   * Feature 43. Returns the ModbusToIoMappingType child, or null.
   */
  @Override
  public ModbusToIoMappingType getModbusToIoMapping()
  {
    return (ModbusToIoMappingType)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__MODBUS_TO_IO_MAPPING, true);
  }

  /**
   * Notification-chaining add for feature 43.
   */
  public NotificationChain basicSetModbusToIoMapping(ModbusToIoMappingType newModbusToIoMapping, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__MODBUS_TO_IO_MAPPING, newModbusToIoMapping, msgs);
  }

  /**
   * Replaces the ModbusToIo mapping child.
   */
  @Override
  public void setModbusToIoMapping(ModbusToIoMappingType newModbusToIoMapping)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__MODBUS_TO_IO_MAPPING, newModbusToIoMapping);
  }

  /**
   * Feature 44. Returns the ModbusToVariableMappingType child, or null.
   */
  @Override
  public ModbusToVariableMappingType getModbusToVariableMapping()
  {
    return (ModbusToVariableMappingType)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__MODBUS_TO_VARIABLE_MAPPING, true);
  }

  /**
   * Notification-chaining add for feature 44.
   */
  public NotificationChain basicSetModbusToVariableMapping(ModbusToVariableMappingType newModbusToVariableMapping, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__MODBUS_TO_VARIABLE_MAPPING, newModbusToVariableMapping, msgs);
  }

  /**
   * Replaces the ModbusToVariable mapping child.
   */
  @Override
  public void setModbusToVariableMapping(ModbusToVariableMappingType newModbusToVariableMapping)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__MODBUS_TO_VARIABLE_MAPPING, newModbusToVariableMapping);
  }

  /**
   * Feature 45. Returns the ModbusClientType child, or null.
   */
  @Override
  public ModbusClientType getModbusClient()
  {
    return (ModbusClientType)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__MODBUS_CLIENT, true);
  }

  /**
   * Notification-chaining add for feature 45.
   */
  public NotificationChain basicSetModbusClient(ModbusClientType newModbusClient, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__MODBUS_CLIENT, newModbusClient, msgs);
  }

  /**
   * Replaces the client child.
   */
  @Override
  public void setModbusClient(ModbusClientType newModbusClient)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__MODBUS_CLIENT, newModbusClient);
  }

  /**
   * Feature 46, a String attribute. It sits between the object features 45 and 47 in ID order,
   * which is why eInverseRemove skips 46.
   */
  @Override
  public String getModbusregister()
  {
    return (String)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__MODBUSREGISTER, true);
  }

  /**
   * Stores the text.
   */
  @Override
  public void setModbusregister(String newModbusregister)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__MODBUSREGISTER, newModbusregister);
  }

  /**
   * Feature 47. Returns the ModbusTableType child, or null.
   */
  @Override
  public ModbusTableType getModbusTable()
  {
    return (ModbusTableType)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__MODBUS_TABLE, true);
  }

  /**
   * Notification-chaining add for feature 47.
   */
  public NotificationChain basicSetModbusTable(ModbusTableType newModbusTable, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__MODBUS_TABLE, newModbusTable, msgs);
  }

  /**
   * Replaces the table child.
   */
  @Override
  public void setModbusTable(ModbusTableType newModbusTable)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__MODBUS_TABLE, newModbusTable);
  }

  /**
   * Feature 48. Returns the ModuleType child, or null. NumberModules at ID 52 is a separate
   * BigInteger that nothing here keeps in step with it.
   */
  @Override
  public ModuleType getModule()
  {
    return (ModuleType)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__MODULE, true);
  }

  /**
   * Notification-chaining add for feature 48.
   */
  public NotificationChain basicSetModule(ModuleType newModule, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__MODULE, newModule, msgs);
  }

  /**
   * Replaces the module child.
   */
  @Override
  public void setModule(ModuleType newModule)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__MODULE, newModule);
  }

  /**
   * Feature 49. Returns the MulticastSettingsType child, or null.
   */
  @Override
  public MulticastSettingsType getMulticastSettings()
  {
    return (MulticastSettingsType)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__MULTICAST_SETTINGS, true);
  }

  /**
   * Notification-chaining add for feature 49.
   */
  public NotificationChain basicSetMulticastSettings(MulticastSettingsType newMulticastSettings, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__MULTICAST_SETTINGS, newMulticastSettings, msgs);
  }

  /**
   * Replaces the multicast settings child.
   */
  @Override
  public void setMulticastSettings(MulticastSettingsType newMulticastSettings)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__MULTICAST_SETTINGS, newMulticastSettings);
  }

  /**
   * Feature 50, a String with a null default.
   */
  @Override
  public String getName()
  {
    return (String)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__NAME, true);
  }

  /**
   * Stores the name in mixed.
   */
  @Override
  public void setName(String newName)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__NAME, newName);
  }

  /**
   * Feature 51. Returns the NetworkType child, or null.
   */
  @Override
  public NetworkType getNetwork()
  {
    return (NetworkType)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__NETWORK, true);
  }

  /**
   * Notification-chaining add for feature 51.
   */
  public NotificationChain basicSetNetwork(NetworkType newNetwork, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__NETWORK, newNetwork, msgs);
  }

  /**
   * Replaces the network child.
   */
  @Override
  public void setNetwork(NetworkType newNetwork)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__NETWORK, newNetwork);
  }

  /**
   * Feature 52, a BigInteger stored as given. It is not computed from the Module entry.
   */
  @Override
  public BigInteger getNumberModules()
  {
    return (BigInteger)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__NUMBER_MODULES, true);
  }

  /**
   * Stores the count.
   */
  @Override
  public void setNumberModules(BigInteger newNumberModules)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__NUMBER_MODULES, newNumberModules);
  }

  /**
   * Feature 53, a BigInteger with a null default, separate from CycleOffset at ID 15.
   */
  @Override
  public BigInteger getOffset()
  {
    return (BigInteger)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__OFFSET, true);
  }

  /**
   * Stores the offset.
   */
  @Override
  public void setOffset(BigInteger newOffset)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__OFFSET, newOffset);
  }

  /**
   * Feature 54, a String attribute.
   */
  @Override
  public String getPartnerIP()
  {
    return (String)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__PARTNER_IP, true);
  }

  /**
   * Stores the text.
   */
  @Override
  public void setPartnerIP(String newPartnerIP)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__PARTNER_IP, newPartnerIP);
  }

  /**
   * Feature 55, a BigInteger separate from LocalPort at ID 39.
   */
  @Override
  public BigInteger getPartnerPort()
  {
    return (BigInteger)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__PARTNER_PORT, true);
  }

  /**
   * Stores the value.
   */
  @Override
  public void setPartnerPort(BigInteger newPartnerPort)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__PARTNER_PORT, newPartnerPort);
  }

  /**
   * Feature 56. Returns the POUType child, or null.
   */
  @Override
  public POUType getPOU()
  {
    return (POUType)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__POU, true);
  }

  /**
   * Notification-chaining add for feature 56.
   */
  public NotificationChain basicSetPOU(POUType newPOU, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__POU, newPOU, msgs);
  }

  /**
   * Replaces the POU child.
   */
  @Override
  public void setPOU(POUType newPOU)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__POU, newPOU);
  }

  /**
   * Feature 57, a BigInteger. No ordering or range is enforced here.
   */
  @Override
  public BigInteger getPriority()
  {
    return (BigInteger)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__PRIORITY, true);
  }

  /**
   * Stores the value.
   */
  @Override
  public void setPriority(BigInteger newPriority)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__PRIORITY, newPriority);
  }

  /**
   * Feature 58, a plain String rather than an object reference, so eInverseRemove never sees it.
   */
  @Override
  public String getProgram()
  {
    return (String)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__PROGRAM, true);
  }

  /**
   * Stores the text.
   */
  @Override
  public void setProgram(String newProgram)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__PROGRAM, newProgram);
  }

  /**
   * Feature 59, a single ProjectType child. Projects at ID 60 holds a ProjectsType in its own
   * entry.
   */
  @Override
  public ProjectType getProject()
  {
    return (ProjectType)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__PROJECT, true);
  }

  /**
   * Notification-chaining add for feature 59.
   */
  public NotificationChain basicSetProject(ProjectType newProject, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__PROJECT, newProject, msgs);
  }

  /**
   * Replaces the project child.
   */
  @Override
  public void setProject(ProjectType newProject)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__PROJECT, newProject);
  }

  /**
   * Feature 60. Returns the ProjectsType child, or null.
   */
  @Override
  public ProjectsType getProjects()
  {
    return (ProjectsType)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__PROJECTS, true);
  }

  /**
   * Notification-chaining add for feature 60.
   */
  public NotificationChain basicSetProjects(ProjectsType newProjects, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__PROJECTS, newProjects, msgs);
  }

  /**
   * Replaces the projects child.
   */
  @Override
  public void setProjects(ProjectsType newProjects)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__PROJECTS, newProjects);
  }

  /**
   * Feature 61. Returns the PropertyType child, or null.
   */
  @Override
  public PropertyType getProperty()
  {
    return (PropertyType)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__PROPERTY, true);
  }

  /**
   * Notification-chaining add for feature 61.
   */
  public NotificationChain basicSetProperty(PropertyType newProperty, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__PROPERTY, newProperty, msgs);
  }

  /**
   * Replaces the property child.
   */
  @Override
  public void setProperty(PropertyType newProperty)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__PROPERTY, newProperty);
  }

  /**
   * Feature 62, the first of four consecutive object features, 62 to 65, each read from its own
   * entry in mixed.
   */
  @Override
  public Read0xType getRead0x()
  {
    return (Read0xType)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__READ0X, true);
  }

  /**
   * Notification-chaining add for feature 62.
   */
  public NotificationChain basicSetRead0x(Read0xType newRead0x, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__READ0X, newRead0x, msgs);
  }

  /**
   * Replaces the Read0xType child.
   */
  @Override
  public void setRead0x(Read0xType newRead0x)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__READ0X, newRead0x);
  }

  /**
   * Feature 63. Returns the Read1xType child, or null.
   */
  @Override
  public Read1xType getRead1x()
  {
    return (Read1xType)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__READ1X, true);
  }

  /**
   * Notification-chaining add for feature 63.
   */
  public NotificationChain basicSetRead1x(Read1xType newRead1x, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__READ1X, newRead1x, msgs);
  }

  /**
   * Replaces the Read1xType child.
   */
  @Override
  public void setRead1x(Read1xType newRead1x)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__READ1X, newRead1x);
  }

  /**
   * Feature 64. Returns the Read3xType child, or null.
   */
  @Override
  public Read3xType getRead3x()
  {
    return (Read3xType)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__READ3X, true);
  }

  /**
   * Notification-chaining add for feature 64.
   */
  public NotificationChain basicSetRead3x(Read3xType newRead3x, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__READ3X, newRead3x, msgs);
  }

  /**
   * Replaces the Read3xType child.
   */
  @Override
  public void setRead3x(Read3xType newRead3x)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__READ3X, newRead3x);
  }

  /**
   * Feature 65. Returns the Read4xType child, or null.
   */
  @Override
  public Read4xType getRead4x()
  {
    return (Read4xType)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__READ4X, true);
  }

  /**
   * Notification-chaining add for feature 65.
   */
  public NotificationChain basicSetRead4x(Read4xType newRead4x, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__READ4X, newRead4x, msgs);
  }

  /**
   * Replaces the Read4xType child.
   */
  @Override
  public void setRead4x(Read4xType newRead4x)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__READ4X, newRead4x);
  }

  /**
   * Feature 66, unboxed from mixed; false by default.
   */
  @Override
  public boolean isReceiveInSequence()
  {
    return (Boolean)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__RECEIVE_IN_SEQUENCE, true);
  }

  /**
   * Boxes and stores the flag.
   */
  @Override
  public void setReceiveInSequence(boolean newReceiveInSequence)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__RECEIVE_IN_SEQUENCE, newReceiveInSequence);
  }

  /**
   * Feature 67. Returns the ResMappingType child, or null.
   */
  @Override
  public ResMappingType getResMapping()
  {
    return (ResMappingType)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__RES_MAPPING, true);
  }

  /**
   * Notification-chaining add for feature 67.
   */
  public NotificationChain basicSetResMapping(ResMappingType newResMapping, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__RES_MAPPING, newResMapping, msgs);
  }

  /**
   * Replaces the res mapping child.
   */
  @Override
  public void setResMapping(ResMappingType newResMapping)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__RES_MAPPING, newResMapping);
  }

  /**
   * Feature 68, a BigInteger with a null default.
   */
  @Override
  public BigInteger getSensitivity()
  {
    return (BigInteger)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__SENSITIVITY, true);
  }

  /**
   * Stores the value.
   */
  @Override
  public void setSensitivity(BigInteger newSensitivity)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__SENSITIVITY, newSensitivity);
  }

  /**
   * Feature 69, unboxed from mixed. eIsSet(69) is false after setServerMode(false), just as before
   * any write.
   */
  @Override
  public boolean isServerMode()
  {
    return (Boolean)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__SERVER_MODE, true);
  }

  /**
   * Boxes and stores the flag.
   */
  @Override
  public void setServerMode(boolean newServerMode)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__SERVER_MODE, newServerMode);
  }

  /**
   * Feature 70, a String attribute.
   */
  @Override
  public String getSourceIP()
  {
    return (String)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__SOURCE_IP, true);
  }

  /**
   * Stores the text.
   */
  @Override
  public void setSourceIP(String newSourceIP)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__SOURCE_IP, newSourceIP);
  }

  /**
   * Feature 71, a BigInteger returned as stored.
   */
  @Override
  public BigInteger getState()
  {
    return (BigInteger)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__STATE, true);
  }

  /**
   * Stores the value.
   */
  @Override
  public void setState(BigInteger newState)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__STATE, newState);
  }

  /**
   * Feature 72. Returns the TaskDefinitionType child, or null.
   */
  @Override
  public TaskDefinitionType getTaskDefinition()
  {
    return (TaskDefinitionType)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__TASK_DEFINITION, true);
  }

  /**
   * Notification-chaining add for feature 72.
   */
  public NotificationChain basicSetTaskDefinition(TaskDefinitionType newTaskDefinition, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__TASK_DEFINITION, newTaskDefinition, msgs);
  }

  /**
   * Replaces the task definition child.
   */
  @Override
  public void setTaskDefinition(TaskDefinitionType newTaskDefinition)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__TASK_DEFINITION, newTaskDefinition);
  }

  /**
   * Feature 73, a String attribute.
   */
  @Override
  public String getTestPulseType()
  {
    return (String)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__TEST_PULSE_TYPE, true);
  }

  /**
   * Stores the text.
   */
  @Override
  public void setTestPulseType(String newTestPulseType)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__TEST_PULSE_TYPE, newTestPulseType);
  }

  /**
   * Feature 74, kept as a String, so no time parsing happens here.
   */
  @Override
  public String getTime()
  {
    return (String)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__TIME, true);
  }

  /**
   * Stores the text as given.
   */
  @Override
  public void setTime(String newTime)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__TIME, newTime);
  }

  /**
   * Feature 75, a BigInteger. Timeout1 at ID 76 is a separate TimeoutType object, and TimeoutValue
   * at ID 78 is another BigInteger.
   */
  @Override
  public BigInteger getTimeout()
  {
    return (BigInteger)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__TIMEOUT, true);
  }

  /**
   * Stores the value. Changing it leaves Timeout1 and TimeoutValue as they were.
   */
  @Override
  public void setTimeout(BigInteger newTimeout)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__TIMEOUT, newTimeout);
  }

  /**
   * Feature 76. Returns the TimeoutType child, or null. It is the only timeout feature that
   * eInverseRemove handles.
   */
  @Override
  public TimeoutType getTimeout1()
  {
    return (TimeoutType)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__TIMEOUT1, true);
  }

  /**
   * Notification-chaining add for feature 76.
   */
  public NotificationChain basicSetTimeout1(TimeoutType newTimeout1, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__TIMEOUT1, newTimeout1, msgs);
  }

  /**
   * Replaces the TimeoutType child.
   */
  @Override
  public void setTimeout1(TimeoutType newTimeout1)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__TIMEOUT1, newTimeout1);
  }

  /**
   * Feature 77, unboxed from mixed. Nothing here links it to the timeout values.
   */
  @Override
  public boolean isTimeoutEnabled()
  {
    return (Boolean)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__TIMEOUT_ENABLED, true);
  }

  /**
   * Boxes and stores the flag.
   */
  @Override
  public void setTimeoutEnabled(boolean newTimeoutEnabled)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__TIMEOUT_ENABLED, newTimeoutEnabled);
  }

  /**
   * Feature 78, a BigInteger with a null default.
   */
  @Override
  public BigInteger getTimeoutValue()
  {
    return (BigInteger)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__TIMEOUT_VALUE, true);
  }

  /**
   * Stores the value.
   */
  @Override
  public void setTimeoutValue(BigInteger newTimeoutValue)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__TIMEOUT_VALUE, newTimeoutValue);
  }

  /**
   * Feature 79. Returns the TimingValuesType child, or null.
   */
  @Override
  public TimingValuesType getTimingValues()
  {
    return (TimingValuesType)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__TIMING_VALUES, true);
  }

  /**
   * Notification-chaining add for feature 79.
   */
  public NotificationChain basicSetTimingValues(TimingValuesType newTimingValues, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__TIMING_VALUES, newTimingValues, msgs);
  }

  /**
   * Replaces the timing values child.
   */
  @Override
  public void setTimingValues(TimingValuesType newTimingValues)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__TIMING_VALUES, newTimingValues);
  }

  /**
   * Feature 80, a String. TypeValue at ID 81 is a separate BigInteger entry.
   */
  @Override
  public String getType()
  {
    return (String)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__TYPE, true);
  }

  /**
   * Stores the text.
   */
  @Override
  public void setType(String newType)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__TYPE, newType);
  }

  /**
   * Feature 81, a BigInteger independent of the Type string.
   */
  @Override
  public BigInteger getTypeValue()
  {
    return (BigInteger)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__TYPE_VALUE, true);
  }

  /**
   * Stores the value.
   */
  @Override
  public void setTypeValue(BigInteger newTypeValue)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__TYPE_VALUE, newTypeValue);
  }

  /**
   * Feature 82, a BigInteger with no range applied here.
   */
  @Override
  public BigInteger getUnitID()
  {
    return (BigInteger)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__UNIT_ID, true);
  }

  /**
   * Stores the value.
   */
  @Override
  public void setUnitID(BigInteger newUnitID)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__UNIT_ID, newUnitID);
  }

  /**
   * Feature 83. Returns the VarSectionType child, or null.
   */
  @Override
  public VarSectionType getVarSection()
  {
    return (VarSectionType)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__VAR_SECTION, true);
  }

  /**
   * Notification-chaining add for feature 83.
   */
  public NotificationChain basicSetVarSection(VarSectionType newVarSection, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__VAR_SECTION, newVarSection, msgs);
  }

  /**
   * Replaces the var section child.
   */
  @Override
  public void setVarSection(VarSectionType newVarSection)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__VAR_SECTION, newVarSection);
  }

  /**
   * Feature 84, a String attribute, unlike the mapping objects that follow it.
   */
  @Override
  public String getVariable()
  {
    return (String)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__VARIABLE, true);
  }

  /**
   * Stores the text.
   */
  @Override
  public void setVariable(String newVariable)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__VARIABLE, newVariable);
  }

  /**
   * Feature 85. Returns the VariableToIoMappingType child, or null.
   */
  @Override
  public VariableToIoMappingType getVariableToIoMapping()
  {
    return (VariableToIoMappingType)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__VARIABLE_TO_IO_MAPPING, true);
  }

  /**
   * Notification-chaining add for feature 85.
   */
  public NotificationChain basicSetVariableToIoMapping(VariableToIoMappingType newVariableToIoMapping, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__VARIABLE_TO_IO_MAPPING, newVariableToIoMapping, msgs);
  }

  /**
   * Replaces the VariableToIo mapping child.
   */
  @Override
  public void setVariableToIoMapping(VariableToIoMappingType newVariableToIoMapping)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__VARIABLE_TO_IO_MAPPING, newVariableToIoMapping);
  }

  /**
   * Feature 86. Returns the VariableToVariableMappingType child, or null.
   */
  @Override
  public VariableToVariableMappingType getVariableToVariableMapping()
  {
    return (VariableToVariableMappingType)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__VARIABLE_TO_VARIABLE_MAPPING, true);
  }

  /**
   * Notification-chaining add for feature 86.
   */
  public NotificationChain basicSetVariableToVariableMapping(VariableToVariableMappingType newVariableToVariableMapping, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__VARIABLE_TO_VARIABLE_MAPPING, newVariableToVariableMapping, msgs);
  }

  /**
   * Replaces the VariableToVariable mapping child.
   */
  @Override
  public void setVariableToVariableMapping(VariableToVariableMappingType newVariableToVariableMapping)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__VARIABLE_TO_VARIABLE_MAPPING, newVariableToVariableMapping);
  }

  /**
   * Feature 87. Returns the Write0xType child, or null.
   */
  @Override
  public Write0xType getWrite0x()
  {
    return (Write0xType)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__WRITE0X, true);
  }

  /**
   * Notification-chaining add for feature 87.
   */
  public NotificationChain basicSetWrite0x(Write0xType newWrite0x, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__WRITE0X, newWrite0x, msgs);
  }

  /**
   * Replaces the Write0xType child.
   */
  @Override
  public void setWrite0x(Write0xType newWrite0x)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__WRITE0X, newWrite0x);
  }

  /**
   * Feature 88, the highest ID. Every switch below ends its cases here before deferring to
   * EObjectImpl.
   */
  @Override
  public Write4xType getWrite4x()
  {
    return (Write4xType)getMixed().get(DdtPackage.Literals.DOCUMENT_ROOT__WRITE4X, true);
  }

  /**
   * Notification-chaining add for feature 88.
   */
  public NotificationChain basicSetWrite4x(Write4xType newWrite4x, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(DdtPackage.Literals.DOCUMENT_ROOT__WRITE4X, newWrite4x, msgs);
  }

  /**
   * Replaces the Write4xType child.
   */
  @Override
  public void setWrite4x(Write4xType newWrite4x)
  {
    ((FeatureMap.Internal)getMixed()).set(DdtPackage.Literals.DOCUMENT_ROOT__WRITE4X, newWrite4x);
  }

  /**
   * Called while an object held by this root is being detached from its other end. IDs 0 to 2
   * remove it from their list, and each object feature is cleared through its basicSet with null,
   * so only notifications are collected and no second inverse call is made.
   */
  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
      case 0:
        // mixed holds the actual entries, so removing the object here also removes the value that
        // its typed getter would return.
        return ((InternalEList<?>)getMixed()).basicRemove(otherEnd, msgs);
      case 1:
        return ((InternalEList<?>)getXMLNSPrefixMap()).basicRemove(otherEnd, msgs);
      case 2:
        return ((InternalEList<?>)getXSISchemaLocation()).basicRemove(otherEnd, msgs);
      case 5:
        // For example, a removal with featureID 5 reaches basicSetApplication(null, msgs), which
        // clears the Application entry in mixed and appends its change to msgs.
        return basicSetApplication(null, msgs);
      case 7:
        return basicSetCodeSection(null, msgs);
      case 10:
        return basicSetCommunication(null, msgs);
      case 11:
        return basicSetConnection(null, msgs);
      case 13:
        return basicSetConnections(null, msgs);
      case 18:
        return basicSetDataReception(null, msgs);
      case 19:
        return basicSetDataTransmission(null, msgs);
      case 21:
        return basicSetDeployment(null, msgs);
      case 23:
        return basicSetDevice(null, msgs);
      case 24:
        return basicSetDeviceConfig(null, msgs);
      case 28:
        return basicSetGlobalVar(null, msgs);
      case 30:
        return basicSetHardwareRef(null, msgs);
      case 31:
        return basicSetIoToIoMapping(null, msgs);
      case 36:
        return basicSetKeepAliveSettings(null, msgs);
      case 41:
        return basicSetMapping(null, msgs);
      case 42:
        return basicSetMapping1(null, msgs);
      case 43:
        return basicSetModbusToIoMapping(null, msgs);
      case 44:
        return basicSetModbusToVariableMapping(null, msgs);
      case 45:
        return basicSetModbusClient(null, msgs);
      case 47:
        return basicSetModbusTable(null, msgs);
      case 48:
        return basicSetModule(null, msgs);
      case 49:
        return basicSetMulticastSettings(null, msgs);
      case 51:
        return basicSetNetwork(null, msgs);
      case 56:
        return basicSetPOU(null, msgs);
      case 59:
        return basicSetProject(null, msgs);
      case 60:
        return basicSetProjects(null, msgs);
      case 61:
        return basicSetProperty(null, msgs);
      case 62:
        return basicSetRead0x(null, msgs);
      case 63:
        return basicSetRead1x(null, msgs);
      case 64:
        return basicSetRead3x(null, msgs);
      case 65:
        return basicSetRead4x(null, msgs);
      case 67:
        return basicSetResMapping(null, msgs);
      case 72:
        return basicSetTaskDefinition(null, msgs);
      case 76:
        return basicSetTimeout1(null, msgs);
      case 79:
        return basicSetTimingValues(null, msgs);
      case 83:
        return basicSetVarSection(null, msgs);
      case 85:
        return basicSetVariableToIoMapping(null, msgs);
      case 86:
        return basicSetVariableToVariableMapping(null, msgs);
      case 87:
        return basicSetWrite0x(null, msgs);
      case 88:
        return basicSetWrite4x(null, msgs);
    }
    // IDs without an object value, such as the attribute features 3, 4 or 6, fall through to
    // EObjectImpl.
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  /**
   * Reflective read keyed by feature ID. IDs 0 to 2 return either the raw EMF structure or a plain
   * view depending on coreType, and IDs 3 to 88 delegate to the typed getters, which always
   * resolve proxies whatever resolve says.
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case 0:
        // With coreType true the FeatureMap itself is returned; otherwise getWrapper supplies the
        // wrapper form that generic callers expect for a feature map.
        if (coreType) return getMixed();
        return ((FeatureMap.Internal)getMixed()).getWrapper();
      case 1:
        // Core callers get the EMap of entries, while others get a java.util.Map view from map().
        if (coreType) return getXMLNSPrefixMap();
        else return getXMLNSPrefixMap().map();
      case 2:
        if (coreType) return getXSISchemaLocation();
        else return getXSISchemaLocation().map();
      case 3:
        // Boolean features come back autoboxed; for example, a false ActivationTest yields
        // Boolean.FALSE.
        return isActivationTest();
      case 4:
        return getAddress();
      case 5:
        // Object features return the child or null, as read from mixed by the typed getter.
        return getApplication();
      case 6:
        return isBroadcastEnabled();
      case 7:
        return getCodeSection();
      case 8:
        return getComment();
      case 9:
        return getComment1();
      case 10:
        return getCommunication();
      case 11:
        return getConnection();
      case 12:
        return getConnectionID();
      case 13:
        return getConnections();
      case 14:
        return getCycleMultiplier();
      case 15:
        return getCycleOffset();
      case 16:
        return getCycleTime();
      case 17:
        return isDataBlockingCombinedRequests();
      case 18:
        return getDataReception();
      case 19:
        return getDataTransmission();
      case 20:
        return isDeactivationTest();
      case 21:
        return getDeployment();
      case 22:
        return getDestinationIP();
      case 23:
        return getDevice();
      case 24:
        return getDeviceConfig();
      case 25:
        return getDeviceResource();
      case 26:
        return getDirection();
      case 27:
        return getFunctionCode();
      case 28:
        return getGlobalVar();
      case 29:
        return getGroupIP();
      case 30:
        return getHardwareRef();
      case 31:
        return getIoToIoMapping();
      case 32:
        return getIopoint();
      case 33:
        return getIpaddress();
      case 34:
        return isKeepAliveEnabled();
      case 35:
        return getKeepAliveInterval();
      case 36:
        return getKeepAliveSettings();
      case 37:
        return getKeepAliveTimeout();
      case 38:
        return getLength();
      case 39:
        return getLocalPort();
      case 40:
        return isLoopbackReception();
      case 41:
        return getMapping();
      case 42:
        return getMapping1();
      case 43:
        return getModbusToIoMapping();
      case 44:
        return getModbusToVariableMapping();
      case 45:
        return getModbusClient();
      case 46:
        return getModbusregister();
      case 47:
        return getModbusTable();
      case 48:
        return getModule();
      case 49:
        return getMulticastSettings();
      case 50:
        return getName();
      case 51:
        return getNetwork();
      case 52:
        return getNumberModules();
      case 53:
        return getOffset();
      case 54:
        return getPartnerIP();
      case 55:
        return getPartnerPort();
      case 56:
        return getPOU();
      case 57:
        return getPriority();
      case 58:
        return getProgram();
      case 59:
        return getProject();
      case 60:
        return getProjects();
      case 61:
        return getProperty();
      case 62:
        return getRead0x();
      case 63:
        return getRead1x();
      case 64:
        return getRead3x();
      case 65:
        return getRead4x();
      case 66:
        return isReceiveInSequence();
      case 67:
        return getResMapping();
      case 68:
        return getSensitivity();
      case 69:
        return isServerMode();
      case 70:
        return getSourceIP();
      case 71:
        return getState();
      case 72:
        return getTaskDefinition();
      case 73:
        return getTestPulseType();
      case 74:
        return getTime();
      case 75:
        return getTimeout();
      case 76:
        return getTimeout1();
      case 77:
        return isTimeoutEnabled();
      case 78:
        return getTimeoutValue();
      case 79:
        return getTimingValues();
      case 80:
        return getType();
      case 81:
        return getTypeValue();
      case 82:
        return getUnitID();
      case 83:
        return getVarSection();
      case 84:
        return getVariable();
      case 85:
        return getVariableToIoMapping();
      case 86:
        return getVariableToVariableMapping();
      case 87:
        return getWrite0x();
      case 88:
        return getWrite4x();
    }
    // Unknown IDs are passed up so that EObjectImpl can handle or reject them.
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * Reflective write. Each case casts newValue to the feature's type, so a value of the wrong type
   * throws ClassCastException, and a null for a boolean feature throws NullPointerException when
   * it is unboxed.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      // Replaces the whole contents of mixed with the given collection, which rewrites every
      // derived feature at once.
      case 0:
        ((FeatureMap.Internal)getMixed()).set(newValue);
        return;
      // The EcoreEMap is used through its EStructuralFeature.Setting side, whose set replaces the
      // entries with those given.
      case 1:
        ((EStructuralFeature.Setting)getXMLNSPrefixMap()).set(newValue);
        return;
      case 2:
        ((EStructuralFeature.Setting)getXSISchemaLocation()).set(newValue);
        return;
      case 3:
        // For example, eSet(3, Boolean.TRUE) unboxes to true and stores it through
        // setActivationTest.
        setActivationTest((Boolean)newValue);
        return;
      case 4:
        setAddress((BigInteger)newValue);
        return;
      case 5:
        // Object features go through the public setter, so the child is stored in mixed exactly as
        // with a direct call.
        setApplication((ApplicationType)newValue);
        return;
      case 6:
        setBroadcastEnabled((Boolean)newValue);
        return;
      case 7:
        setCodeSection((CodeSectionType)newValue);
        return;
      case 8:
        setComment((String)newValue);
        return;
      case 9:
        setComment1((String)newValue);
        return;
      case 10:
        setCommunication((CommunicationType)newValue);
        return;
      case 11:
        setConnection((ConnectionType)newValue);
        return;
      case 12:
        setConnectionID((BigInteger)newValue);
        return;
      case 13:
        setConnections((ConnectionsType)newValue);
        return;
      case 14:
        setCycleMultiplier((BigInteger)newValue);
        return;
      case 15:
        setCycleOffset((BigInteger)newValue);
        return;
      case 16:
        setCycleTime((BigInteger)newValue);
        return;
      case 17:
        setDataBlockingCombinedRequests((Boolean)newValue);
        return;
      case 18:
        setDataReception((DataReceptionType)newValue);
        return;
      case 19:
        setDataTransmission((DataTransmissionType)newValue);
        return;
      case 20:
        setDeactivationTest((Boolean)newValue);
        return;
      case 21:
        setDeployment((DeploymentType)newValue);
        return;
      case 22:
        setDestinationIP((String)newValue);
        return;
      case 23:
        setDevice((DeviceType)newValue);
        return;
      case 24:
        setDeviceConfig((DeviceConfigType)newValue);
        return;
      case 25:
        setDeviceResource((String)newValue);
        return;
      case 26:
        setDirection((String)newValue);
        return;
      case 27:
        setFunctionCode((BigInteger)newValue);
        return;
      case 28:
        setGlobalVar((GlobalVarType)newValue);
        return;
      case 29:
        setGroupIP((String)newValue);
        return;
      case 30:
        setHardwareRef((HardwareRefType)newValue);
        return;
      case 31:
        setIoToIoMapping((IoToIoMappingType)newValue);
        return;
      case 32:
        setIopoint((String)newValue);
        return;
      case 33:
        setIpaddress((String)newValue);
        return;
      case 34:
        setKeepAliveEnabled((Boolean)newValue);
        return;
      case 35:
        setKeepAliveInterval((BigInteger)newValue);
        return;
      case 36:
        setKeepAliveSettings((KeepAliveSettingsType)newValue);
        return;
      case 37:
        setKeepAliveTimeout((BigInteger)newValue);
        return;
      case 38:
        setLength((BigInteger)newValue);
        return;
      case 39:
        setLocalPort((BigInteger)newValue);
        return;
      case 40:
        setLoopbackReception((Boolean)newValue);
        return;
      case 41:
        setMapping((MappingType1)newValue);
        return;
      case 42:
        setMapping1((MappingType)newValue);
        return;
      case 43:
        setModbusToIoMapping((ModbusToIoMappingType)newValue);
        return;
      case 44:
        setModbusToVariableMapping((ModbusToVariableMappingType)newValue);
        return;
      case 45:
        setModbusClient((ModbusClientType)newValue);
        return;
      case 46:
        setModbusregister((String)newValue);
        return;
      case 47:
        setModbusTable((ModbusTableType)newValue);
        return;
      case 48:
        setModule((ModuleType)newValue);
        return;
      case 49:
        setMulticastSettings((MulticastSettingsType)newValue);
        return;
      case 50:
        setName((String)newValue);
        return;
      case 51:
        setNetwork((NetworkType)newValue);
        return;
      case 52:
        setNumberModules((BigInteger)newValue);
        return;
      case 53:
        setOffset((BigInteger)newValue);
        return;
      case 54:
        setPartnerIP((String)newValue);
        return;
      case 55:
        setPartnerPort((BigInteger)newValue);
        return;
      case 56:
        setPOU((POUType)newValue);
        return;
      case 57:
        setPriority((BigInteger)newValue);
        return;
      case 58:
        setProgram((String)newValue);
        return;
      case 59:
        setProject((ProjectType)newValue);
        return;
      case 60:
        setProjects((ProjectsType)newValue);
        return;
      case 61:
        setProperty((PropertyType)newValue);
        return;
      case 62:
        setRead0x((Read0xType)newValue);
        return;
      case 63:
        setRead1x((Read1xType)newValue);
        return;
      case 64:
        setRead3x((Read3xType)newValue);
        return;
      case 65:
        setRead4x((Read4xType)newValue);
        return;
      case 66:
        setReceiveInSequence((Boolean)newValue);
        return;
      case 67:
        setResMapping((ResMappingType)newValue);
        return;
      case 68:
        setSensitivity((BigInteger)newValue);
        return;
      case 69:
        setServerMode((Boolean)newValue);
        return;
      case 70:
        setSourceIP((String)newValue);
        return;
      case 71:
        setState((BigInteger)newValue);
        return;
      case 72:
        setTaskDefinition((TaskDefinitionType)newValue);
        return;
      case 73:
        setTestPulseType((String)newValue);
        return;
      case 74:
        setTime((String)newValue);
        return;
      case 75:
        setTimeout((BigInteger)newValue);
        return;
      case 76:
        setTimeout1((TimeoutType)newValue);
        return;
      case 77:
        setTimeoutEnabled((Boolean)newValue);
        return;
      case 78:
        setTimeoutValue((BigInteger)newValue);
        return;
      case 79:
        setTimingValues((TimingValuesType)newValue);
        return;
      case 80:
        setType((String)newValue);
        return;
      case 81:
        setTypeValue((BigInteger)newValue);
        return;
      case 82:
        setUnitID((BigInteger)newValue);
        return;
      case 83:
        setVarSection((VarSectionType)newValue);
        return;
      case 84:
        setVariable((String)newValue);
        return;
      case 85:
        setVariableToIoMapping((VariableToIoMappingType)newValue);
        return;
      case 86:
        setVariableToVariableMapping((VariableToVariableMappingType)newValue);
        return;
      case 87:
        setWrite0x((Write0xType)newValue);
        return;
      case 88:
        setWrite4x((Write4xType)newValue);
        return;
    }
    // IDs outside 0 to 88 are left to EObjectImpl.
    super.eSet(featureID, newValue);
  }

  /**
   * Restores each feature to its EDEFAULT or to null by calling the same typed setter, so
   * unsetting goes through mixed like any other write. Features 0 to 2 are emptied with clear
   * instead.
   */
  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case 0:
        // Clearing mixed removes every derived feature's entry at once, so after eUnset(0) all
        // typed getters return their defaults.
        getMixed().clear();
        return;
      case 1:
        // Clears the prefix entries. Because getXMLNSPrefixMap runs first, this creates an empty
        // map if none existed.
        getXMLNSPrefixMap().clear();
        return;
      case 2:
        getXSISchemaLocation().clear();
        return;
      case 3:
        // Writes false back, after which eIsSet(3) reports false because it compares with
        // ACTIVATION_TEST_EDEFAULT.
        setActivationTest(ACTIVATION_TEST_EDEFAULT);
        return;
      case 4:
        // All non-boolean attribute defaults here are null, so this and similar cases store null.
        setAddress(ADDRESS_EDEFAULT);
        return;
      case 5:
        // The cast gives the null its parameter type. Setting null drops the child from this root.
        setApplication((ApplicationType)null);
        return;
      case 6:
        setBroadcastEnabled(BROADCAST_ENABLED_EDEFAULT);
        return;
      case 7:
        setCodeSection((CodeSectionType)null);
        return;
      case 8:
        setComment(COMMENT_EDEFAULT);
        return;
      case 9:
        setComment1(COMMENT1_EDEFAULT);
        return;
      case 10:
        setCommunication((CommunicationType)null);
        return;
      case 11:
        setConnection((ConnectionType)null);
        return;
      case 12:
        setConnectionID(CONNECTION_ID_EDEFAULT);
        return;
      case 13:
        setConnections((ConnectionsType)null);
        return;
      case 14:
        setCycleMultiplier(CYCLE_MULTIPLIER_EDEFAULT);
        return;
      case 15:
        setCycleOffset(CYCLE_OFFSET_EDEFAULT);
        return;
      case 16:
        setCycleTime(CYCLE_TIME_EDEFAULT);
        return;
      case 17:
        setDataBlockingCombinedRequests(DATA_BLOCKING_COMBINED_REQUESTS_EDEFAULT);
        return;
      case 18:
        setDataReception((DataReceptionType)null);
        return;
      case 19:
        setDataTransmission((DataTransmissionType)null);
        return;
      case 20:
        setDeactivationTest(DEACTIVATION_TEST_EDEFAULT);
        return;
      case 21:
        setDeployment((DeploymentType)null);
        return;
      case 22:
        setDestinationIP(DESTINATION_IP_EDEFAULT);
        return;
      case 23:
        setDevice((DeviceType)null);
        return;
      case 24:
        setDeviceConfig((DeviceConfigType)null);
        return;
      case 25:
        setDeviceResource(DEVICE_RESOURCE_EDEFAULT);
        return;
      case 26:
        setDirection(DIRECTION_EDEFAULT);
        return;
      case 27:
        setFunctionCode(FUNCTION_CODE_EDEFAULT);
        return;
      case 28:
        setGlobalVar((GlobalVarType)null);
        return;
      case 29:
        setGroupIP(GROUP_IP_EDEFAULT);
        return;
      case 30:
        setHardwareRef((HardwareRefType)null);
        return;
      case 31:
        setIoToIoMapping((IoToIoMappingType)null);
        return;
      case 32:
        setIopoint(IOPOINT_EDEFAULT);
        return;
      case 33:
        setIpaddress(IPADDRESS_EDEFAULT);
        return;
      case 34:
        setKeepAliveEnabled(KEEP_ALIVE_ENABLED_EDEFAULT);
        return;
      case 35:
        setKeepAliveInterval(KEEP_ALIVE_INTERVAL_EDEFAULT);
        return;
      case 36:
        setKeepAliveSettings((KeepAliveSettingsType)null);
        return;
      case 37:
        setKeepAliveTimeout(KEEP_ALIVE_TIMEOUT_EDEFAULT);
        return;
      case 38:
        setLength(LENGTH_EDEFAULT);
        return;
      case 39:
        setLocalPort(LOCAL_PORT_EDEFAULT);
        return;
      case 40:
        setLoopbackReception(LOOPBACK_RECEPTION_EDEFAULT);
        return;
      case 41:
        setMapping((MappingType1)null);
        return;
      case 42:
        setMapping1((MappingType)null);
        return;
      case 43:
        setModbusToIoMapping((ModbusToIoMappingType)null);
        return;
      case 44:
        setModbusToVariableMapping((ModbusToVariableMappingType)null);
        return;
      case 45:
        setModbusClient((ModbusClientType)null);
        return;
      case 46:
        setModbusregister(MODBUSREGISTER_EDEFAULT);
        return;
      case 47:
        setModbusTable((ModbusTableType)null);
        return;
      case 48:
        setModule((ModuleType)null);
        return;
      case 49:
        setMulticastSettings((MulticastSettingsType)null);
        return;
      case 50:
        setName(NAME_EDEFAULT);
        return;
      case 51:
        setNetwork((NetworkType)null);
        return;
      case 52:
        setNumberModules(NUMBER_MODULES_EDEFAULT);
        return;
      case 53:
        setOffset(OFFSET_EDEFAULT);
        return;
      case 54:
        setPartnerIP(PARTNER_IP_EDEFAULT);
        return;
      case 55:
        setPartnerPort(PARTNER_PORT_EDEFAULT);
        return;
      case 56:
        setPOU((POUType)null);
        return;
      case 57:
        setPriority(PRIORITY_EDEFAULT);
        return;
      case 58:
        setProgram(PROGRAM_EDEFAULT);
        return;
      case 59:
        setProject((ProjectType)null);
        return;
      case 60:
        setProjects((ProjectsType)null);
        return;
      case 61:
        setProperty((PropertyType)null);
        return;
      case 62:
        setRead0x((Read0xType)null);
        return;
      case 63:
        setRead1x((Read1xType)null);
        return;
      case 64:
        setRead3x((Read3xType)null);
        return;
      case 65:
        setRead4x((Read4xType)null);
        return;
      case 66:
        setReceiveInSequence(RECEIVE_IN_SEQUENCE_EDEFAULT);
        return;
      case 67:
        setResMapping((ResMappingType)null);
        return;
      case 68:
        setSensitivity(SENSITIVITY_EDEFAULT);
        return;
      case 69:
        setServerMode(SERVER_MODE_EDEFAULT);
        return;
      case 70:
        setSourceIP(SOURCE_IP_EDEFAULT);
        return;
      case 71:
        setState(STATE_EDEFAULT);
        return;
      case 72:
        setTaskDefinition((TaskDefinitionType)null);
        return;
      case 73:
        setTestPulseType(TEST_PULSE_TYPE_EDEFAULT);
        return;
      case 74:
        setTime(TIME_EDEFAULT);
        return;
      case 75:
        setTimeout(TIMEOUT_EDEFAULT);
        return;
      case 76:
        setTimeout1((TimeoutType)null);
        return;
      case 77:
        setTimeoutEnabled(TIMEOUT_ENABLED_EDEFAULT);
        return;
      case 78:
        setTimeoutValue(TIMEOUT_VALUE_EDEFAULT);
        return;
      case 79:
        setTimingValues((TimingValuesType)null);
        return;
      case 80:
        setType(TYPE_EDEFAULT);
        return;
      case 81:
        setTypeValue(TYPE_VALUE_EDEFAULT);
        return;
      case 82:
        setUnitID(UNIT_ID_EDEFAULT);
        return;
      case 83:
        setVarSection((VarSectionType)null);
        return;
      case 84:
        setVariable(VARIABLE_EDEFAULT);
        return;
      case 85:
        setVariableToIoMapping((VariableToIoMappingType)null);
        return;
      case 86:
        setVariableToVariableMapping((VariableToVariableMappingType)null);
        return;
      case 87:
        setWrite0x((Write0xType)null);
        return;
      case 88:
        setWrite4x((Write4xType)null);
        return;
    }
    // IDs outside 0 to 88 are left to EObjectImpl.
    super.eUnset(featureID);
  }

  /**
   * Reports whether a feature differs from its default. IDs 0 to 2 read the fields directly so
   * that a query does not allocate anything, while the other IDs go through getters and may create
   * mixed.
   */
  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case 0:
        // A never-created or empty mixed counts as unset.
        return mixed != null && !mixed.isEmpty();
      case 1:
        return xMLNSPrefixMap != null && !xMLNSPrefixMap.isEmpty();
      case 2:
        return xSISchemaLocation != null && !xSISchemaLocation.isEmpty();
      case 3:
        // Every boolean default here is false, so a boolean counts as set only while it is true.
        return isActivationTest() != ACTIVATION_TEST_EDEFAULT;
      case 4:
        // With ADDRESS_EDEFAULT null the ternary reduces to getAddress() != null. For example,
        // after setAddress(BigInteger.ONE) this is true, and after eUnset(4) it is false.
        return ADDRESS_EDEFAULT == null ? getAddress() != null : !ADDRESS_EDEFAULT.equals(getAddress());
      case 5:
        // Object features count as set whenever a child is stored.
        return getApplication() != null;
      case 6:
        return isBroadcastEnabled() != BROADCAST_ENABLED_EDEFAULT;
      case 7:
        return getCodeSection() != null;
      case 8:
        return COMMENT_EDEFAULT == null ? getComment() != null : !COMMENT_EDEFAULT.equals(getComment());
      case 9:
        return COMMENT1_EDEFAULT == null ? getComment1() != null : !COMMENT1_EDEFAULT.equals(getComment1());
      case 10:
        return getCommunication() != null;
      case 11:
        return getConnection() != null;
      case 12:
        return CONNECTION_ID_EDEFAULT == null ? getConnectionID() != null : !CONNECTION_ID_EDEFAULT.equals(getConnectionID());
      case 13:
        return getConnections() != null;
      case 14:
        return CYCLE_MULTIPLIER_EDEFAULT == null ? getCycleMultiplier() != null : !CYCLE_MULTIPLIER_EDEFAULT.equals(getCycleMultiplier());
      case 15:
        return CYCLE_OFFSET_EDEFAULT == null ? getCycleOffset() != null : !CYCLE_OFFSET_EDEFAULT.equals(getCycleOffset());
      case 16:
        // Same null-default test as for Address; the equals branch is never reached while
        // CYCLE_TIME_EDEFAULT is null.
        return CYCLE_TIME_EDEFAULT == null ? getCycleTime() != null : !CYCLE_TIME_EDEFAULT.equals(getCycleTime());
      case 17:
        return isDataBlockingCombinedRequests() != DATA_BLOCKING_COMBINED_REQUESTS_EDEFAULT;
      case 18:
        return getDataReception() != null;
      case 19:
        return getDataTransmission() != null;
      case 20:
        return isDeactivationTest() != DEACTIVATION_TEST_EDEFAULT;
      case 21:
        return getDeployment() != null;
      case 22:
        return DESTINATION_IP_EDEFAULT == null ? getDestinationIP() != null : !DESTINATION_IP_EDEFAULT.equals(getDestinationIP());
      case 23:
        return getDevice() != null;
      case 24:
        return getDeviceConfig() != null;
      case 25:
        return DEVICE_RESOURCE_EDEFAULT == null ? getDeviceResource() != null : !DEVICE_RESOURCE_EDEFAULT.equals(getDeviceResource());
      case 26:
        return DIRECTION_EDEFAULT == null ? getDirection() != null : !DIRECTION_EDEFAULT.equals(getDirection());
      case 27:
        return FUNCTION_CODE_EDEFAULT == null ? getFunctionCode() != null : !FUNCTION_CODE_EDEFAULT.equals(getFunctionCode());
      case 28:
        return getGlobalVar() != null;
      case 29:
        return GROUP_IP_EDEFAULT == null ? getGroupIP() != null : !GROUP_IP_EDEFAULT.equals(getGroupIP());
      case 30:
        return getHardwareRef() != null;
      case 31:
        return getIoToIoMapping() != null;
      case 32:
        return IOPOINT_EDEFAULT == null ? getIopoint() != null : !IOPOINT_EDEFAULT.equals(getIopoint());
      case 33:
        return IPADDRESS_EDEFAULT == null ? getIpaddress() != null : !IPADDRESS_EDEFAULT.equals(getIpaddress());
      case 34:
        return isKeepAliveEnabled() != KEEP_ALIVE_ENABLED_EDEFAULT;
      case 35:
        return KEEP_ALIVE_INTERVAL_EDEFAULT == null ? getKeepAliveInterval() != null : !KEEP_ALIVE_INTERVAL_EDEFAULT.equals(getKeepAliveInterval());
      case 36:
        return getKeepAliveSettings() != null;
      case 37:
        return KEEP_ALIVE_TIMEOUT_EDEFAULT == null ? getKeepAliveTimeout() != null : !KEEP_ALIVE_TIMEOUT_EDEFAULT.equals(getKeepAliveTimeout());
      case 38:
        return LENGTH_EDEFAULT == null ? getLength() != null : !LENGTH_EDEFAULT.equals(getLength());
      case 39:
        return LOCAL_PORT_EDEFAULT == null ? getLocalPort() != null : !LOCAL_PORT_EDEFAULT.equals(getLocalPort());
      case 40:
        return isLoopbackReception() != LOOPBACK_RECEPTION_EDEFAULT;
      case 41:
        return getMapping() != null;
      case 42:
        return getMapping1() != null;
      case 43:
        return getModbusToIoMapping() != null;
      case 44:
        return getModbusToVariableMapping() != null;
      case 45:
        return getModbusClient() != null;
      case 46:
        return MODBUSREGISTER_EDEFAULT == null ? getModbusregister() != null : !MODBUSREGISTER_EDEFAULT.equals(getModbusregister());
      case 47:
        return getModbusTable() != null;
      case 48:
        return getModule() != null;
      case 49:
        return getMulticastSettings() != null;
      case 50:
        return NAME_EDEFAULT == null ? getName() != null : !NAME_EDEFAULT.equals(getName());
      case 51:
        return getNetwork() != null;
      case 52:
        return NUMBER_MODULES_EDEFAULT == null ? getNumberModules() != null : !NUMBER_MODULES_EDEFAULT.equals(getNumberModules());
      case 53:
        return OFFSET_EDEFAULT == null ? getOffset() != null : !OFFSET_EDEFAULT.equals(getOffset());
      case 54:
        return PARTNER_IP_EDEFAULT == null ? getPartnerIP() != null : !PARTNER_IP_EDEFAULT.equals(getPartnerIP());
      case 55:
        return PARTNER_PORT_EDEFAULT == null ? getPartnerPort() != null : !PARTNER_PORT_EDEFAULT.equals(getPartnerPort());
      case 56:
        return getPOU() != null;
      case 57:
        return PRIORITY_EDEFAULT == null ? getPriority() != null : !PRIORITY_EDEFAULT.equals(getPriority());
      case 58:
        return PROGRAM_EDEFAULT == null ? getProgram() != null : !PROGRAM_EDEFAULT.equals(getProgram());
      case 59:
        return getProject() != null;
      case 60:
        return getProjects() != null;
      case 61:
        return getProperty() != null;
      case 62:
        return getRead0x() != null;
      case 63:
        return getRead1x() != null;
      case 64:
        return getRead3x() != null;
      case 65:
        return getRead4x() != null;
      case 66:
        return isReceiveInSequence() != RECEIVE_IN_SEQUENCE_EDEFAULT;
      case 67:
        return getResMapping() != null;
      case 68:
        return SENSITIVITY_EDEFAULT == null ? getSensitivity() != null : !SENSITIVITY_EDEFAULT.equals(getSensitivity());
      case 69:
        return isServerMode() != SERVER_MODE_EDEFAULT;
      case 70:
        return SOURCE_IP_EDEFAULT == null ? getSourceIP() != null : !SOURCE_IP_EDEFAULT.equals(getSourceIP());
      case 71:
        return STATE_EDEFAULT == null ? getState() != null : !STATE_EDEFAULT.equals(getState());
      case 72:
        return getTaskDefinition() != null;
      case 73:
        return TEST_PULSE_TYPE_EDEFAULT == null ? getTestPulseType() != null : !TEST_PULSE_TYPE_EDEFAULT.equals(getTestPulseType());
      case 74:
        return TIME_EDEFAULT == null ? getTime() != null : !TIME_EDEFAULT.equals(getTime());
      case 75:
        return TIMEOUT_EDEFAULT == null ? getTimeout() != null : !TIMEOUT_EDEFAULT.equals(getTimeout());
      case 76:
        return getTimeout1() != null;
      case 77:
        return isTimeoutEnabled() != TIMEOUT_ENABLED_EDEFAULT;
      case 78:
        return TIMEOUT_VALUE_EDEFAULT == null ? getTimeoutValue() != null : !TIMEOUT_VALUE_EDEFAULT.equals(getTimeoutValue());
      case 79:
        return getTimingValues() != null;
      case 80:
        return TYPE_EDEFAULT == null ? getType() != null : !TYPE_EDEFAULT.equals(getType());
      case 81:
        return TYPE_VALUE_EDEFAULT == null ? getTypeValue() != null : !TYPE_VALUE_EDEFAULT.equals(getTypeValue());
      case 82:
        return UNIT_ID_EDEFAULT == null ? getUnitID() != null : !UNIT_ID_EDEFAULT.equals(getUnitID());
      case 83:
        return getVarSection() != null;
      case 84:
        return VARIABLE_EDEFAULT == null ? getVariable() != null : !VARIABLE_EDEFAULT.equals(getVariable());
      case 85:
        return getVariableToIoMapping() != null;
      case 86:
        return getVariableToVariableMapping() != null;
      case 87:
        return getWrite0x() != null;
      case 88:
        return getWrite4x() != null;
    }
    // Unknown IDs are left to EObjectImpl.
    return super.eIsSet(featureID);
  }

  /**
   * Appends only mixed to the default EObjectImpl text. Every derived feature lives in that map,
   * so printing mixed covers them, while the two namespace fields are not shown.
   */
  @Override
  public String toString()
  {
    // A proxy has no loaded features, so it returns only the default text.
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (mixed: ");
    // Reads the field rather than calling getMixed(), so toString never creates the map; an
    // untouched root prints as (mixed: null).
    result.append(mixed);
    result.append(')');
    return result.toString();
  }

} //DocumentRootImpl
