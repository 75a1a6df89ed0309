/*
 * Runs the create-diagnostic command in plain JUnit by building just enough of the platform by
 * hand. It starts the EMF transaction, workspace and validation plugins with fake bundle contexts
 * and creates an editing domain whose project files live in memory. It also installs proxy project
 * managers and a stub IEC 1131 data service that hands back program P1. A diagnostic aspect with
 * priority 5 (empty name) and scope 16 (USER_EDITED_Conveyor) is put into the project inside a
 * transaction. The command is then run with those same numbers, and the test checks that neither
 * name changed. Global stubs are removed in a finally block, so later tests do not see them.
 */
package com.dravera.pas.diag.passerver.pasapicommand;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.transactions.ITedProvider;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.meta.provider.IProjectManagmentProvider;
import com.dravera.pas.platform.model.meta.provider.ProjectManagmentProviderGetter;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.resource.impl.URIHandlerImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.eclipse.emf.validation.internal.EMFModelValidationPlugin;
import org.eclipse.emf.workspace.WorkspaceEditingDomainFactory;
import org.eclipse.emf.workspace.internal.EMFWorkspacePlugin;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * A diagnostic made through the API takes the scope and priority of the numbers given and leaves
 * their names as they are: user scope 1, named Conveyor on the Diagnostic editor's Scope page, and
 * priority 5, which has no name (it handed the names it had read to the renamer, which stores a
 * name with the prefix USER_EDITED_: USER_EDITED_USER_EDITED_Conveyor and USER_EDITED_).
 */
public class PAS_createDiagnosticTest {

	/**
	 * Builds a JDK dynamic proxy for a single interface, so every call goes to the handler. A
	 * handler that answers only some methods returns null for the rest.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return (T) Proxy.newProxyInstance(PAS_createDiagnosticTest.class.getClassLoader(), new Class<?>[] { type }, handler);
	}

	/**
	 * Only getBundle on the context and getSymbolicName on its bundle answer. Every other call
	 * returns null.
	 */
	private static BundleContext context(String symbolicName) {
		Bundle bundle = proxy(Bundle.class, (p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null); //$NON-NLS-1$
		return proxy(BundleContext.class, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null); //$NON-NLS-1$
	}

	/**
	 * Creates a priority or scope list item with the given number and name.
	 */
	private static PSRListItem psr(int number, String name) {
		PSRListItem item = DiagnosticFactory.eINSTANCE.createPSRListItem();
		item.setNumber(number);
		item.setName(name);
		return item;
	}

	@Test
	public void theScopeAndPriorityKeepTheirNames() throws Exception {
		// Each global setup step is guarded by a null check, so a registry or plugin that already
		// exists in this JVM is not replaced or started twice.
		if (RegistryFactory.getRegistry() == null) {
			RegistryFactory.setDefaultRegistryProvider(() -> RegistryFactory.createRegistry(null, new Object(), new Object()));
		}
		if (EMFTransactionPlugin.getPlugin() == null) {
			new EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction")); //$NON-NLS-1$
		}
		if (EMFWorkspacePlugin.getPlugin() == null) {
			new EMFWorkspacePlugin.Implementation().start(context("org.eclipse.emf.workspace")); //$NON-NLS-1$
		}
		if (EMFModelValidationPlugin.getPlugin() == null) {
			new EMFModelValidationPlugin.Implementation().start(context("org.eclipse.emf.validation")); //$NON-NLS-1$
		}
		// The "*" key maps every file extension to XMI, so the project resource under
		// memory:/src/Demo.project can be created.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl()); //$NON-NLS-1$
		File folder = Files.createTempDirectory("diagnostics").toFile(); //$NON-NLS-1$
		// Created on disk because getFolder resolves a folder name to a path inside this temporary
		// directory.
		new File(folder, "src/NonCRC").mkdirs(); //$NON-NLS-1$
		Project model = FrameworkFactory.eINSTANCE.createProject();
		TransactionalEditingDomain ted = WorkspaceEditingDomainFactory.INSTANCE.createEditingDomain(new ResourceSetImpl());
		// the project's files are kept in memory
		ted.getResourceSet().getURIConverter().getURIHandlers().add(0, new URIHandlerImpl() {
			@Override
			public boolean canHandle(URI uri) {
				return "memory".equals(uri.scheme()); //$NON-NLS-1$
			}

			@Override
			public OutputStream createOutputStream(URI uri, Map<?, ?> options) {
				return new ByteArrayOutputStream();
			}
		});
		// Reflection replaces the static provider, so every model lookup through the getter
		// returns this test's project.
		Field provider = ProjectManagmentProviderGetter.class.getDeclaredField("_provider"); //$NON-NLS-1$
		provider.setAccessible(true);
		provider.set(null, proxy(IProjectManagmentProvider.class, (p, m, a) -> model));
		Map<Object, Object> mapped = new HashMap<Object, Object>();
		// Only the listed methods answer. mapObject stores its argument under the argument's
		// class, and getMappedObject looks the key up as given, so callers must ask with that
		// class.
		IPasProject project = proxy(IPasProject.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getTransactionalEditingDomain": return ted; //$NON-NLS-1$
			case "getResourceSet": return ted.getResourceSet(); //$NON-NLS-1$
			case "getModel": return model; //$NON-NLS-1$
			// Turns a source name into memory:/src/name, which the in-memory handler above then
			// serves.
			case "getSrcURI": return URI.createURI("memory:/src/" + a[0]); //$NON-NLS-1$ //$NON-NLS-2$
			// Returns a folder whose getLocation is the temporary directory joined with the
			// requested name. The name comes from the outer call's argument.
			case "getFolder": return proxy(IFolder.class, (f, fm, fa) -> "getLocation".equals(fm.getName()) ? new Path(new File(folder, (String) a[0]).getPath()) : null); //$NON-NLS-1$
			case "mapObject": return mapped.put(a[0].getClass(), a[0]); //$NON-NLS-1$
			case "getMappedObject": return mapped.get(a[0]); //$NON-NLS-1$
			}
			// Methods that return a boolean must get a boxed false, because a proxy returning null
			// for a primitive return type throws NullPointerException. Every other unanswered call
			// gets null.
			return m.getReturnType() == boolean.class ? (Object) false : null;
		});
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getPasProject": case "getActivePasProject": return project; //$NON-NLS-1$ //$NON-NLS-2$
			case "getActiveProject": return model; //$NON-NLS-1$
			case "getWorkspaceEditingDomain": return ted; //$NON-NLS-1$
			}
			return m.getReturnType() == boolean.class ? (Object) false : null;
		}));
		// The domain is registered under an ID. The TED provider returns that ID for getDomainID
		// and the domain itself for any other call.
		TransactionalEditingDomain.Registry.INSTANCE.add("test.creatediagnostic.domain", ted); //$NON-NLS-1$
		PlatformTransactionUtils.setTedProvider(proxy(ITedProvider.class, (p, m, a) -> "getDomainID".equals(m.getName()) ? "test.creatediagnostic.domain" : ted)); //$NON-NLS-1$ //$NON-NLS-2$
		// P1 without its link: the diagnostic then has no POU address, so no problem marker (kept in the workspace) is
		// made for its condition without a variable
		Program p1 = new ProgramImpl() {
			@Override
			public Link getLink() {
				return null;
			}
		};
		p1.setName("P1"); //$NON-NLS-1$
		p1.setInterfaceName("P1"); //$NON-NLS-1$
		p1.setAspectID(4);
		// Reflection into the service plugin's controller reaches its service map, where a stub
		// data service is placed. For getPOUFromProjectUsingName the stub returns P1, and for
		// anything else null.
		Field serviceController = PASServicePlugin.class.getDeclaredField("_serviceController"); //$NON-NLS-1$
		serviceController.setAccessible(true);
		Object controller = serviceController.get(null);
		Field serviceMap = controller.getClass().getDeclaredField("_serviceMap"); //$NON-NLS-1$
		serviceMap.setAccessible(true);
		@SuppressWarnings("unchecked")
		Map<String, Object> services = (Map<String, Object>) serviceMap.get(controller);
		services.put(IIEC1131DataService.class.getName(), proxy(IIEC1131DataService.class,
				(p, m, a) -> "getPOUFromProjectUsingName".equals(m.getName()) ? p1 : null)); //$NON-NLS-1$

		DiagnosticAspect aspect = DiagnosticFactory.eINSTANCE.createDiagnosticAspect();
		// The priority has an empty name and the scope already carries the prefix. The final
		// assertions check that the command leaves both names as they are.
		PSRListItem priority = psr(5, ""); //$NON-NLS-1$
		PSRListItem scope = psr(16, "USER_EDITED_Conveyor"); //$NON-NLS-1$
		aspect.getPriorities().add(priority);
		aspect.getScopes().add(scope);
		// The model and aspect are added inside an EMF operation because a transactional editing
		// domain refuses changes made outside a transaction.
		new PASAbstractEMFOperation(ted, "New Project") { //$NON-NLS-1$
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) {
				ted.getResourceSet().createResource(URI.createURI("memory:/src/Demo.project")).getContents().add(model); //$NON-NLS-1$
				model.getChildren().add(aspect);
				return Status.OK_STATUS;
			}
		}.execute(null, null);

		// DiagPriority 5 and DiagScopeNumber 16 match the items placed in the aspect, so the
		// command works on those existing entries. The used-variable list is empty.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("DiagPOUName", "P1"); //$NON-NLS-1$ //$NON-NLS-2$
		parameters.put("DiagUsedVariables", new ArrayList<String>()); //$NON-NLS-1$
		parameters.put("DiagName", "NHigh"); //$NON-NLS-1$ //$NON-NLS-2$
		parameters.put("DiagPriority", 5); //$NON-NLS-1$
		parameters.put("DiagScopeNumber", 16); //$NON-NLS-1$
		parameters.put("DiagConditionType", 1); //$NON-NLS-1$
		parameters.put("DiagConditionRangeLowOperator", ">"); //$NON-NLS-1$ //$NON-NLS-2$
		parameters.put("DiagConditionRangeLow", "0"); //$NON-NLS-1$ //$NON-NLS-2$
		parameters.put("DiagConditionHighOperator", "<"); //$NON-NLS-1$ //$NON-NLS-2$
		parameters.put("DiagConditionRangeHigh", "10"); //$NON-NLS-1$ //$NON-NLS-2$
		parameters.put("DiagSupressionTime", 0); //$NON-NLS-1$
		PAS_createDiagnostic command = new PAS_createDiagnostic();
		command.initialise(parameters, null);
		// The finally block removes the stub service and the project manager even when the
		// assertion fails, and the name checks run only after that cleanup.
		try {
			assertEquals("Created process diagnostic", command.startCommand().get("MethodMessage")); //$NON-NLS-1$ //$NON-NLS-2$
		} finally {
			services.remove(IIEC1131DataService.class.getName());
			PlatformLogicPlugin.setProjectManager(null);
		}
		assertEquals("USER_EDITED_Conveyor", scope.getName()); //$NON-NLS-1$
		assertEquals("", priority.getName()); //$NON-NLS-1$
	}
}
