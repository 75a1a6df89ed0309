/*
 * Groups shared limits, fixed address strings, a default timeout and a file extension as public
 * static final values; the class holds nothing else.
 */
package com.dravera.pas.modbus.model.util;

public class IModbusConstants {

  public static final int UNSIGNED_INT_MAX_VALUE = 0xFFFF;

  /**
   * Count of values from 0 through UNSIGNED_INT_MAX_VALUE, one more than that maximum: 0xFFFF + 1
   * = 0x10000.
   */
  public static final int UNSIGNED_INT_MAX_RANGE = 0x10000;

  public static final int UNSIGNED_BYTE_MAX_VALUE = 0xFF;

  public static final int KEEP_ALIVE_INTERVAL_MAXIMUM_VALUE = 60000;

  public static final int KEEP_ALIVE_INTERVAL_MINIMUM_VALUE = 200;

  public static final int KEEP_ALIVE_TIMEOUT_MAXIMUM_VALUE = 7200000;

  public static final int KEEP_ALIVE_TIMEOUT_MINIMUM_VALUE = 1000;

  public static final String INVALID_IP_ADDRESS = "0.0.0.0"; //$NON-NLS-1$

  public static final int RESERVED_SAFETYNET_PORT_NO = 0x9C40;

  public static final int RESERVED_TIME_PROTOCOL_PORT_NO = 0x7B;

  public static final int FC03_04_MAXIMUM_MULTIPLE_FRAMES_BURST_REQUEST = 0X7D;

  public static final int FC16_MAXIMUM_MULTIPLE_FRAMES_BURST_REQUEST = 0X7B;

  /**
   * Holds the same text as INVALID_IP_ADDRESS, so a string compared with either gives the same
   * result.
   */
  public static final String ZERO_IP_ADDRESS = "0.0.0.0"; //$NON-NLS-1$

  public static final String BROADCAST_IP_ADDRESS = "255.255.255.255"; //$NON-NLS-1$

  public static final int CONNECTION_TIMEOUT_DEFAULT = 10;

  public static final String ZERO = "0"; //$NON-NLS-1$

  public static final String MODBUS_FILE_EXT = "modbusconfig"; //$NON-NLS-1$

}
