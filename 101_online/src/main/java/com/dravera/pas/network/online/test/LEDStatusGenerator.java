/*
 * Assigns random LED states to a list of network online device entries and hands them out again by
 * device IP address. generateLEDStates has to run before any get…State call: it empties the map,
 * then for each device draws one value per LED kind from the range of the matching constant group
 * below and stores the set under the device's IP. The getters read those sets back through the
 * singleton returned by instance(), so every caller sees the states from the most recent
 * generation.
 */
package com.dravera.pas.network.online.test;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * 
 * 
 * Simulates the LED state of every entry in the table and detail view on the NetworkManager Online Editor.
 *
 */
public class LEDStatusGenerator 
{
	/*************************************************************************
	 * Modbus LED
	 *************************************************************************/

	public static final int MODBUS_INACTIVE_STATE = 0;

	/**
	 * Modbus values run from 0 to 2 and are drawn with nextInt(3) in generateModbusLEDState, so
	 * each of the three states can come up.
	 */
	public static final int MODBUS_RUN_STATE = 1;

	public static final int MODBUS_ERROR_STATE = 2;


	/*************************************************************************
	 * SafetyNET FS LED
	 *************************************************************************/

	public static final int SAFETY_NET_FS_STOP_STATE = 0;

	/**
	 * Stop is 0 and run is 1 in this group, the reverse of the resource group where run is 0 and
	 * stop is 1, so code comparing states across groups must use the named constants rather than
	 * raw numbers.
	 */
	public static final int SAFETY_NET_FS_RUN_STATE = 1;

	public static final int SAFETY_NET_FS_PARTIAL_RUN_STATE = 2;

	public static final int SAFETY_NET_FS_CONFIG_INVALID_STATE = 3;


	/*************************************************************************
	 * SafetyNET ST LED
	 *************************************************************************/

	public static final int SAFETY_NET_ST_STOP_STATE = 0;

	public static final int SAFETY_NET_ST_RUN_STATE = 1;

	public static final int SAFETY_NET_ST_PARTIAL_RUN_STATE = 2;

	/**
	 * The ST group mirrors the FS group value for value, 0 to 3, and both are drawn with
	 * nextInt(4).
	 */
	public static final int SAFETY_NET_ST_CONFIG_INVALID_STATE = 3;

	/*************************************************************************
	 * Force FS LED
	 *************************************************************************/

	public static final int FS_FORCING_ACTIVE_STATE = 0;

	/**
	 * Forcing active is 0 and inactive is 1, so a state set field left at its default of 0 reads
	 * as forcing active.
	 */
	public static final int FS_FORCING_INACTIVE_STATE = 1;


	/*************************************************************************
	 * Force ST LED
	 *************************************************************************/

	public static final int ST_FORCING_ACTIVE_STATE = 0;

	public static final int ST_FORCING_INACTIVE_STATE = 1;

	/*************************************************************************
	 * Resource LED
	 *************************************************************************/

	public static final int RESOURCE_RUN_STATE = 0;

	/**
	 * Here run is 0 and stop is 1, unlike the SafetyNET groups.
	 */
	public static final int RESOURCE_STOP_STATE = 1;

	public static final int RESOURCE_PARTIAL_RUN_STATE = 2;

	
	
	/*************************************************************************
	 * Diagnostic LED
	 *************************************************************************/

	public static final int DIAGNOSTIC_OK_STATE = 0;

	public static final int DIAGNOSTIC_WARNING_STATE = 1;

	public static final int DIAGNOSTIC_ALARM_STATE = 2;

	public static final int DIAGNOSTIC_BOOTUP_STATE = 3; 

	/**
	 * The diagnostic group has five consecutive values, 0 to 4, matching the bound of nextInt(5)
	 * in generateDiagnosticState.
	 */
	public static final int DIAGNOSTIC_INTERNAL_ERROR_STATE = 4; 


	/*************************************************************************
	 * Attributes
	 *************************************************************************/

	/**
	 * Random number generator.
	 */
	private Random _randomGenerator = new Random();

	/**
	 * HashMap containing the state set of every device shown on the
	 * table view. The key of the map is the device IP address. 
	 */
	private HashMap<String, DeviceLEDStateSet> _deviceLEDStates = new HashMap<String, DeviceLEDStateSet>();

	/**
	 * Singleton instance.
	 */
	private static LEDStatusGenerator _ledGenerator;


	/*************************************************************************
	 * Constructors
	 *************************************************************************/

	/**
	 * Creates the singleton instance.
	 */
	private LEDStatusGenerator()
	{
	}

	/*************************************************************************
	 * Public Methods
	 *************************************************************************/


	/**
	 * Generates a set of LED state for every device.
	 */
	public void generateLEDStates(ArrayList<NetworkOnlineDeviceEntry> devices) 
	{
		// Clearing first drops the states of devices no longer in the list; a getter called
		// afterwards with such an IP finds no entry.
		_deviceLEDStates.clear();

		for(int i = 0; i < devices.size(); i++) 
		{
			// A new set per device, so no two IPs share one object; each of its seven fields is
			// overwritten below, so the 0 defaults never reach a getter.
			DeviceLEDStateSet ledSet = new DeviceLEDStateSet();
			ledSet.setModbusState(generateModbusLEDState());
			ledSet.setSafetyNetFSState(generateSafetyNET_FS_LED_State());
			ledSet.setSafetyNetSTState(generateSafetyNET_ST_LED_State());
			ledSet.setForceFSState(generateForceFSState());
			ledSet.setForceSTState(generateForceSTState());
			ledSet.setResourceState(generateResourceState());
			ledSet.setDiagnosticState(generateDiagnosticState());
			// Two entries with the same IP leave only the later device's states, since put
			// replaces the earlier value.
			_deviceLEDStates.put(devices.get(i).getDeviceIP(), ledSet);
		}
	}

	/**
	 * Gets the singleton instance.
	 */
	public static LEDStatusGenerator instance()
	{
		// The first call builds the instance and later calls return the same one, keeping the map
		// filled by generateLEDStates available between calls.
		if (_ledGenerator == null )
		{
			_ledGenerator = new LEDStatusGenerator();
		}
		return _ledGenerator;
	}

	/*************************************************************************
	 * Private Methods
	 *************************************************************************/

	/**
	 * Generates a random Modbus state.
	 */
	private int generateModbusLEDState()
	{
		// Each draw replaces the field with a new Random before taking a value; nextInt(3) returns
		// 0, 1 or 2, the three MODBUS_* values.
		_randomGenerator = new Random();
		return _randomGenerator.nextInt(3);
	}

	/**
	 * Generates a random SafetyNET FS state.
	 */
	private int generateSafetyNET_FS_LED_State()
	{
		_randomGenerator = new Random();
		// nextInt(4) returns 0 to 3, covering the four SAFETY_NET_FS_* values including the
		// configuration-invalid state 3.
		return _randomGenerator.nextInt(4);
	}

	/**
	 * Generates a random SafetyNET ST state.
	 */
	private int generateSafetyNET_ST_LED_State()
	{
		_randomGenerator = new Random();
		return _randomGenerator.nextInt(4);
	}

	/**
	 * Generates a random force FS state.
	 */
	private int generateForceFSState()
	{
		_randomGenerator = new Random();
		// nextInt(2) returns 0 or 1, that is forcing active or inactive.
		return _randomGenerator.nextInt(2);
	}

	/**
	 * Generates a random force ST state.
	 */
	private int generateForceSTState()
	{
		_randomGenerator = new Random();
		return _randomGenerator.nextInt(2);
	}

	/**
	 * Generates a random resource state.
	 */
	private int generateResourceState()
	{
		_randomGenerator = new Random();
		// nextInt(3) returns 0 to 2, the three RESOURCE_* values.
		return _randomGenerator.nextInt(3);
	}

	/**
	 * Generates a random diagnostic state.
	 */
	private int generateDiagnosticState()
	{
		_randomGenerator = new Random();
		// nextInt(5) returns 0 to 4; for example a draw of 3 means DIAGNOSTIC_BOOTUP_STATE.
		return _randomGenerator.nextInt(5);
	}


	/**
	 * Looks up the set stored for ipAddress by the last generateLEDStates call; an IP absent from
	 * that call makes get return null and the method throws NullPointerException. The other
	 * getters below follow the same lookup.
	 */
	public int getModbusState(String ipAddress) 
	{
		return _deviceLEDStates.get(ipAddress).getModbusState();
	}

	public int getSafetyNetFSState(String ipAddress) 
	{
		return _deviceLEDStates.get(ipAddress).getSafetyNetFSState();
	}

	public int getSafetyNetSTState(String ipAddress) 
	{
		return _deviceLEDStates.get(ipAddress).getSafetyNetSTState();
	}

	public int getForceFSState(String ipAddress) 
	{
		return _deviceLEDStates.get(ipAddress).getForceFSState();
	}

	public int getForceSTState(String ipAddress) 
	{
		return _deviceLEDStates.get(ipAddress).getForceSTState();
	}

	public int getResourceState(String ipAddress) 
	{
		return _deviceLEDStates.get(ipAddress).getResourceState();
	}

	public int getDiagnosticState(String ipAddress) 
	{
		return _deviceLEDStates.get(ipAddress).getDiagnosticState();
	}


	/*************************************************************************
	 * Private Classes
	 *************************************************************************/


	/**
	 * Contains the state of each LED for a device.
	 */
	private class DeviceLEDStateSet 
	{
		/**
		 * Each field holds one constant from the matching group of the outer class; the inner
		 * class is non-static but reads no outer state.
		 */
		private int _modbusState = 0;
		private int _safetyNetFSState = 0;
		private int _safetyNetSTState = 0;
		private int _forceFSState = 0;
		private int _forceSTState = 0;
		private int _resourceState = 0;
		private int _diagnosticState = 0;


		/*************************************************************************
		 * Public Methods
		 *************************************************************************/
		public int getModbusState() 
		{
			return _modbusState;
		}
		public void setModbusState(int state) 
		{
			_modbusState = state;
		}
		public int getSafetyNetFSState() 
		{
			return _safetyNetFSState;
		}
		public void setSafetyNetFSState(int netFSState) 
		{
			_safetyNetFSState = netFSState;
		}
		public int getSafetyNetSTState() 
		{
			return _safetyNetSTState;
		}
		public void setSafetyNetSTState(int netSTState) 
		{
			_safetyNetSTState = netSTState;
		}
		public int getForceFSState() 
		{
			return _forceFSState;
		}
		public void setForceFSState(int state) 
		{
			_forceFSState = state;
		}
		public int getForceSTState() 
		{
			return _forceSTState;
		}
		public void setForceSTState(int state) 
		{
			_forceSTState = state;
		}
		public int getResourceState() 
		{
			return _resourceState;
		}
		public void setResourceState(int state) 
		{
			_resourceState = state;
		}
		public int getDiagnosticState() 
		{
			return _diagnosticState;
		}
		public void setDiagnosticState(int state) 
		{
			_diagnosticState = state;
		}
	}
}
