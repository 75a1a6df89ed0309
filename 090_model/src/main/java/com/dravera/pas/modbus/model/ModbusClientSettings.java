/*
 * Pairs a Modbus function code with the data accesses for reception and transmission; reception is
 * typed as a producer, transmission as a plain access.
 */
package com.dravera.pas.modbus.model;

import com.dravera.pas.platform.model.PObject;

public interface ModbusClientSettings extends PObject {

	ModbusFunctionCodes getFunctionCode();

	void setFunctionCode(ModbusFunctionCodes value);

	ModbusDataAccessProducer getReceptionDataAccess();

	void setReceptionDataAccess(ModbusDataAccessProducer value);

	ModbusDataAccess getTransmissionDataAccess();

	void setTransmissionDataAccess(ModbusDataAccess value);

}
