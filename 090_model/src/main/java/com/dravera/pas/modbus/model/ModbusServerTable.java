/*
 * Groups six server range slots, one per register area and direction (0 read and write, 1 read, 3
 * read, 4 read and write), any of which may be unset, plus an update rate value with its own auto
 * flag.
 */
package com.dravera.pas.modbus.model;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

public interface ModbusServerTable extends PObject{
	
	ModbusServerRange getModbusServerRange0Read();
	
	void setModbusServerRange0Read(ModbusServerRange value);
	
	ModbusServerRange getModbusServerRange0Write();
	
	void setModbusServerRange0Write(ModbusServerRange value);
	
	ModbusServerRange getModbusServerRange1Read();
	
	void setModbusServerRange1Read(ModbusServerRange value);
	
	ModbusServerRange getModbusServerRange3Read();
	
	void setModbusServerRange3Read(ModbusServerRange value);
	
	ModbusServerRange getModbusServerRange4Read();
	
	void setModbusServerRange4Read(ModbusServerRange value);
	
	ModbusServerRange getModbusServerRange4Write();
	
	void setModbusServerRange4Write(ModbusServerRange value);

	boolean isAutoUpdateRateEnabled();

	void setAutoUpdateRateEnabled(boolean value);

	int getUpdateRateValue();

	void setUpdateRateValue(int value);
	
	/**
	 * Returns the slot matching the given ModbusRegisterRanges value, the same enum whose order
	 * getModbusServerRanges follows.
	 */
	ModbusServerRange getMappingRange(ModbusRegisterRanges modbusRanges);

	/**
	 * The table's ranges that are set, in the order of ModbusRegisterRanges. The list is a copy.
	 */
	EList<ModbusServerRange> getModbusServerRanges();
}
