/*
 * One register: its address, a function code typed as a server range, and a link back to its
 * register container.
 */
package com.dravera.pas.modbus.model;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.model.PObject;

public interface ModbusRegister extends PObject, IMVariable {

	int getAddress();

	void setAddress(int value);

	ModbusServerRanges getFunctionCode();

	void setFunctionCode(ModbusServerRanges value);

	IModbusRegisterContainer getRegisterParent();

	void setRegisterParent(IModbusRegisterContainer value);

} // ModbusRegister
