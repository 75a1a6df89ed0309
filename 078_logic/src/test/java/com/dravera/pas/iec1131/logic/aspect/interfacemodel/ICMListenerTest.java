/*
 * Removes a deployment, or a single connection, through ICMListener and checks that the interface
 * and connection models end up consistent and that no resource save fails on the way. setUp runs
 * without a running platform: it starts the EMF transaction, workspace and validation plugins with
 * proxy bundle contexts and installs a TestWorkspace. It wraps one shared
 * TransactionalEditingDomain in proxy IPasProject, IProjectManager and TED provider objects. The
 * proxy project manager saves each given object's resource to a byte stream and records any
 * IOException message in failedSaves, which every test expects to be empty. A Deploy operation
 * then puts P1 and FBC into resources, adds RTPP1 and the marker instance x, syncs them into the
 * interface model and connects RTPP1 to x.
 */
package com.dravera.pas.iec1131.logic.aspect.interfacemodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesFactory;
import com.dravera.pas.iec1131.logic.validation.DeleteValidationHelper;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUMarkerInstance;
import com.dravera.pas.iec1131.model.POUMarkerType;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.platform.core.transactions.ITedProvider;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.deployment.model.Deployment;
import com.dravera.pas.platform.deployment.model.DeploymentFactory;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.meta.provider.IProjectManagmentProvider;
import com.dravera.pas.platform.model.meta.provider.ProjectManagmentProviderGetter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.eclipse.core.internal.resources.Workspace;
import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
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
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Undeploy (067's UndeployRTPHandler, the API's undeploypou): the deployment's removal reaches the
 * listener, which removes the runtime program's connections and interface; each interface model save
 * on the way writes no reference to a runtime program that is in no resource.
 */
public class ICMListenerTest {

	/**
	 * Builds a JDK dynamic proxy that implements only type and sends every call to handler; the
	 * unchecked cast holds because the proxy implements type.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return (T) Proxy.newProxyInstance(ICMListenerTest.class.getClassLoader(), new Class<?>[] { type }, handler);
	}

	/**
	 * getBundle on the context returns a Bundle that reports symbolicName; every other call on
	 * either proxy returns null, so the plugins started in setUp get nothing else from their
	 * context.
	 */
	private static BundleContext context(String symbolicName) {
		Bundle bundle = proxy(Bundle.class, (p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null);
		return proxy(BundleContext.class, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null);
	}

	/**
	 * The proxy project manager catches each save's IOException and adds its message here, so a
	 * failed save only shows up in this list and not as a thrown exception.
	 */
	private final List<String> failedSaves = new ArrayList<String>();
	/**
	 * A fresh temporary directory per test; the .pouxmi resources and RTPP1's interface model file
	 * are placed under it.
	 */
	private File folder;
	/**
	 * The proxy project, the project manager and the TED provider all return this one domain, so
	 * every operation and save works on the same resource set.
	 */
	private TransactionalEditingDomain ted;
	private Project model;
	private IPasProject project;
	private IAMServicesController controller;
	private Program p1;
	private POUMarkerInstance x;
	/**
	 * P1's runtime program; at the end of setUp its only connection is the one to x, the RTPP1.x
	 * marker instance that FBC holds.
	 */
	private RuntimeProgram rtpp1;

	/** The workspace, whose files an emptied interface model root removes */
	public static class TestWorkspace extends Workspace {
		/**
		 * Every root method returns a proxy IFile whose getLocation gives back the root method's
		 * first argument and whose boolean methods answer false; all other IFile methods return
		 * null.
		 */
		@Override
		public IWorkspaceRoot getRoot() {
			return proxy(IWorkspaceRoot.class, (p, m, a) -> proxy(IFile.class,
					(f, fm, fa) -> "getLocation".equals(fm.getName()) ? a[0] : fm.getReturnType() == boolean.class ? (Object) false : null));
		}
	}

	/**
	 * Clears the static project manager and the ResourcesPlugin workspace, so later tests and test
	 * classes do not see this test's proxies.
	 */
	@After
	public void tearDown() throws Exception {
		PlatformLogicPlugin.setProjectManager(null);
		workspace().set(null, null);
	}

	/**
	 * Gives reflective access to ResourcesPlugin's private static workspace field, which setUp
	 * fills and tearDown clears.
	 */
	private static Field workspace() throws Exception {
		Field workspace = ResourcesPlugin.class.getDeclaredField("workspace");
		workspace.setAccessible(true);
		return workspace;
	}

	@Before
	public void setUp() throws Exception {
		// A default registry is created only when none exists yet, so a registry already installed
		// in this JVM is kept.
		if (RegistryFactory.getRegistry() == null) {
			RegistryFactory.setDefaultRegistryProvider(() -> RegistryFactory.createRegistry(null, new Object(), new Object()));
		}
		// Each EMF plugin is started only once per JVM; after the first start getPlugin is
		// non-null, and later setUp calls skip it.
		if (EMFTransactionPlugin.getPlugin() == null) {
			new EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction"));
		}
		if (EMFWorkspacePlugin.getPlugin() == null) {
			new EMFWorkspacePlugin.Implementation().start(context("org.eclipse.emf.workspace"));
		}
		if (EMFModelValidationPlugin.getPlugin() == null) {
			new EMFModelValidationPlugin.Implementation().start(context("org.eclipse.emf.validation"));
		}
		// Maps the interface model, connection model and POU extensions to XMI, so resources
		// created with these URIs can be saved.
		for (String extension : new String[] { "interfaceModel", "connectionModel", "pouxmi" }) {
			Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(extension, new XMIResourceFactoryImpl());
		}
		// src/NonCRC has to exist because RTPP1's interface model is mapped to a real file in that
		// folder.
		folder = Files.createTempDirectory("undeploy").toFile();
		new File(folder, "src/NonCRC").mkdirs();
		model = FrameworkFactory.eINSTANCE.createProject();
		// Any call on the provider returns model, so code that looks up the current project
		// through ProjectManagmentProviderGetter reaches this test's Project.
		Field provider = ProjectManagmentProviderGetter.class.getDeclaredField("_provider");
		provider.setAccessible(true);
		provider.set(null, proxy(IProjectManagmentProvider.class, (p, m, a) -> model));
		ted = WorkspaceEditingDomainFactory.INSTANCE.createEditingDomain(new ResourceSetImpl());
		// the workspace, in which files are found by their location (its class asks the platform for the OS)
		Field bundleContext = InternalPlatform.class.getDeclaredField("context");
		bundleContext.setAccessible(true);
		// The platform context is a proxy only while the workspace is installed and is set back to
		// null right after.
		bundleContext.set(InternalPlatform.getDefault(), proxy(BundleContext.class, (p, m, a) -> null));
		Field unsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
		unsafe.setAccessible(true);
		// allocateInstance creates TestWorkspace without running any constructor, and the result
		// becomes the static workspace that ResourcesPlugin hands out.
		workspace().set(null, ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(TestWorkspace.class));
		bundleContext.set(InternalPlatform.getDefault(), null);
		// the project's interface model files are in none, but that of RTPP1, which its undeploy empties and deletes
		ted.getResourceSet().getURIConverter().getURIHandlers().add(0, new URIHandlerImpl() {
			@Override
			public boolean canHandle(URI uri) {
				// The handler is inserted at position 0, so it is asked first; it claims only
				// memory: URIs and leaves file: URIs to the default handlers.
				return "memory".equals(uri.scheme());
			}

			@Override
			public OutputStream createOutputStream(URI uri, Map<?, ?> options) {
				// Each save gets a new byte stream whose contents are thrown away, so memory:
				// resources never reach the disk.
				return new ByteArrayOutputStream();
			}
		});
		// Keyed by the mapped object's class, so a second mapObject of the same class replaces the
		// first; getMappedObject looks up using its argument as the key.
		Map<Object, Object> mapped = new HashMap<Object, Object>();
		project = proxy(IPasProject.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getTransactionalEditingDomain": return ted;
			case "getResourceSet": return ted.getResourceSet();
			case "getModel": return model;
			// For example, getSrcURI("NonCRC/a.interfaceModel") gives
			// memory:/src/NonCRC/a.interfaceModel, which the handler above catches unless the URI
			// map redirects it.
			case "getSrcURI": return URI.createURI("memory:/src/" + a[0]);
			case "getFolder": return proxy(IFolder.class, (f, fm, fa) -> "getLocation".equals(fm.getName()) ? new Path(new File(folder, (String) a[0]).getPath()) : null);
			case "mapObject": return mapped.put(a[0].getClass(), a[0]);
			case "getMappedObject": return mapped.get(a[0]);
			}
			// Unhandled methods return false when they return boolean, because a null result
			// cannot be unboxed to a primitive; all other unhandled methods return null.
			return m.getReturnType() == boolean.class ? (Object) false : null;
		});
		// the project manager saves as the program's does: each object's resource
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getPasProject": case "getActivePasProject": case "getPasProjectForIFile": return project;
			case "getActiveProject": return model;
			case "getWorkspaceEditingDomain": return ted;
			case "saveResourcesOf": case "saveResourceOf":
				// The objects to save come from the last argument when it is a collection,
				// otherwise from the first argument alone; objects that have no resource are
				// skipped.
				for (Object o : a[a.length - 1] instanceof Collection ? (Collection<?>) a[a.length - 1] : Collections.singleton(a[0])) {
					Resource resource = o instanceof EObject ? ((EObject) o).eResource() : null;
					try {
						if (resource != null) {
							// The stream is thrown away, but EMF's XMI save still serializes every
							// reference, and a reference to an object in no resource fails with an
							// IOException.
							resource.save(new ByteArrayOutputStream(), null);
						}
					} catch (IOException e) {
						failedSaves.add(e.getMessage());
					}
				}
				return null;
			}
			return m.getReturnType() == boolean.class ? (Object) false : null;
		}));
		// Registered under the same id that the TED provider below returns from getDomainID, so a
		// lookup by id and a lookup through the provider find the same domain.
		TransactionalEditingDomain.Registry.INSTANCE.add("test.undeploy.domain", ted);
		PlatformTransactionUtils.setTedProvider(proxy(ITedProvider.class, (p, m, a) -> "getDomainID".equals(m.getName()) ? "test.undeploy.domain" : ted));

		// P1 in its file, deployed: its runtime program RTPP1, connected to the instance marker RTPP1.x of a function
		// block instance, which the function block FBC holds; P1 and RTPP1 each in an interface model root of its own,
		// RTPP1.x in FBC's
		p1 = ProgFactory.eINSTANCE.createProgram();
		p1.setName("P1");
		p1.setInterfaceName("P1");
		p1.setAspectID(4);
		p1.setPouProtectionProperty(SystementitiesFactory.eINSTANCE.createPOUProtectionProperty());
		Program fbc = ProgFactory.eINSTANCE.createProgram();
		fbc.setName("FBC");
		fbc.setInterfaceName("FBC");
		fbc.setAspectID(4);
		x = ProgFactory.eINSTANCE.createPOUMarkerInstance();
		x.setInterfaceName("RTPP1.x");
		x.setAspectID(4);
		x.setDatatype(DatatypesFactory.eINSTANCE.createIfaceDataTypeInt());
		rtpp1 = ProgFactory.eINSTANCE.createRuntimeProgram();
		rtpp1.setInterfaceName("RTPP1");
		rtpp1.setAspectID(4);
		rtpp1.setTypeRef(p1);
		// Sends only RTPP1's memory: interface model URI to a real file under src/NonCRC; every
		// other memory: URI stays in memory.
		ted.getResourceSet().getURIConverter().getURIMap().put(URI.createURI("memory:/src/NonCRC/" + rtpp1.getId() + ".interfaceModel"),
				URI.createFileURI(new File(folder, "src/NonCRC/rtpp1.interfaceModel").getPath()));
		controller = IAMServicesControllerImpl.getInstance(project);
		// Every model change runs inside a PASAbstractEMFOperation on ted, because a transactional
		// editing domain refuses writes made outside a transaction.
		new PASAbstractEMFOperation(ted, "Deploy") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) {
				ted.getResourceSet().createResource(URI.createFileURI(new File(folder, "src/p1.pouxmi").getPath())).getContents().add(p1);
				ted.getResourceSet().createResource(URI.createFileURI(new File(folder, "src/fbc.pouxmi").getPath())).getContents().add(fbc);
				fbc.getMarkers().add(x);
				p1.getRuntimePrograms().add(rtpp1);
				// The last argument of sync is the key of the interface model root: P1 and RTPP1
				// each get one under their own id, and FBC and x share FBC's.
				controller.sync(new ArrayList<IMInterface>(Arrays.asList(p1)), 4, p1.getId());
				controller.sync(new ArrayList<IMInterface>(Arrays.asList(rtpp1)), 4, rtpp1.getId());
				controller.sync(new ArrayList<IMInterface>(Arrays.asList(fbc, x)), 4, fbc.getId());
				try {
					// doExecute declares no checked exceptions, so a failure is rethrown unchecked
					// and makes setUp fail.
					controller.addConnectionWithExecute(rtpp1, x, ConnectionFactory.eINSTANCE.createConnectionConfiguration());
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
				return Status.OK_STATUS;
			}
		}.execute(null, null);
		// Precondition for every test: RTPP1 has exactly one connection, the one to x.
		assertEquals(1, controller.getConnections(rtpp1).size());
	}

	@Test
	public void anUndeploySavesNoReferenceToTheRemovedRuntimeProgram() throws Exception {
		// the deployment to its task, which Undeploy removed
		Deployment deployment = DeploymentFactory.eINSTANCE.createDeployment();
		// The deployment's unit is RTPP1's interface as the controller wraps it.
		deployment.setDeployableUnit(IAMServicesControllerHelper.getICMInterface(rtpp1, controller));

		// A Deployment is passed as the removed IACConnection; afterwards no save may fail, no
		// interface named RTPP1 may remain, and P1 may have no runtime programs.
		new ICMListener(project).connectionRemoved(new ArrayList<IACConnection>(Collections.singletonList(deployment)));

		assertEquals(Collections.emptyList(), failedSaves);
		assertTrue(controller.getInterfacesByName("RTPP1").isEmpty());
		assertTrue(p1.getRuntimePrograms().isEmpty());
	}

	@Test
	public void droppingAFunctionBlockInstanceAndAGlobalFromADeployedProgramSavesNoDanglingReference() throws Exception {
		// RTPP1 runs on PLC1's FS resource; P1 used the global g1, whose instance the global variables' sync has
		// removed with its connections, as no program uses g1 any more
		GlobalVariables globals = ProgFactory.eINSTANCE.createGlobalVariables();
		POUMarkerType g1 = ProgFactory.eINSTANCE.createPOUMarkerType();
		g1.setInterfaceName("g1");
		g1.setAspectID(4);
		g1.setDatatype(DatatypesFactory.eINSTANCE.createIfaceDataTypeInt());
		// PLC1 gets one resource, fs, with aspect id 2; it is synced below under the key PLC1.
		Device plc1 = DeviceFactory.eINSTANCE.createDevice();
		plc1.setName("PLC1");
		com.dravera.pas.device.model.device.Resource fs = DeviceFactory.eINSTANCE.createResource();
		fs.setAspectID(2);
		plc1.getResources().add(fs);
		new PASAbstractEMFOperation(ted, "Use g1") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) {
				// globals becomes a child of the project before it is given its own resource file.
				model.getChildren().add(globals);
				ted.getResourceSet().createResource(URI.createFileURI(new File(folder, "src/globals.pouxmi").getPath())).getContents().add(globals);
				globals.getMarkers().add(g1);
				ted.getResourceSet().createResource(URI.createFileURI(new File(folder, "src/plc1.pouxmi").getPath())).getContents().add(plc1);
				controller.sync(new ArrayList<IMInterface>(Arrays.asList(g1)), 4, globals.getId());
				controller.sync(new ArrayList<IMInterface>(Arrays.asList(fs)), 2, "PLC1");
				try {
					// RTPP1 gets a second connection, to fs, and P1 gets one to g1; once x is
					// gone, RTPP1 should keep only the fs connection.
					controller.addConnectionWithExecute(rtpp1, fs, ConnectionFactory.eINSTANCE.createConnectionConfiguration());
					controller.addConnectionWithExecute(p1, g1, ConnectionFactory.eINSTANCE.createConnectionConfiguration());
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
				return Status.OK_STATUS;
			}
		}.execute(null, null);
		// The connection is fetched before anything is removed, so the listener can later be
		// handed this exact object.
		IACConnection p1ToG1 = controller.getConnection(p1, g1);

		// putPOU or the ST editor's save of P1 without c1 and g1: the pre-save validation lists the function block
		// instance's markers, the saver has P1's interfaces
		DeleteValidationHelper.getInstance().addToInterfacesToRemoveManually(p1, new ArrayList<IMInterface>(Collections.singletonList(x)));
		ICMController icmController = ICMController.getInstance(model);
		// The saver holds only P1 and RTPP1 as P1's editor objects, so x is not among them.
		icmController.getSaver().getEditorICMObjectsToAdd().put(p1, new ArrayList<IMInterface>(Arrays.asList(p1, rtpp1)));
		icmController.setDepPOUs(new HashSet<POU>(Collections.singleton(p1)));
		// This save is expected to drop RTPP1.x, which is listed for removal and absent from the
		// saver's objects; the asserts below check that it is gone.
		icmController.saveObjectsToICM(false);
		// the removal of P1's connection to g1 reaches the listener
		new ICMListener(project).connectionRemoved(new ArrayList<IACConnection>(Collections.singletonList(p1ToG1)));

		// Expected end state: no failed save, no RTPP1.x, no P1 to g1 connection, and RTPP1 with
		// one connection left, the one to fs.
		assertEquals(Collections.emptyList(), failedSaves);
		assertTrue(controller.getInterfacesByName("RTPP1.x").isEmpty());
		assertEquals(null, controller.getConnection(p1, g1));
		assertEquals(1, controller.getConnections(rtpp1).size());
	}

	@Test
	public void anInstanceWrappedBeforeItsTypeLeavesTheTypeWhenRemoved() throws Exception {
		// the type of RTPP1.x, which P1 declares, wrapped after its instance (as an activation's re-sync wraps them)
		POUMarkerType type = ProgFactory.eINSTANCE.createPOUMarkerType();
		type.setInterfaceName("P1.x");
		type.setAspectID(4);
		type.setDatatype(DatatypesFactory.eINSTANCE.createIfaceDataTypeInt());
		new PASAbstractEMFOperation(ted, "Declare x") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) {
				// Both ends of the type-instance link are set: type lists x among its instances,
				// and x points to type.
				p1.getMarkers().add(type);
				type.getInstances().add(x);
				x.setTypeRef(type);
				// P1 and its new marker type are synced under P1's id after x was already synced
				// under FBC's, which gives the instance-before-type order this test is about.
				controller.sync(new ArrayList<IMInterface>(Arrays.asList(p1, type)), 4, p1.getId());
				return Status.OK_STATUS;
			}
		}.execute(null, null);

		// the undeploy removes the instance; P1's interface model is saved next
		controller.removeInterfaceBatchWithExecute(new ArrayList<IMInterface>(Collections.singletonList(x)));
		// Saves the resource of type's interface-model wrapper through the proxy project manager,
		// so a reference left from the type to the removed x would show up in failedSaves.
		PlatformLogicPlugin.getProjectManager().saveResourceOf(IAMServicesControllerHelper.getICMInterface(type, controller));

		assertEquals(Collections.emptyList(), failedSaves);
	}
}
