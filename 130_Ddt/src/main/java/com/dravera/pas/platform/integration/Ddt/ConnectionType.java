package com.dravera.pas.platform.integration.Ddt;

import java.math.BigInteger;

import org.eclipse.emf.ecore.EObject;

/**
 *
 * A representation of the model object '<em><b>Connection Type</b></em>'.
 *
 */
public interface ConnectionType extends EObject
{
  /**
   * Returns the value of the '<em><b>Connection ID</b></em>' attribute.
   */
  BigInteger getConnectionID();

  /**
   * Sets the value of the '{@link ConnectionType#getConnectionID <em>Connection ID</em>}' attribute.
   */
  void setConnectionID(BigInteger value);

  /**
   * Returns the value of the '<em><b>Local Port</b></em>' attribute.
   */
  BigInteger getLocalPort();

  /**
   * Sets the value of the '{@link ConnectionType#getLocalPort <em>Local Port</em>}' attribute.
   */
  void setLocalPort(BigInteger value);

  /**
   * Returns the value of the '<em><b>Partner IP</b></em>' attribute.
   */
  String getPartnerIP();

  /**
   * Sets the value of the '{@link ConnectionType#getPartnerIP <em>Partner IP</em>}' attribute.
   */
  void setPartnerIP(String value);

  /**
   * Returns the value of the '<em><b>Partner Port</b></em>' attribute.
   */
  BigInteger getPartnerPort();

  /**
   * Sets the value of the '{@link ConnectionType#getPartnerPort <em>Partner Port</em>}' attribute.
   */
  void setPartnerPort(BigInteger value);

  /**
   * Returns the value of the '<em><b>Broadcast Enabled</b></em>' attribute.
   */
  boolean isBroadcastEnabled();

  /**
   * Sets the value of the '{@link ConnectionType#isBroadcastEnabled <em>Broadcast Enabled</em>}' attribute.
   */
  void setBroadcastEnabled(boolean value);

  /**
   * Unsets the value of the '{@link ConnectionType#isBroadcastEnabled <em>Broadcast Enabled</em>}' attribute.
   */
  void unsetBroadcastEnabled();

  /**
   * Returns whether the value of the '{@link ConnectionType#isBroadcastEnabled <em>Broadcast Enabled</em>}' attribute is set.
   */
  boolean isSetBroadcastEnabled();

  /**
   * Returns the value of the '<em><b>Multicast Settings</b></em>' containment reference.
   */
  MulticastSettingsType getMulticastSettings();

  /**
   * Sets the value of the '{@link ConnectionType#getMulticastSettings <em>Multicast Settings</em>}' containment reference.
   */
  void setMulticastSettings(MulticastSettingsType value);

  /**
   * Returns the value of the '<em><b>Loopback Reception</b></em>' attribute.
   */
  boolean isLoopbackReception();

  /**
   * Sets the value of the '{@link ConnectionType#isLoopbackReception <em>Loopback Reception</em>}' attribute.
   */
  void setLoopbackReception(boolean value);

  /**
   * Unsets the value of the '{@link ConnectionType#isLoopbackReception <em>Loopback Reception</em>}' attribute.
   */
  void unsetLoopbackReception();

  /**
   * Returns whether the value of the '{@link ConnectionType#isLoopbackReception <em>Loopback Reception</em>}' attribute is set.
   */
  boolean isSetLoopbackReception();

  /**
   * Returns the value of the '<em><b>Receive In Sequence</b></em>' attribute.
   */
  boolean isReceiveInSequence();

  /**
   * Sets the value of the '{@link ConnectionType#isReceiveInSequence <em>Receive In Sequence</em>}' attribute.
   */
  void setReceiveInSequence(boolean value);

  /**
   * Unsets the value of the '{@link ConnectionType#isReceiveInSequence <em>Receive In Sequence</em>}' attribute.
   */
  void unsetReceiveInSequence();

  /**
   * Returns whether the value of the '{@link ConnectionType#isReceiveInSequence <em>Receive In Sequence</em>}' attribute is set.
   */
  boolean isSetReceiveInSequence();

  /**
   * Returns the value of the '<em><b>Keep Alive Settings</b></em>' containment reference.
   */
  KeepAliveSettingsType getKeepAliveSettings();

  /**
   * Sets the value of the '{@link ConnectionType#getKeepAliveSettings <em>Keep Alive Settings</em>}' containment reference.
   */
  void setKeepAliveSettings(KeepAliveSettingsType value);

  /**
   * Returns the value of the '<em><b>Server Mode</b></em>' attribute.
   */
  boolean isServerMode();

  /**
   * Sets the value of the '{@link ConnectionType#isServerMode <em>Server Mode</em>}' attribute.
   */
  void setServerMode(boolean value);

  /**
   * Unsets the value of the '{@link ConnectionType#isServerMode <em>Server Mode</em>}' attribute.
   */
  void unsetServerMode();

  /**
   * Returns whether the value of the '{@link ConnectionType#isServerMode <em>Server Mode</em>}' attribute is set.
   */
  boolean isSetServerMode();

  /**
   * Returns the value of the '<em><b>Unit ID</b></em>' attribute.
   */
  BigInteger getUnitID();

  /**
   * Sets the value of the '{@link ConnectionType#getUnitID <em>Unit ID</em>}' attribute.
   */
  void setUnitID(BigInteger value);

  /**
   * Returns the value of the '<em><b>Data Blocking Combined Requests</b></em>' attribute.
   */
  boolean isDataBlockingCombinedRequests();

  /**
   * Sets the value of the '{@link ConnectionType#isDataBlockingCombinedRequests <em>Data Blocking Combined Requests</em>}' attribute.
   */
  void setDataBlockingCombinedRequests(boolean value);

  /**
   * Unsets the value of the '{@link ConnectionType#isDataBlockingCombinedRequests <em>Data Blocking Combined Requests</em>}' attribute.
   */
  void unsetDataBlockingCombinedRequests();

  /**
   * Returns whether the value of the '{@link ConnectionType#isDataBlockingCombinedRequests <em>Data Blocking Combined Requests</em>}' attribute is set.
   */
  boolean isSetDataBlockingCombinedRequests();

  /**
   * Returns the value of the '<em><b>Timeout</b></em>' containment reference.
   */
  TimeoutType getTimeout();

  /**
   * Sets the value of the '{@link ConnectionType#getTimeout <em>Timeout</em>}' containment reference.
   */
  void setTimeout(TimeoutType value);

  /**
   * Returns the value of the '<em><b>Timing Values</b></em>' containment reference.
   */
  TimingValuesType getTimingValues();

  /**
   * Sets the value of the '{@link ConnectionType#getTimingValues <em>Timing Values</em>}' containment reference.
   */
  void setTimingValues(TimingValuesType value);

  /**
   * Returns the value of the '<em><b>Communication</b></em>' containment reference.
   */
  CommunicationType getCommunication();

  /**
   * Sets the value of the '{@link ConnectionType#getCommunication <em>Communication</em>}' containment reference.
   */
  void setCommunication(CommunicationType value);

  /**
   * Returns the value of the '<em><b>Modbus Client</b></em>' containment reference.
   */
  ModbusClientType getModbusClient();

  /**
   * Sets the value of the '{@link ConnectionType#getModbusClient <em>Modbus Client</em>}' containment reference.
   */
  void setModbusClient(ModbusClientType value);

  /**
   * Returns the value of the '<em><b>Type</b></em>' attribute.
   */
  String getType();

  /**
   * Sets the value of the '{@link ConnectionType#getType <em>Type</em>}' attribute.
   */
  void setType(String value);

  /**
   * Returns the value of the '<em><b>Send Only If Modified</b></em>' attribute.
   */
  boolean isSendOnlyIfModified();

  /**
   * Sets the value of the '{@link ConnectionType#isSendOnlyIfModified <em>Send Only If Modified</em>}' attribute.
   */
  void setSendOnlyIfModified(boolean value);

  /**
   * Unsets the value of the '{@link ConnectionType#isSendOnlyIfModified <em>Send Only If Modified</em>}' attribute.
   */
  void unsetSendOnlyIfModified();

  /**
   * Returns whether the value of the '{@link ConnectionType#isSendOnlyIfModified <em>Send Only If Modified</em>}' attribute is set.
   */
  boolean isSetSendOnlyIfModified();

} // ConnectionType
