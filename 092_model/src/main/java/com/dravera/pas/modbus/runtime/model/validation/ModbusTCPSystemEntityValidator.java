/*
 * Declares validate() and boolean checks for the top-level entity: a ModbusTCPGlobalConfiguration,
 * EMF EList collections of ModbusTCPConnection and RawUDPConnection objects, and a
 * RioGenericConfiguration.
 */
package com.dravera.pas.modbus.runtime.model.validation;

import com.dravera.pas.modbus.runtime.model.ModbusTCPConnection;
import com.dravera.pas.modbus.runtime.model.ModbusTCPGlobalConfiguration;
import com.dravera.pas.modbus.runtime.model.RawUDPConnection;
import com.dravera.pas.modbus.runtime.model.RioGenericConfiguration;

import org.eclipse.emf.common.util.EList;

public interface ModbusTCPSystemEntityValidator {
	boolean validate();
	boolean validateGlobalConfiguration(ModbusTCPGlobalConfiguration value);
	/**
	 * Receives the whole list rather than one connection, so the check can compare entries with
	 * each other as well as inspect each one.
	 */
	boolean validateModbusTCPConnectionList(EList<ModbusTCPConnection> value);
	boolean validateRawUDPConnectionList(EList<RawUDPConnection> value);
	boolean validateRioGenericConfiguration(RioGenericConfiguration value);
}
