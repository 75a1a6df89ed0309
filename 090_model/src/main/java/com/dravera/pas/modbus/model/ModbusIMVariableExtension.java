/*
 * Variable extension holding only a valid-bit name; producers reach it through their valid-bit
 * link.
 */
package com.dravera.pas.modbus.model;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.model.PObject;

public interface ModbusIMVariableExtension extends PObject, IMAbstractVariableExtension {

	String getValidBitName();

	void setValidBitName(String value);

} // ModbusIMVariableExtension
