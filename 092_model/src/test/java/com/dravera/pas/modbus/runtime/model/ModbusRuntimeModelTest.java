/*
 * Tests the runtime model in three ways. A system entity with a raw UDP connection, a generic
 * configuration and a mapping table is saved to XMI in a temporary folder and reloaded field by
 * field. The communication direction enum is looked up by name, by value and from a string. The
 * connection-to-dataflow map must report a cycle multiplier only while every node of a connection
 * agrees. The round trip saves and loads through separate resource sets.
 */
package com.dravera.pas.modbus.runtime.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.dravera.pas.modbus.runtime.model.util.ConnectionToDataflowMap;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;

public class ModbusRuntimeModelTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Maps every file extension to XMI and registers the runtime package under its namespace URI,
	 * so loading can find the classes named in the file.
	 */
	private static ResourceSet resourceSet() {
		ResourceSet set = new ResourceSetImpl();
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		set.getPackageRegistry().put(RuntimePackage.eNS_URI, RuntimePackage.eINSTANCE);
		return set;
	}

	@Test
	public void systemEntitySavesAndReloads() throws Exception {
		RuntimeFactory factory = RuntimeFactory.eINSTANCE;
		ModbusTCPSystemEntity entity = factory.createModbusTCPSystemEntity();
		entity.setLogicalId("mbtcp1");

		RawUDPConnection udp = factory.createRawUDPConnection();
		udp.setConnectionID(3);
		RAWProtocol raw = factory.createRAWProtocol();
		raw.setCommunicationDirection(RawCommunicationType.RECEPTION);
		raw.setReceptionLength(16);
		udp.setRawCommunicationSettings(raw);
		entity.getRawUDPConnectionList().add(udp);

		RioGenericConfiguration rio = factory.createRioGenericConfiguration();
		rio.setCycleTimeTicker(20L);
		DocumentTranslationEntry entry = factory.createDocumentTranslationEntry();
		entry.setExternalID("ext");
		entry.setNumChannels(2);
		rio.getDocumentTranslationList().add(entry);
		// Containment: the generic configuration becomes a child of the entity and is saved inside
		// it.
		entity.setRioGenericConfiguration(rio);

		ModbusTCPGlobalConfiguration global = factory.createModbusTCPGlobalConfiguration();
		ModbusMappingTable table = factory.createModbusMappingTable();
		RegisterRange4 holding = factory.createRegisterRange4();
		TProductionConsumption range = factory.createTProductionConsumption();
		range.setDataOffset(8);
		holding.getConsumptionList().add(range);
		table.setRegisterRange4(holding);
		global.setModbusMappingTable(table);
		entity.setGlobalConfiguration(global);

		File file = new File(tmp.getRoot(), "modbus.xmi");
		Resource out = resourceSet().createResource(URI.createFileURI(file.getAbsolutePath()));
		out.getContents().add(entity);
		out.save(Collections.emptyMap());

		// A new resource set holds none of the saved objects, so everything asserted below has
		// been read back from the file.
		Resource in = resourceSet().getResource(URI.createFileURI(file.getAbsolutePath()), true);
		ModbusTCPSystemEntity loaded = (ModbusTCPSystemEntity) in.getContents().get(0);
		assertEquals("mbtcp1", loaded.getLogicalId());
		// Entity name and instance name are never set in this test, so these values come from the
		// model itself.
		assertEquals(SystemEntityNames.MODBUS_TCP_ENTITY, loaded.getEntityName());
		assertEquals("TCP_UDP", loaded.getInstanceName());
		RawUDPConnection loadedUdp = loaded.getRawUDPConnectionList().get(0);
		assertEquals(3, loadedUdp.getConnectionID());
		assertEquals(RawCommunicationType.RECEPTION, loadedUdp.getRawCommunicationSettings().getCommunicationDirection());
		assertEquals(16, loadedUdp.getRawCommunicationSettings().getReceptionLength());
		assertEquals(20L, loaded.getRioGenericConfiguration().getCycleTimeTicker());
		assertEquals("ext", loaded.getRioGenericConfiguration().getDocumentTranslationList().get(0).getExternalID());
		ModbusMappingTable loadedTable = loaded.getGlobalConfiguration().getModbusMappingTable();
		TProductionConsumption loadedRange = loadedTable.getRegisterRange4().getConsumptionList().get(0);
		assertEquals(8, loadedRange.getDataOffset());
		// Containment is rebuilt on load: the range's container is the loaded holding range.
		assertSame(loadedTable.getRegisterRange4(), loadedRange.eContainer());
		// A mapping table starts with all four ranges, so the untouched coil range comes back empty.
		assertEquals(0, loadedTable.getRegisterRange0().getProductionList().size());
	}

	@Test
	public void designDirectionNamesMapOntoRuntimeDirections() {
		// The builder maps the design model's literal by name; the binary converter reads the values.
		assertEquals(RawCommunicationType.TRANSMISSION_RECEPTION, RawCommunicationType.getByName("TransmissionReception"));
		// get looks up a literal by its integer value and getByName by its literal name; an
		// unknown name gives null, not an exception.
		assertEquals(RawCommunicationType.RECEPTION, RawCommunicationType.get(1));
		assertNull(RawCommunicationType.getByName("SendReceive"));
		RuntimeFactory factory = RuntimeFactory.eINSTANCE;
		try {
			// Unlike getByName, converting an unknown literal through the factory throws
			// IllegalArgumentException.
			factory.createFromString(RuntimePackage.eINSTANCE.getRawCommunicationType(), "Send");
			fail("an unknown direction must be rejected");
		} catch (IllegalArgumentException expected) {
			// expected
		}
	}

	@Test
	public void connectionCycleMultiplierNeedsAgreeingNodes() {
		ConnectionToDataflowMap map = new ConnectionToDataflowMap();
		RawUDPConnection connection = RuntimeFactory.eINSTANCE.createRawUDPConnection();
		DataFlowNode first = ModelFactory.eINSTANCE.createDataFlowNode();
		first.setCycleMultiplier(4);
		DataFlowNode second = ModelFactory.eINSTANCE.createDataFlowNode();
		second.setCycleMultiplier(4);
		// Both nodes are registered for the same connection. With both at 4 the connection's
		// multiplier is 4, and the map also answers from node to connection.
		map.addEntry(connection, first);
		map.addEntry(connection, second);
		assertEquals(4L, map.getCycleMultiplierForConnection(connection));
		assertSame(connection, map.getEntry(second));

		// The change is made after the nodes were added, so the disagreement (4 against 8) is
		// found at lookup time, not by addEntry.
		second.setCycleMultiplier(8);
		try {
			map.getEntry(connection);
			fail("differing cycle multipliers must be reported");
		} catch (IllegalStateException expected) {
			// expected
		}
	}
}
