/*
 * Server-side Modbus variant of Consumption that declares no members of its own.
 */
package com.dravera.pas.modbus.runtime.model;

import com.dravera.pas.sspbuildsystem.model.Consumption;

public interface ModbusServerConsumption extends Consumption {
}
