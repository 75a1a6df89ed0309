package com.dravera.pas.modbus.model;

/**
 * A server range that also carries a valid bit through IModbusProducer.
 */
public interface ModbusServerRangeProducer extends ModbusServerRange, IModbusProducer {

} // ModbusServerRangeProducer
