/*
 * One server table range: a start register, a length and a range kind typed ModbusServerRanges,
 * not ModbusFunctionCodes; as a register container it contributes registers.
 */
package com.dravera.pas.modbus.model;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.model.PObject;

public interface ModbusServerRange extends PObject, IModbusRegisterContainer {

	int getLength();

	void setLength(int value);

	int getStartRegister();

	void setStartRegister(int value);

	ModbusServerRanges getFunctionCode();

	void setFunctionCode(ModbusServerRanges value);

}
