/*
 * A variable that owns a list of Modbus registers, held as an EMF EList.
 */
package com.dravera.pas.modbus.model;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;

import org.eclipse.emf.common.util.EList;

public interface IModbusRegisterContainer extends IMVariable {

	EList<ModbusRegister> getModbusRegisters();

}
