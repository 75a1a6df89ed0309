/*
 * Model object that links a producer to its valid-bit variable extension.
 */
package com.dravera.pas.modbus.model;

import org.eclipse.emf.ecore.EObject;

public interface IModbusProducer extends EObject {

	ModbusIMVariableExtension getValidBit();

	void setValidBit(ModbusIMVariableExtension value);

}
