/*
 * Creates each object of the Modbus model, from the configuration, server table and ranges through
 * the connection kinds to registers, variable extensions and producers.
 */
package com.dravera.pas.modbus.model;

import com.dravera.pas.modbus.model.impl.ModbusFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface ModbusFactory extends EFactory{
	
	/**
	 * Set once when the interface is initialized, from ModbusFactoryImpl.init(); every use of
	 * eINSTANCE shares that one factory object.
	 */
	ModbusFactory eINSTANCE = ModbusFactoryImpl.init();

	ModbusConfiguration createModbusConfiguration();
	
	ModbusServerTable createModbusServerTable();
	
	ModbusServerRange createModbusServerRange();
	
	ModbusConnection createModbusConnection();
	
	ModbusClientSettings createModbusClientSettings();
	
	ModbusDataAccess createModbusDataAccess();
	
	UDPConnection createUDPConnection();
	
	TCPConnection createTCPConnection();
	
	RawConnection createRawConnection();

	ModbusRegister createModbusRegister();

	ModbusIMVariableExtension createModbusIMVariableExtension();

	ModbusDataAccessProducer createModbusDataAccessProducer();

	ModbusServerRangeProducer createModbusServerRangeProducer();
	
	
	ModbusPackage getModbusPackage();
}
