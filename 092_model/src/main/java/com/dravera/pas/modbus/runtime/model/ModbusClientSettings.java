/*
 * Modbus client request settings: the function code plus transmission and reception areas, each
 * given as an int address and an int length.
 */
package com.dravera.pas.modbus.runtime.model;

import org.eclipse.emf.ecore.EObject;

public interface ModbusClientSettings extends EObject {

	/**
	 * This is an enum literal whose getValue gives the numeric code, for example 3 for
	 * READ_HOLDING_REGISTERS4X.
	 */
	ModbusFunctionCodes getFunctionCode();

	void setFunctionCode(ModbusFunctionCodes value);
	
	int getTransmissionAddress();

	void setTransmissionAddress(int value);

	int getTransmissionLength();

	void setTransmissionLength(int value);

	int getReceptionAddress();

	void setReceptionAddress(int value);

	int getReceptionLength();

	void setReceptionLength(int value);

}
