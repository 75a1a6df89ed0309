/*
 * Tests the Modbus model by building configurations through the factory. The configurations are
 * written to an in-memory XMI stream and read back into a fresh resource set, and their values are
 * checked through typed getters and reflective eGet. Two further tests need no save: one checks a
 * register's features, and one checks the label an item provider produces for a server range.
 */
package com.dravera.pas.modbus.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.modbus.model.provider.ModbusItemProviderAdapterFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.junit.Test;

public class ModbusModelTest {

	private static final ModbusFactory F = ModbusFactory.eINSTANCE;

	/**
	 * Maps every file extension to XMI so the memory: URI gets an XMI resource; nothing is read
	 * from that URI, because saving and loading go through byte streams.
	 */
	private static Resource newResource(ResourceSet set) {
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		return set.createResource(URI.createURI("memory:/modbus.xmi"));
	}

	@Test
	public void savesAndReloadsThroughFactoryAndResource() throws Exception {
		ModbusConfiguration configuration = F.createModbusConfiguration();
		ModbusServerTable table = F.createModbusServerTable();
		// A producer is put in the write slot; the cast after reload checks that the XMI kept the
		// subclass and not just the base range.
		ModbusServerRangeProducer range = F.createModbusServerRangeProducer();
		range.setStartRegister(100);
		range.setLength(8);
		range.setInterfaceName("D1.range0");
		range.setValidBit(F.createModbusIMVariableExtension());
		range.getValidBit().setValidBitName("range0_valid");
		table.setModbusServerRange0Write(range);
		configuration.setModbusServerTable(table);
		// Declared as RawConnection but created as UDP, so the later cast to UDPConnection shows
		// that the concrete type survives the round trip.
		RawConnection raw = F.createUDPConnection();
		raw.setConnectionName("C1");
		raw.setPartnerPort(502);
		raw.setCommunicationType(RawCommunicationTypes.RECEPTION);
		configuration.getConnections().add(raw);

		Resource out = newResource(new ResourceSetImpl());
		out.getContents().add(configuration);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		out.save(bytes, null);
		// The saved text must name the package's namespace URI, which the reloading resource set
		// uses to find the package.
		assertTrue(bytes.toString("UTF-8").contains(ModbusPackage.eNS_URI));

		// A fresh resource set, so the loaded objects are new instances and not those of the first
		// set.
		Resource in = newResource(new ResourceSetImpl());
		in.load(new ByteArrayInputStream(bytes.toByteArray()), null);
		ModbusConfiguration loaded = (ModbusConfiguration) in.getContents().get(0);
		ModbusServerRangeProducer loadedRange = (ModbusServerRangeProducer) loaded.getModbusServerTable().getModbusServerRange0Write();
		assertEquals(100, loadedRange.getStartRegister());
		assertEquals(8, loadedRange.getLength());
		assertEquals("D1.range0", loadedRange.getInterfaceName());
		assertEquals("range0_valid", loadedRange.getValidBit().getValidBitName());
		UDPConnection loadedRaw = (UDPConnection) loaded.getConnections().get(0);
		assertEquals("C1", loadedRaw.getConnectionName());
		assertEquals(502, loadedRaw.getPartnerPort());
		// assertSame holds because each enum literal exists only once.
		assertSame(RawCommunicationTypes.RECEPTION, loadedRaw.getCommunicationType());
		// reflective access goes through the same feature ids as the accessors
		assertEquals(8, loadedRange.eGet(ModbusPackage.Literals.MODBUS_SERVER_RANGE__LENGTH));
		// The interface name belongs to a feature of the interface model package, yet reflective
		// access on the range still finds it.
		assertEquals("D1.range0", loadedRange.eGet(
				com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage.Literals.IM_INTERFACE__INTERFACE_NAME));
	}

	@Test
	public void connectionKeepsItsVariableFeaturesAndRegistersAcrossSaveAndReload() throws Exception {
		ModbusConfiguration configuration = F.createModbusConfiguration();
		ModbusConnection connection = F.createModbusConnection();
		connection.setConnectionName("C1");
		connection.setInterfaceName("D1.C1");
		connection.setAspectID(9);
		connection.setUnitID(7);
		ModbusRegister register = F.createModbusRegister();
		register.setAddress(3);
		// The register goes into both lists; the assertSame after reload checks that both still
		// hold one object rather than two separate copies.
		connection.getSubVariables().add(register);
		connection.getModbusRegisters().add(register);
		configuration.getConnections().add(connection);
		ModbusServerTable table = F.createModbusServerTable();
		ModbusServerRange range = F.createModbusServerRange();
		range.setFunctionCode(ModbusServerRanges.RANGE_3X);
		range.setLength(4);
		table.setModbusServerRange3Read(range);
		configuration.setModbusServerTable(table);

		Resource out = newResource(new ResourceSetImpl());
		out.getContents().add(configuration);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		out.save(bytes, null);
		Resource in = newResource(new ResourceSetImpl());
		in.load(new ByteArrayInputStream(bytes.toByteArray()), null);
		ModbusConfiguration loaded = (ModbusConfiguration) in.getContents().get(0);

		ModbusConnection loadedConnection = (ModbusConnection) loaded.getConnections().get(0);
		assertEquals("D1.C1", loadedConnection.getInterfaceName());
		assertEquals("C1", loadedConnection.eGet(ModbusPackage.Literals.CONNECTION__CONNECTION_NAME));
		assertEquals(7, loadedConnection.eGet(ModbusPackage.Literals.MODBUS_CONNECTION__UNIT_ID));
		assertEquals(9, loadedConnection.eGet(
				com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage.Literals.IM_INTERFACE__ASPECT_ID));
		assertEquals(1, loadedConnection.getModbusRegisters().size());
		assertSame(loadedConnection.getSubVariables().get(0), loadedConnection.getModbusRegisters().get(0));
		assertEquals(3, loadedConnection.getModbusRegisters().get(0).getAddress());
		ModbusServerRange loadedRange = loaded.getModbusServerTable().getModbusServerRange3Read();
		assertSame(ModbusServerRanges.RANGE_3X, loadedRange.getFunctionCode());
		assertEquals(4, loadedRange.eGet(ModbusPackage.Literals.MODBUS_SERVER_RANGE__LENGTH));
		// the configuration lists the server table's ranges before its connections
		assertEquals(2, loaded.getModbusRegisterContainers().size());
		assertSame(loadedConnection, loaded.getModbusRegisterContainers().get(1));
		assertEquals(1, loaded.getModbusRegisters().size());
	}

	@Test
	public void registerKeepsItsAddressAndRange() {
		ModbusRegister register = F.createModbusRegister();
		register.setAddress(42);
		register.setFunctionCode(ModbusServerRanges.RANGE_4X);
		assertEquals(42, register.eGet(ModbusPackage.Literals.MODBUS_REGISTER__ADDRESS));
		assertSame(ModbusServerRanges.RANGE_4X, register.eGet(ModbusPackage.Literals.MODBUS_REGISTER__FUNCTION_CODE));
	}

	@Test
	public void serverRangeIsLabelledByItsProvider() {
		// A standalone factory with no parent; adapt creates the server range provider on this
		// first request.
		ModbusItemProviderAdapterFactory factory = new ModbusItemProviderAdapterFactory();
		ModbusServerRange range = F.createModbusServerRangeProducer();
		range.setName("R0");
		IItemLabelProvider labels = (IItemLabelProvider) factory.adapt(range, IItemLabelProvider.class);
		// The producer is labelled by the plain server range provider, which builds this text from
		// the name R0.
		assertEquals("Modbus server range R0", labels.getText(range));
	}
}
