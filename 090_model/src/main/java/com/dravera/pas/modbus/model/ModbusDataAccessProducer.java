/*
 * Joins data access with the producer's valid-bit link, adding no members.
 */
package com.dravera.pas.modbus.model;

public interface ModbusDataAccessProducer extends ModbusDataAccess, IModbusProducer {

}
