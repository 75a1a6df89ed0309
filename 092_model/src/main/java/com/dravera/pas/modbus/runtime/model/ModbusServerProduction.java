/*
 * Server-side Modbus variant of Production that declares no members of its own.
 */
package com.dravera.pas.modbus.runtime.model;

import com.dravera.pas.sspbuildsystem.model.Production;

public interface ModbusServerProduction extends Production {
}
