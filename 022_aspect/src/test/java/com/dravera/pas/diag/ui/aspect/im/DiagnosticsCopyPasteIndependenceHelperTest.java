/*
 * Builds an in-memory project with programs P1 and P2, each with a BOOL variable b, and a
 * diagnostics aspect holding BStop, whose set condition points at P1's b. The test then copies
 * BStop onto P2 and checks that the copy's condition, variable and connection all refer to P2's b.
 * setUp reaches into several static platform singletons through reflection and fills them with
 * dynamic proxies that answer only the calls this scenario needs. It then creates the model
 * objects and syncs them into the interface model inside one write operation. tearDown reverses
 * the notifier flag, the marker file, the inserted link resolver, the two services and the project
 * manager.
 */
package com.dravera.pas.diag.ui.aspect.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dravera.pas.diag.ui.aspect.util.DiagProblemMarkerUtils;
import com.dravera.pas.diag.ui.aspect.util.RecordedMessages;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131LinkResolver;
import com.dravera.pas.iec1131.model.POUMarkerType;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.transactions.ITedProvider;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.logicaladdress.GetLinkForIMInterfaceService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IGetLinkForIMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.meta.provider.IProjectManagmentProvider;
import com.dravera.pas.platform.model.meta.provider.ProjectManagmentProviderGetter;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;
import com.dravera.pas.services.core.logic.interfaces.IVariableSelector;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IMarker;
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
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Program P1 holds the diagnostic BStop on its variable b; P1 is pasted as P2, whose b is found
 * for the diagnostic's copy.
 */
public class DiagnosticsCopyPasteIndependenceHelperTest {

	/**
	 * Creates a JDK dynamic proxy for one interface. Every call goes to the handler, including
	 * equals, hashCode and toString. A null answer for a method with a primitive return type
	 * throws NullPointerException, which is why several handlers below return false for boolean
	 * methods.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return (T) Proxy.newProxyInstance(DiagnosticsCopyPasteIndependenceHelperTest.class.getClassLoader(), new Class<?>[] { type }, handler);
	}

	/**
	 * Builds the bundle context passed to the EMF plugins' start calls below. Its getBundle
	 * returns a bundle that answers only getSymbolicName with the given name; every other call on
	 * either proxy returns null.
	 */
	private static BundleContext context(String symbolicName) {
		Bundle bundle = proxy(Bundle.class, (p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null);
		return proxy(BundleContext.class, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null);
	}

	/**
	 * The platform's service map, reached by reflection in setUp and kept so tearDown can remove
	 * the two services put into it.
	 */
	private Map<String, Object> services;
	/**
	 * Reflective handle on PasNotifier's extensionPointsRead; notifierWasRead keeps its value from
	 * before setUp so tearDown can put it back.
	 */
	private Field notifierRead;
	/**
	 * DiagProblemMarkerUtils' static _file, set in setUp and cleared to null in tearDown.
	 */
	private Field markerFile;
	/**
	 * The link provider list of GetLinkForIMInterfaceService. setUp inserts an IEC1131LinkResolver
	 * at index 0 and tearDown removes index 0, so nothing else may insert at the front in between.
	 */
	private List<IGetLinkForIMInterface> linkProviders;
	private Object notifierWasRead;
	private IAMServicesController controller;
	/**
	 * P2, its variable b, the diagnostic BStop and its aspect are built in setUp and read again by
	 * the test.
	 */
	private Program p2;
	private POUMarkerType p2b;
	private DiagnosticItem bStop;
	private DiagnosticAspect aspect;

	/**
	 * Aspect ID 4 is the one for which the is1131 proxy in setUp answers true, so programs made
	 * here count as IEC 61131 interfaces. The name serves as both name and interface name.
	 */
	private static Program program(String name) {
		Program program = ProgFactory.eINSTANCE.createProgram();
		program.setName(name);
		program.setInterfaceName(name);
		program.setAspectID(4);
		return program;
	}

	/**
	 * The interface name joins the program's name and the variable's, so variable(p2, "b") yields
	 * "P2.b". The variable is not added to the program here; setUp does that inside its write
	 * operation.
	 */
	private static POUMarkerType variable(Program program, String name) {
		POUMarkerType variable = ProgFactory.eINSTANCE.createPOUMarkerType();
		variable.setInterfaceName(program.getName() + "." + name); //$NON-NLS-1$
		variable.setAspectID(4);
		variable.setDatatype(DatatypesFactory.eINSTANCE.createIfaceDataTypeBool());
		return variable;
	}

	@Before
	public void setUp() throws Exception {
		// A default extension registry is installed only if none exists, and each EMF plugin below
		// is started only while its getPlugin is null, so repeated setUp runs in one JVM do not
		// start them twice.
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
		// Maps every file extension to XMI, so the .pouxmi and .diag resources created below get
		// XMI resources.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl()); //$NON-NLS-1$
		// The real folder only backs getFolder's locations; src/NonCRC is created so that
		// getFolder("src/NonCRC") resolves to an existing directory.
		File folder = Files.createTempDirectory("paste").toFile(); //$NON-NLS-1$
		new File(folder, "src/NonCRC").mkdirs(); //$NON-NLS-1$
		Project model = FrameworkFactory.eINSTANCE.createProject();
		model.setName("Plant"); //$NON-NLS-1$
		TransactionalEditingDomain ted = WorkspaceEditingDomainFactory.INSTANCE.createEditingDomain(new ResourceSetImpl());
		// the project's files are kept in memory
		ted.getResourceSet().getURIConverter().getURIHandlers().add(0, new URIHandlerImpl() {
			// The handler is inserted at index 0 so the URI converter asks it before its default
			// handlers, and it claims only memory: URIs.
			@Override
			public boolean canHandle(URI uri) {
				return "memory".equals(uri.scheme()); //$NON-NLS-1$
			}

			// Saves write into a fresh buffer that is then dropped, so saving a memory: resource
			// keeps nothing.
			@Override
			public OutputStream createOutputStream(URI uri, Map<?, ?> options) {
				return new ByteArrayOutputStream();
			}
		});
		// Backs mapObject and getMappedObject. Objects are keyed by their runtime class, so a
		// second object of the same class replaces the first, and getMappedObject finds an object
		// only when given its class.
		Map<Object, Object> mapped = new HashMap<Object, Object>();
		// The model provider's static field is set by reflection to a proxy that returns the
		// project model from every method.
		Field provider = ProjectManagmentProviderGetter.class.getDeclaredField("_provider"); //$NON-NLS-1$
		provider.setAccessible(true);
		provider.set(null, proxy(IProjectManagmentProvider.class, (p, m, a) -> model));
		// getSrcURI("p1.pouxmi") gives memory:/src/p1.pouxmi, the same URI the operation below
		// creates for P1. getFolder("src/NonCRC") gives a folder whose getLocation is
		// <temp>/src/NonCRC; it uses the outer argument a[0], since fa is ignored. Unhandled
		// methods return false for a boolean return type and null otherwise.
		IPasProject project = proxy(IPasProject.class, (p, m, a) -> {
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
		// The project manager hands out the same project whether it is asked for the PAS, active
		// or current project.
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getPasProject": case "getActivePasProject": case "getCurrentPasProject": return project;
			case "getActiveProject": return model;
			case "getWorkspaceEditingDomain": return ted;
			}
			return m.getReturnType() == boolean.class ? (Object) false : null;
		}));
		// Registers ted under the ID the TED provider below reports from getDomainID, so a lookup
		// by that ID finds the same domain. Every other provider method returns ted itself.
		TransactionalEditingDomain.Registry.INSTANCE.add("test.paste.domain", ted); //$NON-NLS-1$
		PlatformTransactionUtils.setTedProvider(proxy(ITedProvider.class, (p, m, a) -> "getDomainID".equals(m.getName()) ? "test.paste.domain" : ted)); //$NON-NLS-1$ //$NON-NLS-2$
		// the IEC 61131 data service knows the IEC 61131 interfaces (aspect 4)
		Field serviceController = PASServicePlugin.class.getDeclaredField("_serviceController"); //$NON-NLS-1$
		serviceController.setAccessible(true);
		// The service map belongs to the plugin's static service controller and is keyed by
		// interface class name, which is how tearDown removes the entries again.
		Object serviceControllerValue = serviceController.get(null);
		Field serviceMap = serviceControllerValue.getClass().getDeclaredField("_serviceMap"); //$NON-NLS-1$
		serviceMap.setAccessible(true);
		@SuppressWarnings("unchecked")
		Map<String, Object> map = (Map<String, Object>) serviceMap.get(serviceControllerValue);
		services = map;
		// is1131 is true exactly for interfaces with aspect ID 4. That means P1, P2 and their b
		// variables count as IEC 61131, while BStop, with aspect ID 1, does not; other methods
		// return null.
		services.put(IIEC1131DataService.class.getName(), proxy(IIEC1131DataService.class,
				(p, m, a) -> "is1131".equals(m.getName()) ? (Object) (((IMInterface) a[0]).getAspectID() == 4) : null)); //$NON-NLS-1$
		// no variable is mapped to a terminal
		services.put(IVariableSelector.class.getName(), proxy(IVariableSelector.class, (p, m, a) -> null));

		// the project's event listeners are not part of this; the registry here declares no point for them
		notifierRead = PasNotifier.class.getDeclaredField("extensionPointsRead"); //$NON-NLS-1$
		notifierRead.setAccessible(true);
		// The old flag is read before it is set to true, so tearDown can restore it.
		notifierWasRead = notifierRead.get(PasNotifier.getInstance());
		notifierRead.set(PasNotifier.getInstance(), true);

		// the diagnostics file's problem markers are kept by a stand-in file
		markerFile = DiagProblemMarkerUtils.class.getDeclaredField("_file"); //$NON-NLS-1$
		markerFile.setAccessible(true);
		// exists answers true, findMarkers an empty array, and createMarker a marker proxy whose
		// every method returns null. Any other IFile call returns null.
		markerFile.set(null, proxy(IFile.class, (f, m, a) -> {
			switch (m.getName()) {
			case "exists": return true;
			case "findMarkers": return new IMarker[0];
			case "createMarker": return proxy(IMarker.class, (mk, mm, ma) -> null);
			}
			return null;
		}));

		// the IEC 61131 part gives its variables' links
		Field providers = GetLinkForIMInterfaceService.class.getDeclaredField("_getLinkForIMInterfaces"); //$NON-NLS-1$
		providers.setAccessible(true);
		@SuppressWarnings("unchecked")
		List<IGetLinkForIMInterface> list = (List<IGetLinkForIMInterface>) providers.get(GetLinkForIMInterfaceService.getInstance());
		linkProviders = list;
		// Index 0 puts the IEC 61131 resolver ahead of the providers already in the list.
		linkProviders.add(0, new IEC1131LinkResolver());

		// P1 and P2 are built the same way, so the copy can find P2.b where BStop used P1.b.
		Program p1 = program("P1"); //$NON-NLS-1$
		POUMarkerType p1b = variable(p1, "b"); //$NON-NLS-1$
		p2 = program("P2"); //$NON-NLS-1$
		p2b = variable(p2, "b"); //$NON-NLS-1$
		aspect = DiagnosticFactory.eINSTANCE.createDiagnosticAspect();
		bStop = DiagnosticFactory.eINSTANCE.createDiagnosticItem();
		bStop.setName("BStop"); //$NON-NLS-1$
		bStop.setInterfaceName("BStop"); //$NON-NLS-1$
		// Aspect ID 1 is the one the diagnostic is synced under at the end of the operation.
		bStop.setAspectID(1);
		bStop.setSetCondition(DiagnosticFactory.eINSTANCE.createCondition());
		// The set condition points at P1's b; the test expects the copy's condition to carry
		// 1131:-/p2/b instead.
		bStop.getSetCondition().setVariableLogicalAddress(new Link("1131:-/p1/b")); //$NON-NLS-1$
		DiagnosticInfoDeciderConfig instance = DiagnosticFactory.eINSTANCE.createDiagnosticInfoDeciderConfig();
		instance.setDiagnosticInformation(DiagnosticFactory.eINSTANCE.createDiagnosticInformation());
		bStop.getDiagnosticInfoDeciderConfigs().add(instance);
		// The controller is obtained for this project, and the test later asks the same controller
		// for the new connection.
		controller = IAMServicesControllerImpl.getInstance(project);
		// All model changes run inside one EMF operation on ted, because a transactional editing
		// domain accepts changes to its resources only within a write transaction. execute is
		// called with no monitor and no info.
		new PASAbstractEMFOperation(ted, "Add Programs") { //$NON-NLS-1$
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) {
				ted.getResourceSet().createResource(URI.createURI("memory:/src/p1.pouxmi")).getContents().add(p1); //$NON-NLS-1$
				ted.getResourceSet().createResource(URI.createURI("memory:/src/p2.pouxmi")).getContents().add(p2); //$NON-NLS-1$
				model.getChildren().add(aspect);
				ted.getResourceSet().createResource(URI.createURI("memory:/src/d.diag")).getContents().add(aspect); //$NON-NLS-1$
				p1.getMarkers().add(p1b);
				p2.getMarkers().add(p2b);
				aspect.getDiagnosticItems().add(bStop);
				// Each sync passes the interfaces of one container, their aspect ID and the
				// container's ID: P1 with its b and P2 with its b under 4, and BStop under 1 with
				// the aspect's ID. The syncs run after the objects are placed in their resources,
				// within the same transaction.
				controller.sync(new ArrayList<IMInterface>(Arrays.asList(p1, p1b)), 4, p1.getId());
				controller.sync(new ArrayList<IMInterface>(Arrays.asList(p2, p2b)), 4, p2.getId());
				controller.sync(new ArrayList<IMInterface>(Arrays.asList(bStop)), 1, aspect.getId());
				return Status.OK_STATUS;
			}
		}.execute(null, null);
	}

	@After
	public void tearDown() throws Exception {
		// Undoes setUp's changes to static state that other tests share: the notifier flag, the
		// marker file, the resolver at index 0, both services and the project manager.
		notifierRead.set(PasNotifier.getInstance(), notifierWasRead);
		markerFile.set(null, null);
		linkProviders.remove(0);
		services.remove(IIEC1131DataService.class.getName());
		services.remove(IVariableSelector.class.getName());
		PlatformLogicPlugin.setProjectManager(null);
	}

	/** The copy of BStop is on P2's b: its condition and its variable (it kept P1's b and got no variable). */
	@Test
	public void thePastedDiagnosticIsConnectedToThePastedVariable() {
		// The new diagnostic's ID is built from kind C, class 1 and number 2.
		DiagnosticID did = DiagnosticFactory.eINSTANCE.createDiagnosticID();
		did.setKindPart('C');
		did.setClassPart("1"); //$NON-NLS-1$
		did.setNumberPart("2"); //$NON-NLS-1$

		// An anonymous subclass with no overrides, so the helper's own createNewDiagnostic runs.
		// It copies BStop onto P2 with P2's b as the variable list, a fresh message recorder, and
		// null as the last argument.
		new DiagnosticsCopyPasteIndependenceHelper() {
		}.createNewDiagnostic(RecordedMessages.create(), bStop, did, p2,
				new ArrayList<IMAbstractVariable>(Arrays.asList(p2b)), null);

		// The copy is expected at index 1, right after BStop at index 0 in the aspect's list.
		DiagnosticItem copy = aspect.getDiagnosticItems().get(1);
		assertEquals(new Link("1131:-/p2/b"), copy.getSetCondition().getVariableLogicalAddress()); //$NON-NLS-1$
		assertEquals(1, copy.getVariables().size());
		// The connection is looked up between P2's b and the copy's only variable.
		assertNotNull(controller.getConnection(p2b, copy.getVariables().get(0)));
	}
}
