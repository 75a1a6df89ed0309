/*
 * Runs the UDP and the raw TCP connection commands against PLC1's Modbus configuration, with
 * enough of the Eclipse platform started by hand to work without OSGi. The test starts the EMF
 * transaction and workspace plug-ins through proxy bundle contexts. It points the internal
 * platform's install location at the working directory and serves a DDF service through a private
 * extension registry. It also installs a project manager whose project hands out a transactional
 * editing domain in which every transaction passes validation. The configuration is put into a
 * resource of that domain by a recording command before both commands run on it.
 */
package com.dravera.pas.modbus.logic.command.udp;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.modbus.logic.command.tcp.CreateTCPConnectionCommand;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusFactory;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.spi.RegistryContributor;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.Transaction;
import org.eclipse.emf.transaction.impl.ReadWriteValidatorImpl;
import org.eclipse.emf.transaction.impl.TransactionValidator;
import org.eclipse.emf.transaction.impl.TransactionalEditingDomainImpl;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.eclipse.emf.workspace.WorkspaceEditingDomainFactory;
import org.eclipse.emf.workspace.internal.EMFWorkspacePlugin;
import org.eclipse.osgi.service.datalocation.Location;
import org.junit.After;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The API's createUDPConnection and createRawTCPConnection add a raw connection to PLC1's Modbus
 * configuration, with a send and a receive data access of one byte each.
 */
@SuppressWarnings("restriction")
public class CreateUDPConnectionCommandTest {

	/**
	 * Builds a JDK dynamic proxy for one interface, sending every call to the handler; the
	 * handlers here return null for any method they don't match.
	 */
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler));
	}

	/**
	 * The bundle returned by the context answers only getSymbolicName, with the given name; this
	 * is all the plug-in start calls below are handed.
	 */
	private static BundleContext context(String symbolicName) {
		Bundle bundle = proxy(Bundle.class, (p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null);
		return proxy(BundleContext.class, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null);
	}

	@After
	public void resetProjectManager() {
		// The project manager is static state of PlatformLogicPlugin; clearing it keeps this
		// test's proxy from reaching later tests in the same JVM.
		PlatformLogicPlugin.setProjectManager(null);
	}

	@Test
	public void bothRawConnectionsAreAddedWithTheirDataAccesses() throws Exception {
		// The plug-ins are static singletons, so they are started only when no earlier test in
		// this JVM has started them.
		if (EMFTransactionPlugin.getPlugin() == null) {
			new EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction"));
		}
		if (EMFWorkspacePlugin.getPlugin() == null) {
			new EMFWorkspacePlugin.Implementation().start(context("org.eclipse.emf.workspace"));
		}
		// ModbusModelUtils, which makes the data accesses, reads the install folder when it loads
		Location install = proxy(Location.class, (p, m, a) -> "getURL".equals(m.getName()) ? new File(".").toURI().toURL() : null);
		// The private static flag is set with a null target, so InternalPlatform reports itself
		// initialized.
		Field initialized = InternalPlatform.class.getDeclaredField("initialized");
		initialized.setAccessible(true);
		initialized.set(null, true);
		// installLocation is an instance field of the default platform; the tracker put there
		// overrides getService to return the proxy Location directly rather than track a service.
		Field installLocation = InternalPlatform.class.getDeclaredField("installLocation");
		installLocation.setAccessible(true);
		installLocation.set(InternalPlatform.getDefault(), new ServiceTracker<Location, Location>(
				proxy(BundleContext.class, (p, m, a) -> null), Location.class.getName(), null) {
			@Override
			public Location getService() {
				return install;
			}
		});
		// a DDF service (cycle time 0) found through the extension registry
		IDDFService ddf = proxy(IDDFService.class, (p, m, a) -> m.getReturnType() == int.class ? 0 : null);
		// The same token object is passed to createRegistry as its master token and to
		// addContribution, so the contribution is made under that token.
		Object token = new Object();
		// Every executable extension this registry creates is the ddf proxy, whatever class the
		// contribution names, so no class named "TestDDFService" needs to exist.
		IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null) {
			@Override
			public Object createExecutableExtension(RegistryContributor contributor, String className, String name)
					throws CoreException {
				return ddf;
			}
		}, token, null);
		// The contribution declares an extension point whose id is IDDFService's class name, and
		// one extension of it holding a single service element.
		String point = IDDFService.class.getName();
		String xml = "<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin><extension-point id=\"" + point
				+ "\" name=\"s\"/><extension point=\"" + point + "\"><service class=\"TestDDFService\"/></extension></plugin>";
		registry.addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("test.ddf"), false, "test", null, token);
		// From here on, RegistryFactory.getRegistry() returns this registry.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// PLC1's configuration lies in a resource of its project's editing domain
		TransactionalEditingDomainImpl domain = (TransactionalEditingDomainImpl) WorkspaceEditingDomainFactory.INSTANCE.createEditingDomain();
		// Read-only transactions get the NULL validator, and read-write ones get a validator that
		// always returns OK, so no commit is rolled back by constraints.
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
		// The project answers only getTransactionalEditingDomain, with the domain built above.
		IPasProject project = proxy(IPasProject.class, (p, m, a) -> "getTransactionalEditingDomain".equals(m.getName()) ? domain : null);
		// The manager returns the project for getPasProject, false for every boolean method and
		// null for everything else.
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, (p, m, a) -> "getPasProject".equals(m.getName()) ? project
				: m.getReturnType() == boolean.class ? (Object) false : null));
		ModbusConfiguration configuration = ModbusFactory.eINSTANCE.createModbusConfiguration();
		Device device = DeviceFactory.eINSTANCE.createDevice();
		device.setName("PLC1");
		device.setDeviceConfigContainer(DeviceFactory.eINSTANCE.createDeviceConfigContainer());
		// Adding the resource and its contents to the domain's resource set needs a write
		// transaction, which executing a RecordingCommand on the command stack provides.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				Resource resource = new ResourceImpl(URI.createURI("PLC1.modbusconfig"));
				domain.getResourceSet().getResources().add(resource);
				resource.getContents().add(configuration);
				// Links the configuration to PLC1's config container, tying it to the device named
				// "PLC1".
				configuration.setParentLink(device.getDeviceConfigContainer());
			}
		});

		// Both commands work on the same configuration, and the UDP one runs first, so connection
		// 0 is the UDP connection.
		new CreateUDPConnectionCommand(configuration).execute(null, null);
		new CreateTCPConnectionCommand(configuration).execute(null, null);

		assertEquals(2, configuration.getConnections().size());
		// Each connection, UDP and TCP alike, must have a transmission and a reception data access
		// of length 1.
		for (Object connection : configuration.getConnections()) {
			RawConnection raw = (RawConnection) connection;
			assertEquals(1, raw.getTransmissionDataAccess().getLength());
			assertEquals(1, raw.getReceptionDataAccess().getLength());
		}
		// The UDP command ran on a configuration with no connections, and its connection is named
		// with the suffix 0.
		assertEquals("UDPConnection0", ((RawConnection) configuration.getConnections().get(0)).getConnectionName());
	}
}
