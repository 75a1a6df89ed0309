/*
 * Builds an in-memory project where the library program P1, with BOOL variable b, is connected to
 * the diagnostic BStop, and b is connected to BStop's variable. The tests then check how removing
 * that connection, deleting the diagnostic, removing its variables, a pre-save check and the cross
 * reference filter treat those connections. setUp wires proxies for the project, the project
 * manager, the TED provider and the IEC 61131 data service into static platform fields, and
 * creates the model inside one write operation. The project manager also records every resource it
 * is asked to save. Two tests load their subject from plugin.xml files through a private extension
 * registry.
 */
package com.dravera.pas.diag.ui.aspect.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dravera.pas.diag.ui.aspect.util.ConnectionModelListener;
import com.dravera.pas.diag.ui.aspect.util.DeleteTreeItems;
import com.dravera.pas.diag.ui.aspect.util.DiagInstanceSynchronizer;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.DiagnosticVariable;
import com.dravera.pas.iec1131.model.POUMarkerType;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.transactions.ITedProvider;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.gui.IExtensionIDs;
import com.dravera.pas.platform.gui.references.extension.IReferenceConnectionFilter;
import com.dravera.pas.platform.gui.validation.IPreSaveHelperValidation;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.meta.provider.IProjectManagmentProvider;
import com.dravera.pas.platform.model.meta.provider.ProjectManagmentProviderGetter;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.resource.impl.URIHandlerImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.eclipse.emf.validation.internal.EMFModelValidationPlugin;
import org.eclipse.emf.workspace.WorkspaceEditingDomainFactory;
import org.eclipse.emf.workspace.internal.EMFWorkspacePlugin;
import org.eclipse.swt.widgets.Display;
import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The diagnostic connections of a program: library POU P1 holds the diagnostic BStop, whose condition is
 * on P1's variable b. 127's pre-save helper point (078's save and delete checks ask it for the connections
 * that go with removed variables) and its reference connection filter point (158's Cross Reference List)
 * hold this part's contributions, as its plugin.xml gives them.
 */
public class DiagnosticConnectionsTest {

	/**
	 * Creates a JDK dynamic proxy whose every call goes to the handler. Handlers return false for
	 * boolean methods because a null answer for a primitive return type throws
	 * NullPointerException.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return (T) Proxy.newProxyInstance(DiagnosticConnectionsTest.class.getClassLoader(), new Class<?>[] { type }, handler);
	}

	/**
	 * Builds the bundle context passed to the EMF plugins' start calls. Its getBundle returns a
	 * bundle that answers only getSymbolicName; every other call returns null.
	 */
	private static BundleContext context(String symbolicName) {
		Bundle bundle = proxy(Bundle.class, (p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null);
		return proxy(BundleContext.class, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null);
	}

	/**
	 * Builds a private extension registry from the platform GUI plugin's plugin.xml and this
	 * part's plugin.xml. Both paths are relative to the working directory, so the tests must run
	 * from this part's folder. The token is the registry's master token and is passed to
	 * addContribution, and persist false keeps the contributions in memory. The method returns a
	 * new instance of the class named by the attribute of point's last configuration element, or
	 * null if the point has none.
	 */
	private static <T> T contribution(String point, String attribute, Class<T> type) throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		for (String[] plugin : new String[][] { { "com.dravera.pas.platform.gui", "../127_gui/plugin.xml" }, //$NON-NLS-1$ //$NON-NLS-2$
				{ "com.dravera.pas.diag.ui.aspect", "plugin.xml" } }) { //$NON-NLS-1$ //$NON-NLS-2$
			try (InputStream in = new FileInputStream(plugin[1])) {
				registry.addContribution(in, ContributorFactorySimple.createContributor(plugin[0]), false, plugin[1], null, token);
			}
		}
		T found = null;
		// If several elements contribute to the point, each is instantiated and the last one wins.
		for (IConfigurationElement element : registry.getConfigurationElementsFor(point)) {
			found = type.cast(element.createExecutableExtension(attribute));
		}
		return found;
	}

	private Map<String, Object> services;
	/**
	 * Resources passed to the project manager's saveResourceOf, in call order; a test clears the
	 * list before acting.
	 */
	private final List<Resource> saved = new ArrayList<Resource>();
	private IPasProject project;
	private IAMServicesController controller;
	/**
	 * P1, its variable b, the diagnostic BStop and BStop's variable bStopB are built and connected
	 * in setUp.
	 */
	private Program p1;
	private POUMarkerType b;
	private DiagnosticItem bStop;
	private DiagnosticVariable bStopB;

	@Before
	public void setUp() throws Exception {
		// A default registry is installed only if none exists, and each EMF plugin is started only
		// while its getPlugin is null, so repeated setUp runs in one JVM do not start them twice.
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
		// Maps every file extension to XMI, so the .pouxmi and .diag resources get XMI resources.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl()); //$NON-NLS-1$
		// The real folder backs only getFolder's locations; src/NonCRC is created so that folder
		// exists.
		File folder = Files.createTempDirectory("diagnostics").toFile(); //$NON-NLS-1$
		new File(folder, "src/NonCRC").mkdirs(); //$NON-NLS-1$
		Project model = FrameworkFactory.eINSTANCE.createProject();
		TransactionalEditingDomain ted = WorkspaceEditingDomainFactory.INSTANCE.createEditingDomain(new ResourceSetImpl());
		// the project's files are kept in memory
		ted.getResourceSet().getURIConverter().getURIHandlers().add(0, new URIHandlerImpl() {
			// The handler is inserted at index 0 so it is asked before the default handlers, and
			// it claims only memory: URIs.
			@Override
			public boolean canHandle(URI uri) {
				return "memory".equals(uri.scheme()); //$NON-NLS-1$
			}

			// Saves write into a fresh buffer that is dropped, so nothing of a memory: resource is
			// kept.
			@Override
			public OutputStream createOutputStream(URI uri, Map<?, ?> options) {
				return new ByteArrayOutputStream();
			}
		});
		// mapObject stores each object under its runtime class, so one object per class is kept
		// and getMappedObject needs the class as its argument.
		Map<Object, Object> mapped = new HashMap<Object, Object>();
		Field provider = ProjectManagmentProviderGetter.class.getDeclaredField("_provider"); //$NON-NLS-1$
		provider.setAccessible(true);
		provider.set(null, proxy(IProjectManagmentProvider.class, (p, m, a) -> model));
		// getSrcURI("p1.pouxmi") gives memory:/src/p1.pouxmi, matching the resource created for
		// P1. getFolder uses its own argument for the location, since fa is ignored. Unhandled
		// methods return false for boolean and null otherwise.
		project = proxy(IPasProject.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getTransactionalEditingDomain": return ted;
			case "getResourceSet": return ted.getResourceSet();
			case "getModel": return model;
			case "getSrcURI": return URI.createURI("memory:/src/" + a[0]); //$NON-NLS-1$
			case "getFolder": return proxy(IFolder.class, (f, fm, fa) -> "getLocation".equals(fm.getName()) ? new Path(new File(folder, (String) a[0]).getPath()) : null); //$NON-NLS-1$
			case "mapObject": return mapped.put(a[0].getClass(), a[0]);
			case "getMappedObject": return mapped.get(a[0]);
			}
			return m.getReturnType() == boolean.class ? (Object) false : null;
		});
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getPasProject": case "getActivePasProject": return project;
			case "getActiveProject": return model;
			case "getWorkspaceEditingDomain": return ted;
			// saveResourceOf records the resource holding its EObject argument, so a test can
			// check which files a change saved.
			case "saveResourceOf": saved.add(((EObject) a[0]).eResource()); return null;
			}
			return m.getReturnType() == boolean.class ? (Object) false : null;
		}));
		// Registers ted under the ID the TED provider reports from getDomainID; every other
		// provider method returns ted.
		TransactionalEditingDomain.Registry.INSTANCE.add("test.diagnostics.domain", ted); //$NON-NLS-1$
		PlatformTransactionUtils.setTedProvider(proxy(ITedProvider.class, (p, m, a) -> "getDomainID".equals(m.getName()) ? "test.diagnostics.domain" : ted)); //$NON-NLS-1$ //$NON-NLS-2$
		// the IEC 61131 data service knows the IEC 61131 interfaces (aspect 4)
		Field serviceController = PASServicePlugin.class.getDeclaredField("_serviceController"); //$NON-NLS-1$
		serviceController.setAccessible(true);
		Object serviceControllerValue = serviceController.get(null);
		Field serviceMap = serviceControllerValue.getClass().getDeclaredField("_serviceMap"); //$NON-NLS-1$
		serviceMap.setAccessible(true);
		@SuppressWarnings("unchecked")
		Map<String, Object> map = (Map<String, Object>) serviceMap.get(serviceControllerValue);
		services = map;
		// is1131 is true exactly for aspect ID 4, so P1 and b count as IEC 61131 and the
		// diagnostic objects, with aspect ID 1, do not.
		services.put(IIEC1131DataService.class.getName(), proxy(IIEC1131DataService.class,
				(p, m, a) -> "is1131".equals(m.getName()) ? (Object) (((IMInterface) a[0]).getAspectID() == 4) : null)); //$NON-NLS-1$

		p1 = ProgFactory.eINSTANCE.createProgram();
		p1.setName("P1"); //$NON-NLS-1$
		p1.setInterfaceName("P1"); //$NON-NLS-1$
		p1.setAspectID(4);
		// P1 is marked as a library POU, the case the cross reference test is about.
		p1.setInLibrary(true);
		b = ProgFactory.eINSTANCE.createPOUMarkerType();
		b.setInterfaceName("P1.b"); //$NON-NLS-1$
		b.setAspectID(4);
		b.setDatatype(DatatypesFactory.eINSTANCE.createIfaceDataTypeBool());
		DiagnosticAspect aspect = DiagnosticFactory.eINSTANCE.createDiagnosticAspect();
		bStop = DiagnosticFactory.eINSTANCE.createDiagnosticItem();
		bStop.setInterfaceName("BStop"); //$NON-NLS-1$
		bStop.setAspectID(1);
		DiagnosticInfoDeciderConfig instance = DiagnosticFactory.eINSTANCE.createDiagnosticInfoDeciderConfig();
		instance.setDiagnosticInformation(DiagnosticFactory.eINSTANCE.createDiagnosticInformation());
		instance.getDiagnosticInformation().setRemedyList(DiagnosticFactory.eINSTANCE.createRemedyList());
		bStop.getDiagnosticInfoDeciderConfigs().add(instance);
		// BStop's variable b carries aspect ID 1 like BStop, so both are synced together under the
		// diagnostics' aspect.
		bStopB = DiagnosticFactory.eINSTANCE.createDiagnosticVariable();
		bStopB.setInterfaceName("b"); //$NON-NLS-1$
		bStopB.setAspectID(1);
		bStopB.setDatatype(DatatypesFactory.eINSTANCE.createIfaceDataTypeBool());
		controller = IAMServicesControllerImpl.getInstance(project);
		// All model changes and both connections are made inside one write operation on ted,
		// because the transactional editing domain accepts changes to its resources only within a
		// write transaction.
		new PASAbstractEMFOperation(ted, "Add Existing Diagnostic") { //$NON-NLS-1$
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) {
				ted.getResourceSet().createResource(URI.createURI("memory:/src/p1.pouxmi")).getContents().add(p1); //$NON-NLS-1$
				model.getChildren().add(aspect);
				ted.getResourceSet().createResource(URI.createURI("memory:/src/d.diag")).getContents().add(aspect); //$NON-NLS-1$
				p1.getMarkers().add(b);
				aspect.getDiagnosticItems().add(bStop);
				bStop.getVariables().add(bStopB);
				// P1 and b are synced under aspect 4 with P1's ID, and BStop and its variable
				// under 1 with the aspect's ID, before any connection is added between them.
				controller.sync(new ArrayList<IMInterface>(Arrays.asList(p1, b)), 4, p1.getId());
				controller.sync(new ArrayList<IMInterface>(Arrays.asList(bStop, bStopB)), 1, aspect.getId());
				// doExecute declares no checked exceptions, so a failing addConnectionWithExecute
				// is wrapped in an unchecked IllegalStateException and makes setUp fail.
				try {
					// Two connections are made, P1 to BStop and b to BStopB; the tests look both
					// up again by their ends.
					controller.addConnectionWithExecute(p1, bStop, ConnectionFactory.eINSTANCE.createConnectionConfiguration());
					controller.addConnectionWithExecute(b, bStopB, ConnectionFactory.eINSTANCE.createConnectionConfiguration());
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
				return Status.OK_STATUS;
			}
		}.execute(null, null);
	}

	/**
	 * The removed connection takes the diagnostic's variable with it, in the aspect's file too (it was changed in
	 * memory only, so the file kept the variable with a reference to the removed interface).
	 */
	@Test
	public void theDiagnosticsFileLosesTheVariableOfARemovedConnection() {
		// the listener refreshes the diagnostic editor's tree on the display's thread
		try {
			// Display.getDefault throws when no display can be opened. assumeNoException then
			// throws, so JUnit skips the test instead of failing it.
			Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay); //$NON-NLS-1$
			return;
		}
		// This is the b-to-BStopB connection from setUp. saved is cleared so only saves made by
		// the listener are counted.
		IACConnection toB = controller.getConnection(b, bStopB);
		saved.clear();

		// connectionRemoved receives a mutable list holding just that connection. The assertions
		// expect BStop to have lost its variable and exactly BStop's resource to have been saved,
		// once.
		new ConnectionModelListener(project).connectionRemoved(new ArrayList<IACConnection>(Collections.singletonList(toB)));

		assertEquals(Collections.emptyList(), bStop.getVariables());
		assertEquals(Collections.singletonList(bStop.eResource()), saved);
	}

	/**
	 * A deleted diagnostic takes its interface, its variable's and their connections out of the interface model
	 * (they stayed, and the model's next save found them referring to a diagnostic in no resource).
	 */
	@Test
	public void aDeletedDiagnosticLeavesNothingInTheInterfaceModel() {
		// another diagnostic keeps the diagnostics' interface model file
		DiagnosticItem other = DiagnosticFactory.eINSTANCE.createDiagnosticItem();
		other.setInterfaceName("XStop"); //$NON-NLS-1$
		other.setAspectID(1);
		// XStop is synced with BStop and its variable under aspect 1 and the aspect's ID, but it
		// is not added to the aspect model itself.
		controller.sync(new ArrayList<IMInterface>(Arrays.asList(bStop, bStopB, other)), 1, bStop.getParent().getId());

		// Constructing DeleteTreeItems is the call under test; no further method is invoked on it.
		new DeleteTreeItems(bStop);

		// Afterwards neither BStop nor its variable may be in the interface model, and no
		// connection may remain on P1 or b.
		assertFalse(controller.interfaceExistsInInterfaceModel(bStop));
		assertFalse(controller.interfaceExistsInInterfaceModel(bStopB));
		assertEquals(Collections.emptyList(), controller.getConnections(p1));
		assertEquals(Collections.emptyList(), controller.getConnections(b));
	}

	/** Remove Diagnostic Connections on a diagnostic with two variables takes both (the second one stayed). */
	@Test
	public void removingTheConnectionsTakesEveryVariable() throws Exception {
		DiagnosticVariable c = DiagnosticFactory.eINSTANCE.createDiagnosticVariable();
		c.setInterfaceName("c"); //$NON-NLS-1$
		c.setAspectID(1);
		// c is added in its own write operation, so BStop has two variables, b and c. c is not
		// among the interfaces synced below.
		new PASAbstractEMFOperation(project.getTransactionalEditingDomain(), "Add Variable") { //$NON-NLS-1$
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) {
				bStop.getVariables().add(c);
				return Status.OK_STATUS;
			}
		}.execute(null, null);
		// another diagnostic keeps the diagnostics' interface model file
		DiagnosticItem other = DiagnosticFactory.eINSTANCE.createDiagnosticItem();
		other.setInterfaceName("XStop"); //$NON-NLS-1$
		other.setAspectID(1);
		controller.sync(new ArrayList<IMInterface>(Arrays.asList(bStop, bStopB, other)), 1, bStop.getParent().getId());

		// The call passes true as its second argument; the assertion expects both b and c to be
		// gone from BStop.
		DiagInstanceSynchronizer.getSoleInstance().deleteDiagnosticVariables(bStop, true);

		assertEquals(Collections.emptyList(), bStop.getVariables());
	}

	@After
	public void tearDown() {
		// Removes the data service from the shared service map and clears the project manager.
		services.remove(IIEC1131DataService.class.getName());
		PlatformLogicPlugin.setProjectManager(null);
	}

	/** A save of P1 without b names and removes b's connection to the diagnostic's variable. */
	@Test
	public void aRemovedVariablesDiagnosticConnectionGoesWithIt() throws Exception {
		// Loads the pre-save helper contributed to the GUI plugin's point, instantiated from the
		// class attribute in this part's plugin.xml.
		IPreSaveHelperValidation helper = contribution(IExtensionIDs.PRE_SAVE_HELPER_VALIDATION,
				IExtensionIDs.PRE_SAVE_HELPER_VALIDATION_CLASS, IPreSaveHelperValidation.class);

		// Only b is reported as removed, so the expected list holds just b's connection to BStopB
		// and not P1's connection to BStop.
		List<IACConnection> connections = helper.gatherConnectionsForRemovedInterfaces(Collections.<IMInterface> singletonList(b));

		assertEquals(Collections.singletonList(controller.getConnection(b, bStopB)), connections);
	}

	/**
	 * The report leaves out the diagnostic connection of a library POU with one instance: it is of the type
	 * "Diagnostics" (136's messages named it "Diagnostic", which the filter did not take for one).
	 */
	@Test
	public void theCrossReferenceLeavesOutALibraryPousDiagnostic() throws Exception {
		// The point ID is written out in full; its class attribute names the filter to
		// instantiate.
		IReferenceConnectionFilter filter = contribution("com.dravera.pas.platform.gui.references.referenceConnectionFilter", //$NON-NLS-1$
				"class", IReferenceConnectionFilter.class); //$NON-NLS-1$

		// P1 is a library POU connected to BStop, and filterConnection must answer false for that
		// connection.
		assertFalse(filter.filterConnection(controller.getConnection(p1, bStop)));
	}
}
