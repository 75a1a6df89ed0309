/*
 * Sets up an EMF transaction environment without a running platform: it starts the transaction and
 * workspace plug-ins with proxy bundle contexts, makes a workspace editing domain whose validators
 * pass every transaction, and installs a proxy project manager whose project hands out that
 * domain. A configuration placed in a resource of the domain is given a server connection by the
 * command. The test then checks the connection's display name and that the interface model sync
 * for aspect 9 would add it.
 */
package com.dravera.pas.modbus.logic.command.modbus;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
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
import org.junit.After;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The server connection of the API's createModbusServerConnection joins the interface model as the
 * client connections do: the Modbus sync (aspect 9) takes it, so the Modbus node of the Project view
 * and the mapping panes lists it beside the clients.
 */
@SuppressWarnings("restriction")
public class CreateModbusServerConnectionCommandTest {

	/**
	 * Every call on the proxy goes to the handler, so each stub answers only the methods it tests
	 * for and returns null otherwise.
	 */
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler));
	}

	private static BundleContext context(String symbolicName) {
		// The bundle answers only getSymbolicName, and the context only getBundle.
		Bundle bundle = proxy(Bundle.class, (p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null);
		return proxy(BundleContext.class, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null);
	}

	@After
	public void resetProjectManager() {
		// The project manager is static, so the proxy installed by the test is cleared to keep it
		// out of other tests.
		PlatformLogicPlugin.setProjectManager(null);
	}

	@Test
	public void serverConnectionIsSyncedToTheInterfaceModel() throws Exception {
		// Each plug-in is started only when no instance exists yet, so an earlier start in the
		// same run is not repeated.
		if (EMFTransactionPlugin.getPlugin() == null) {
			new EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction"));
		}
		if (EMFWorkspacePlugin.getPlugin() == null) {
			new EMFWorkspacePlugin.Implementation().start(context("org.eclipse.emf.workspace"));
		}
		// the configuration lies in a resource of its project's editing domain
		TransactionalEditingDomainImpl domain = (TransactionalEditingDomainImpl) WorkspaceEditingDomainFactory.INSTANCE.createEditingDomain();
		// no live constraints outside the platform: a transaction's changes pass
		domain.setValidatorFactory(new TransactionValidator.Factory() {
			@Override
			public TransactionValidator createReadOnlyValidator() {
				// Read-only transactions get the no-op validator.
				return TransactionValidator.NULL;
			}

			@Override
			public TransactionValidator createReadWriteValidator() {
				// Read-write transactions are reported OK, so no commit fails validation.
				return new ReadWriteValidatorImpl() {
					@Override
					public IStatus validate(Transaction transaction) {
						return Status.OK_STATUS;
					}
				};
			}
		});
		// The project answers only getTransactionalEditingDomain, returning the domain built
		// above.
		IPasProject project = proxy(IPasProject.class, (p, m, a) -> "getTransactionalEditingDomain".equals(m.getName()) ? domain : null);
		// Methods returning a primitive boolean get false, because a handler returning null there
		// throws a NullPointerException on unboxing.
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, (p, m, a) -> "getPasProject".equals(m.getName()) ? project
				: m.getReturnType() == boolean.class ? (Object) false : null));
		ModbusConfiguration configuration = ModbusFactory.eINSTANCE.createModbusConfiguration();
		// The resource is added inside a recording command because the domain allows changes only
		// within a write transaction.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				Resource resource = new ResourceImpl(URI.createURI("PLC1.modbusconfig"));
				domain.getResourceSet().getResources().add(resource);
				resource.getContents().add(configuration);
			}
		});

		// The command runs with a null monitor and null info.
		new CreateModbusServerConnectionCommand(configuration).execute(null, null);

		Connection server = configuration.getConnections().get(0);
		// The first server connection added to an empty configuration is expected to be named
		// ModbusServer0.
		assertEquals("ModbusServer0", server.getDisplayName());
		// the save's sync of the configuration's connections (ModbusUtils.addRegistersToInterfaceModel)
		List<IMInterface> synced = IAMServicesControllerHelper.getInterfacesToBeAdded(
				Collections.<IMInterface> singletonList(server), Collections.<IMInterface> emptyList(), 9, configuration.getId(), null);
		// Given the server as the only new interface and no existing ones, the aspect 9 sync on
		// this configuration's id must return exactly the server.
		assertEquals(Collections.singletonList(server), synced);
	}
}
