package com.dravera.pas.platform.passerver.utils;

import java.util.Map;

import redstone.xmlrpc.handlers.ReflectiveInvocationHandler;

/**
 * Definition of all XML-RPC entry points of the PAS API
 * 
  */
public abstract class AbstractPasXMLRPCHandler extends ReflectiveInvocationHandler
{

  
  /**
   * Communication protocol related commands
   */

  
  //MODBUS CLIENT
  public abstract Map<String, Object> PAS_createModbusClientConnection(String deviceName);
 
  /**
   * ReflectiveInvocationHandler dispatches by matching the XML-RPC method name to these Java
   * method names. Each name and its parameter types are therefore the wire interface, and renaming
   * a method or changing its types breaks existing clients.
   */
  public abstract Map<String, Object> PAS_updateModbusConnectionDataAccessAddress(String deviceName, String moduleName, String slotName, int dataAddress);

  /**
   * "Langth" is part of the called method name. Correcting the spelling here changes the name
   * clients must send.
   */
  public abstract Map<String, Object> PAS_updateModbusConnectionDataAccessLangth(String deviceName, String moduleName, String slotName, int length);

  /**
   * Change the MODBUS Function Code.
   * 
   * @return
   * <struct>
   *   <int>error</int>
   *   <string>errorTxt</string>
   *   <int>requestTxId</int>
   * </struct>
   */
  public abstract Map<String, Object> PAS_updateModbusClientConnectionFunctionCode(String deviceName, String moduleName,
          String functionCode);

  /**
   * Generic commands
   */

  
  /**
   * Change the communication protocol name.
   * @param protocolName The protocol name. Max 128 characters, alpha-numerics, underscore and dash character accepted.
   * 
   * @return
   * <struct>
   *  <int>error</int>
   *  <string>errorTxt</string>
   *  <int>requestTxId</int>
   * </struct>
   */
  public abstract Map<String, Object> PAS_updateConnectionName(String deviceName, String moduleName, String protocolName);

  /**
   * The IP address travels as a string, and this declaration applies no format check.
   */
  public abstract Map<String, Object> PAS_updateConnectionPartnerIP(String deviceName, String moduleName, String ipAddress);
  
  /**
   * The port is a plain int, and this declaration enforces no range.
   */
  public abstract Map<String, Object> PAS_updateConnectionPartnerPort(String deviceName, String moduleName, int port);
  
  /**
   * Same as the partner port: an unchecked int.
   */
  public abstract Map<String, Object> PAS_updateConnectionLocalPort(String deviceName, String moduleName, int port);

  /**
   * The unit ID is an int, and this declaration does not limit its range.
   */
  public abstract Map<String, Object> PAS_updateModbusConnectionUnitID(String deviceName, String moduleName, int unitID);
  
  /**
   * Updates the desired communication loop time.
   * 
   * @param deviceName Device name
   * @param moduleName Connection module name
   * @param cycleTime Extended Modbus TCP connection loop time in ms
   * @return Error
   */
  public abstract Map<String, Object> PAS_updateConnectionCycleTime(String deviceName, String moduleName, int cycleTime);

  /**
   * Enable Modbus TCP connection keep alive machanism
   * 
   * @param deviceName Device name
   * @param moduleName Connection module name
   * @param enabled 0 for disable, 1 for enable
   * @return Error
   */
  public abstract Map<String, Object> PAS_updateModbusConnectionKeepAliveEnabled(String deviceName, String moduleName, int enabled);

  /**
   * Connection keep alive interval in number of cycles
   * 
   * @param deviceName Device name
   * @param moduleName Connection module name
   * @param interval Number of cycles
   * @return Error
   */ 
  public abstract Map<String, Object> PAS_updateModbusConnectionKeepAliveInterval(String deviceName, String moduleName, int interval);

  /**
   * Connection keep alive timeout in ms
   * 
   * @param deviceName Device name
   * @param moduleName Connection module name
   * @param timeout Timeout in ms
   * @return Error
   */
  public abstract Map<String, Object> PAS_updateModbusConnectionKeepAliveTimeout(String deviceName, String moduleName, int timeout);
  
  /**
   * Enable pseudo timeout machanism
   * 
   * @param deviceName Device name
   * @param moduleName Connection module name
   * @param enabled 0 for disable, 1 for enable
   * @return Error
   */
  public abstract Map<String, Object> PAS_updateConnectionTimeoutEnabled(String deviceName, String moduleName, int enabled);

  /**
   * Pseudo connection timeout in ms
   * 
   * @param deviceName Device name
   * @param moduleName Connection module name
   * @param timeoutValue Timeout value in ms
   * @return Error
   */
  public abstract Map<String, Object> PAS_updateConnectionTimeoutValue(String deviceName, String moduleName, int timeoutValue);

  /**
   * Modbus TCP multiple frames burst request feature. When this option is enabled the controller
   * will check all available exception codes and non-responding slaves. This result in less stable
   * but a quicker request cycle when using multiple dfferent Modbus TCP slaves.
   * 
   * @param deviceName Device name
   * @param moduleName Connection module name
   * @param enabled 0 for disable, 1 for enable
   * @return Error
   */
  public abstract Map<String, Object> PAS_updateModbusClientConnectionMultipleFramesBurstRequestEnabled(String deviceName, String moduleName, int enabled);

  /**
   * Deletes an existing communication protocol
   * @return
   * <struct>
   *  <int>error</int>
   *  <string>errorTxt</string>
   *  <int>requestTxId</int>
   * </struct>
   */
  public abstract Map<String, Object> PAS_removeConnection(String deviceName, String moduleName);

  //MODBUS SERVER
  public abstract Map<String, Object> PAS_createModbusServerConnection(String deviceName);

  

  //Help method.
  protected Boolean convertIntToBoolean(int valueToConvert)
  {
    // Same mapping as the dynamic handler: 0 is false and any other value is true. Values outside
    // 0/1 in the "enabled" parameters are not rejected here.
    if (valueToConvert == 0)
    {
      // A new object is created on each call, so compare results by value, not by reference.
      return new Boolean(false);
    }
    // Any non-zero input ends here.
    return new Boolean(true);
  }



  /**
   * Update the first address of the specific MODBUS server server range.
   * @param deviceName
   * @param rangeIndex Range index between 0 and 4
   * @param address Address between defined valid ranges HEX or DEC values.
   */
  public abstract Map<String, Object> PAS_updateModbusServerRangeAddress(String deviceName, Integer rangeIndex, String address);

  /**
   * Update the length of the specific MODBUS server server range.
   * @param deviceName
   * @param rangeIndex Range index between 0 and 4
   * @param length Length between 0 and 65535.
   */
  public abstract Map<String, Object> PAS_updateModbusServerRangeLength(String deviceName, Integer rangeIndex, String length);
  
  /**
   * Enable/Disable the Modbus server internal update rate.
   * @param deviceName
   * @param autoCalcEnable flag set to enable / disable this function
   */
  public abstract Map<String, Object> PAS_updateModbusServerUpdateRateAutoCalcEnabled(String deviceName, int autoCalcEnable);

  /**
   * Set the PAS internal Modbus server update rate.
   * @param deviceName
   * @param updateRate in ms between 1ms and 65535ms
   */
  public abstract Map<String, Object> PAS_updateModbusServerUpdateRateValue(String deviceName, Integer updateRate);

  //UDP CLIENT/SERVER
  public abstract Map<String, Object> PAS_createUDPConnection(String deviceName);

  /**
   * Like the other "enabled" parameters, this is an int flag with 0 for off. Non-zero values
   * become true if passed through convertIntToBoolean.
   */
  public abstract Map<String, Object> PAS_updateUDPBroadcastReceptionEnabled(String deviceName, String moduleName, int enabled);

  public abstract Map<String, Object> PAS_updateUDPLoopbackReceptionEnabled(String deviceName, String moduleName, int enabled);

  public abstract Map<String, Object> PAS_updateUDPMulticastReceptionEnabled(String deviceName, String moduleName, int enabled);

  /**
   * The multicast addresses (destination, source, group) are passed as strings with no format
   * check at this level.
   */
  public abstract Map<String, Object> PAS_updateUDPMulticastDestinationIP(String deviceName, String moduleName, String multicastDesIP);

  public abstract Map<String, Object> PAS_updateUDPMulticastSourceIP(String deviceName, String moduleName, String multicastSrcIP);

  public abstract Map<String, Object> PAS_updateUDPMulticastGroupIP(String deviceName, String moduleName, String multicastGroupIP);

  /**
   * Time to live is a plain int, and this declaration enforces no range.
   */
  public abstract Map<String, Object> PAS_updateUDPTimeToLive(String deviceName, String moduleName, int timeToLive);

  public abstract Map<String, Object> PAS_updateUDPReceiveInSequenceEnabled(String deviceName, String moduleName, int enabled);

  /**
   * The transmission type is a string here, unlike the int flags, so clients send it as text.
   */
  public abstract Map<String, Object> PAS_updateUDPTransmissionType(String deviceName, String moduleName, String transmissionType);

  /**
   * Unlike the Modbus variant, this takes both a connection name and a module name. It carries the
   * same "Langth" spelling, which clients must match exactly.
   */
  public abstract Map<String, Object> PAS_updateUDPConnectionDataAccessLangth(String deviceName,  String udpConnectionName,  String moduleName,  int newLength);
  
  //RAW TCP CLIENT/SERVER

  
  /**
   * Change the transmission type.
   * 
   * @return
   * <struct>
   *  <int>error</int>
   *  <string>errorTxt</string>
   *  <int>requestTxId</int>
   * </struct>
   */
  public abstract Map<String, Object> PAS_updateRawTCPTransmissionType(String deviceName, String connectionName, String newTransmissionType);
  
  /**
   * Change the Raw TCP connection data access length.
   * 
   * @return
   * <struct>
   *  <int>error</int>
   *  <string>errorTxt</string>
   *  <int>requestTxId</int>
   * </struct>
   */
  public abstract Map<String, Object> PAS_updateRawTCPConnectionDataAccessLength(String deviceName, String connectionName, String dataAccessName, int length);

  /**
   * Update the option for received frame sequence ordering and processing.
   * @param deviceName
   * @param moduleName
   * @param enabled
   * @return
   */
  public abstract Map<String, Object> PAS_updateRawTCPReceiveInSequenceEnabled(String deviceName, String moduleName, int enabled);
  
}
