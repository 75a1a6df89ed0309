/*
 * Holds an int connection cycle time and a boolean unset-in-reverse flag, each with a getter and
 * setter; unset fields default to 0 and false.
 */
package com.dravera.pas.modbus.migration.r1;

public class ModbusTimingInfo {
	private int connectionCycleTime;
	private boolean  unsetInReverse;
	public void setConnectionCycleTime(int connectionCycleTime) {
		this.connectionCycleTime = connectionCycleTime;
	}
	public int getConnectionCycleTime() {
		return connectionCycleTime;
	}
	
	public void setUnsetInReverse(boolean unsetInReverse) {
		this.unsetInReverse = unsetInReverse;
	}
	public boolean isUnsetInReverse() {
		return unsetInReverse;
	}
}
