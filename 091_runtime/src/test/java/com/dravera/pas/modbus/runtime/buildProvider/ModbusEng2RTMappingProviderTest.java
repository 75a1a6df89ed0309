/*
 * Checks that the mapping provider reads the network runtime held statically by BuildManager and
 * yields one parameter placement per connection of a Modbus TCP system entity. The Modbus TCP
 * connection comes first and the raw UDP connection after it.
 */
package com.dravera.pas.modbus.runtime.buildProvider;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.modbus.runtime.model.ModbusTCPConnection;
import com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity;
import com.dravera.pas.modbus.runtime.model.RawUDPConnection;
import com.dravera.pas.modbus.runtime.model.RuntimeFactory;
import com.dravera.pas.services.core.logic.beans.ParameterPlacement;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import java.util.List;

import org.junit.After;
import org.junit.Test;

public class ModbusEng2RTMappingProviderTest {

	/**
	 * The network runtime is static, so it is cleared after each test to keep it from leaking into
	 * others.
	 */
	@After
	public void clearNetworkRuntime() {
		BuildManager.setNetworkRuntime(null);
	}

	@Test
	public void placesEachConnectionOfTheModbusEntityUnderItsId() {
		ModbusTCPSystemEntity entity = RuntimeFactory.eINSTANCE.createModbusTCPSystemEntity();
		entity.setLogicalId("D1.MODBUS");
		ModbusTCPConnection client = RuntimeFactory.eINSTANCE.createModbusTCPConnection();
		client.setName("client");
		client.setConnectionID(3);
		entity.getModbusTCPConnectionList().add(client);
		RawUDPConnection udp = RuntimeFactory.eINSTANCE.createRawUDPConnection();
		udp.setName("udp");
		udp.setConnectionID(4);
		entity.getRawUDPConnectionList().add(udp);
		PilzDevice device = ModelFactory.eINSTANCE.createPilzDevice();
		device.getSystemEntities().add(entity);
		NetworkRuntime network = ModelFactory.eINSTANCE.createNetworkRuntime();
		network.getDevices().add(device);
		// Must be set before the provider is called, since this is the only way the test hands the
		// network to it.
		BuildManager.setNetworkRuntime(network);

		List<ParameterPlacement> placements = new ModbusEng2RTMappingProvider().getAllParameterPlacement(false);

		// Example: logical id D1.MODBUS plus IP_CON plus connection id 3 gives D1.MODBUS.IP_CON.3.
		// The UDP connection with id 4 uses the same IP_CON segment, and each placement's
		// engineering data is the connection's name.
		assertEquals(2, placements.size());
		assertEquals("client", placements.get(0).getEngineeringData());
		assertEquals("D1.MODBUS.IP_CON.3", placements.get(0).getParameterPlacementID());
		assertEquals("D1.MODBUS.IP_CON.4", placements.get(1).getParameterPlacementID());
	}
}
