/*
 * Tests OnDemandModbusRegistersFactory, which lists the register addresses already connected in a
 * connection or server range and makes a register on demand when an ArrayIndexVarProxy asks for an
 * element. The first test shows that a raw connection's direction picks its registers: input
 * registers for RECEPTION, others for TRANSMISSION. The second test prepares the install location
 * and a transactional editing domain as a project would. It then asks a proxy for element 3 of the
 * table's read range and checks the register's container, device, name, the reported index and
 * that the same register comes back on a second request.
 */
package com.dravera.pas.modbus.logic.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusFactory;
import com.dravera.pas.modbus.model.ModbusRegister;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.RawCommunicationTypes;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.Transaction;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.impl.ReadWriteValidatorImpl;
import org.eclipse.emf.transaction.impl.TransactionValidator;
import org.eclipse.emf.transaction.impl.TransactionalEditingDomainImpl;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.eclipse.osgi.service.datalocation.Location;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

public class OnDemandModbusRegistersFactoryTest {

	/**
	 * Makes a register with the given address and input flag; the address is the index the factory
	 * reports.
	 */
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

		// With RECEPTION only input registers count, so addresses 4 and 9 come back in list order
		// and the output register at 5 is left out.
		assertEquals(Arrays.asList(4, 9), new OnDemandModbusRegistersFactory().getPreviouslyConnectedIndexes(connection));

		// The same connection switched to TRANSMISSION now reports only the non-input register, 5,
		// so the list follows the connection's current direction.
		connection.setCommunicationType(RawCommunicationTypes.TRANSMISSION);
		assertEquals(Arrays.asList(5), new OnDemandModbusRegistersFactory().getPreviouslyConnectedIndexes(connection));
	}

	/**
	 * Mapping an element of a server range, as the mapping editor and the API's mapping command do
	 * (the interface-model service connects the proxy's connectable element): the element is the
	 * range's register at that address, made there once, in a write transaction.
	 */
	@SuppressWarnings("restriction")
	@Test
	public void mappedElementIsTheRangesRegisterAtItsAddress() throws Exception {
		// ModbusModelUtils, which names and types the register, reads the install folder when it loads
		Location install = (Location) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Location.class },
				(p, m, a) -> "getURL".equals(m.getName()) ? new File(".").toURI().toURL() : null);
		// Context for the tracker below; it answers every call with null, and only the tracker's
		// overridden getService is relied on.
		BundleContext context = (BundleContext) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { BundleContext.class },
				(p, m, a) -> null);
		// As in the command test, InternalPlatform is marked initialized and its install location
		// tracker returns the proxy Location.
		Field initialized = InternalPlatform.class.getDeclaredField("initialized");
		initialized.setAccessible(true);
		initialized.set(null, true);
		Field installLocation = InternalPlatform.class.getDeclaredField("installLocation");
		installLocation.setAccessible(true);
		installLocation.set(InternalPlatform.getDefault(), new ServiceTracker<Location, Location>(context, Location.class.getName(), null) {
			@Override
			public Location getService() {
				return install;
			}
		});

		Device device = DeviceFactory.eINSTANCE.createDevice();
		device.setName("PLC1");
		device.setDeviceConfigContainer(DeviceFactory.eINSTANCE.createDeviceConfigContainer());
		ModbusConfiguration configuration = ModbusFactory.eINSTANCE.createModbusConfiguration();
		// The configuration is linked both ways: it is added to the container's children and its
		// parent link points back at that container.
		device.getDeviceConfigContainer().getChildrenLink().add(configuration);
		configuration.setParentLink(device.getDeviceConfigContainer());
		configuration.setModbusServerTable(ModbusFactory.eINSTANCE.createModbusServerTable());
		// The empty server table is filled with its ranges, and the read range is taken from it;
		// the register name checked below shows that range as "Read4x".
		ModbusUtils.setupModbusServerTable(configuration.getModbusServerTable());
		ModbusServerRange range = configuration.getModbusServerTable().getModbusServerRange4Read();
		// the device and its configuration lie in a resource of a transactional editing domain, as a
		// project's models do
		Bundle bundle = (Bundle) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Bundle.class },
				(p, m, a) -> "getSymbolicName".equals(m.getName()) ? "org.eclipse.emf.transaction" : null);
		// Started only when no earlier test in this JVM started the plug-in; the context answers
		// getBundle with a bundle named after the transaction plug-in.
		if (EMFTransactionPlugin.getPlugin() == null) {
			new EMFTransactionPlugin.Implementation().start((BundleContext) Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] { BundleContext.class }, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null));
		}
		TransactionalEditingDomainImpl domain = (TransactionalEditingDomainImpl) TransactionalEditingDomain.Factory.INSTANCE
				.createEditingDomain(new ResourceSetImpl());
		// no live constraints outside the platform: a transaction's changes pass
		domain.setValidatorFactory(new TransactionValidator.Factory() {
			@Override
			public TransactionValidator createReadOnlyValidator() {
				return TransactionValidator.NULL;
			}

			@Override
			public TransactionValidator createReadWriteValidator() {
				return new ReadWriteValidatorImpl() {
					@Override
					public IStatus validate(Transaction transaction) {
						return Status.OK_STATUS;
					}
				};
			}
		});
		// Device and configuration go into one resource inside a write transaction, so the
		// register the factory makes later is created within an editing domain.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				Resource resource = new ResourceImpl(URI.createURI("PLC1.device"));
				domain.getResourceSet().getResources().add(resource);
				resource.getContents().add(device);
				resource.getContents().add(configuration);
			}
		});
		// The proxy stands for element 3 of the read range, and the factory supplies its element
		// when it is asked.
		OnDemandModbusRegistersFactory factory = new OnDemandModbusRegistersFactory();
		ArrayIndexVarProxy proxy = InterfaceModelFactory.eINSTANCE.createArrayIndexVarProxy();
		proxy.setArrayVar(range);
		proxy.setElementIndex(3);
		proxy.setOnDemandArray(factory);

		// Asking for the element makes the factory create the register at address 3 inside the
		// range.
		ModbusRegister register = (ModbusRegister) proxy.getConnectableElement();

		assertSame(range, register.eContainer());
		assertSame(device, register.getReferencedExec());
		// The name is the device name, the range name and the address padded to five digits: 3
		// gives "PLC1.Read4x.00003".
		assertEquals("PLC1.Read4x.00003", register.getInterfaceName());
		// Once made, the register's address is reported as a connected index of the range.
		assertEquals(Arrays.asList(3), factory.getPreviouslyConnectedIndexes(range));
		// A second request returns the same register object, so the element is made only once.
		assertSame(register, proxy.getConnectableElement());
	}
}
