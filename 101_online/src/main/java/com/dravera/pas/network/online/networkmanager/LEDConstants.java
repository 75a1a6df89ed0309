/*
 * Collects integer constants in three groups. LED IDs are numbered 0 to 14, LED table view column
 * indices run 0 to 9, and blink periods are in milliseconds. Values within each group are
 * distinct, but the groups reuse the same numbers, so an ID and a column index can be equal.
 */
package com.dravera.pas.network.online.networkmanager;

public class LEDConstants
{
	/** LED IDs **/
	public final static int DIAG_BLINKER          = 0;
	public final static int ST_RESOURCE_BLINKER   = 1;
	public final static int MEDIA_BLINKER         = 2;
	public final static int FS_RESOURCE_BLINKER   = 3;
	public final static int FORCE_FS_BLINKER      = 4;
	public final static int FORCE_ST_BLINKER      = 5;
	
	public final static int ETHERNET_IP_MS_BLINKER = 6;
	public final static int ETHERNET_IP_NS_BLINKER = 7;
	
	public final static int PROFISAFE_SO_BLINKER = 8;
	
	public final static int SAFETYNET_FS_BLINKER = 9;
	
	public final static int SAFETYNET_ST_BLINKER = 10;
	public final static int MODBUS_BLINKER = 11;
	
	public final static int PROFIBUS_DP_SF = 12;
	public final static int PROFIBUS_DP_BF = 13;
	public final static int PROFINET_BF    = 14;
	
	/** Led Table View Column Identifiers **/
	public final static int ROW_NUMBER_COL    = 0;
	/**
	 * Column indices start at 0 with the row number, so the device name is the second column.
	 */
	public final static int DEVICE_NAME_COL    = 1;
	public final static int DEVICE_TYPE_COL    = 2;
	public final static int DEVICE_IP_COL      = 3;
	public final static int FORCE_STATE_FS_COL = 4; 
	public final static int FORCE_STATE_ST_COL = 5;
	public final static int ST_RESOURCE_STATE_COL   = 6;
	public final static int FS_RESOURCE_STATE_COL    = 7;
	public final static int DIAGNOSTIC_STATE_COL   = 8;
	public final static int MEDIA_STATE_COL   = 9;
	
	/** LED Blink Rates: can be coupled with LEDBlinker class for blink objects **/ 
	public final static int BLINK_PERIOD_2HZ = 500;
	/**
	 * Values are periods in milliseconds: 1000 ms per cycle is 1 Hz and 500 ms is 2 Hz. The 1 Hz
	 * value equals LEDDefinition's default blink rate.
	 */
	public final static int BLINK_PERIOD_1HZ = 1000;
}
