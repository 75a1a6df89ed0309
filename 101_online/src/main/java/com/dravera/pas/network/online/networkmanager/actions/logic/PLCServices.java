/*
 * Integer codes for the PLC stop and restart services; PlcServicesController.execute switches on
 * them to pick which function object it runs.
 */
package com.dravera.pas.network.online.networkmanager.actions.logic;

/**
 * All PLC services
 * 
 */
public class PLCServices {

	public static final int STOP_ST_PLC = 0;
	public static final int STOP_FS_PLC = 1;
	public static final int WARM_RESTART_ST_RESOURCE = 3;
	public static final int WARM_RESTART_FS_RESOURCE= 4;
	public static final int COLD_RESTART_ST_RESOURCE = 5;
	public static final int COLD_RESTART_FS_RESOURCE = 6;
	public static final int HOT_START_FS_RESOURCE= 7;
	public static final int HOT_START_ST_RESOURCE = 8;
}
