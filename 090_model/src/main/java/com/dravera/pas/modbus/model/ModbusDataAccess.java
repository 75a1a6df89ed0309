/*
 * A model variable describing a block of Modbus data by its start address and length.
 */
package com.dravera.pas.modbus.model;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.model.PObject;

public interface ModbusDataAccess extends PObject, IMVariable {

	int getAddress();

	void setAddress(int value);

	int getLength();

	void setLength(int value);

}
