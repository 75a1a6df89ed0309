package com.dravera.pas.modbus.logic.util;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.modbus.model.ModbusFactory;
import com.dravera.pas.modbus.model.ModbusRegister;
import com.dravera.pas.modbus.model.RawCommunicationTypes;
import com.dravera.pas.modbus.model.UDPConnection;

import java.util.Arrays;

import org.junit.Test;

public class OnDemandModbusRegistersFactoryTest {

	private static ModbusRegister register(int address, boolean input) {
		ModbusRegister register = ModbusFactory.eINSTANCE.createModbusRegister();
		register.setAddress(address);
		register.setInput(input);
		return register;
	}

	@Test
	public void connectionReportsTheRegistersOfItsOwnDirection() {
		UDPConnection connection = ModbusFactory.eINSTANCE.createUDPConnection();
		connection.setCommunicationType(RawCommunicationTypes.RECEPTION);
		connection.getModbusRegisters().add(register(4, true));
		connection.getModbusRegisters().add(register(5, false));
		connection.getModbusRegisters().add(register(9, true));

		assertEquals(Arrays.asList(4, 9), new OnDemandModbusRegistersFactory().getPreviouslyConnectedIndexes(connection));

		connection.setCommunicationType(RawCommunicationTypes.TRANSMISSION);
		assertEquals(Arrays.asList(5), new OnDemandModbusRegistersFactory().getPreviouslyConnectedIndexes(connection));
	}
}
