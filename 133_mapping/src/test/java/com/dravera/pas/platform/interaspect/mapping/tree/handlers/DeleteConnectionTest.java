/*
 * Sets up an in-memory platform around one mapping between two hardware configuration structures,
 * then runs the DeleteConnection handler on it as a tree selection. setUp contributes a link
 * provider to the extension registry and starts the EMF transaction, workspace and validation
 * plugins when they are not running. It answers project and project manager calls through proxies
 * that share one editing domain. Inside one EMF operation it then syncs both structures into the
 * services controller and connects them, keeping the connection and a node wrapping it. Each test
 * builds an ExecutionEvent whose selection is that node and whose active editor varies.
 */
package com.dravera.pas.platform.interaspect.mapping.tree.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.platform.core.transactions.ITedProvider;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.mapping.gui.cnf.ConnectionNodeWrapper;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingMultiPageEditor;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.logicaladdress.GetLinkForIMInterfaceService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IGetLinkForIMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapping;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IExtensionRegistry;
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
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.ISources;
import org.junit.Before;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Delete Mapping on a mapping of two module I/O structures (the FS module's I0 and O0), as the mapping
 * editor's pane offers it: the connection's sides are the interface-model entries that wrap the structures,
 * and the link providers at 136's point name the structures themselves (053's hardware configuration
 * provider gives no link for the wrapping entry; the test's provider answers as it does).
 */
public class DeleteConnectionTest {

	/**
	 * The extension point that the link service reads its providers from; setUp contributes
	 * StructureLinks to it.
	 */
	private static final String LINK_POINT = GetLinkForIMInterfaceService.EXT_PT_GET_LINK_FOR_IMINTERFACE_PROVIDER;

	/** Names a module's I/O structure by its interface name; no link for the interface-model entry wrapping it. */
	public static class StructureLinks implements IGetLinkForIMInterface {
		/**
		 * The registry creates this class from the class name in setUp's contribution, which needs
		 * a public static class with a no-argument constructor.
		 */
		public Link getLink(IPasProject project, IMInterface imInterface) {
			return imInterface instanceof Structure ? new Link(imInterface.getInterfaceName(), "FS_I_DI") : null; //$NON-NLS-1$
		}

		public IMInterface getIMInterface(IPasProject project, Link link) {
			return null;
		}

		public Map<Link, IMInterface> getIMInterfaces(IPasProject project, List<IMapping> mappingsList) {
			return null;
		}
	}

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		// Creates a dynamic proxy of one interface; every call goes to the handler, whose return
		// value must fit the method's return type or the call fails.
		return (T) Proxy.newProxyInstance(DeleteConnectionTest.class.getClassLoader(), new Class<?>[] { type }, handler);
	}

	private static BundleContext context(String symbolicName) {
		// getBundle gives a bundle whose getSymbolicName is the given name; every other call on
		// either proxy answers null.
		Bundle bundle = proxy(Bundle.class, (p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null); //$NON-NLS-1$
		return proxy(BundleContext.class, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null); //$NON-NLS-1$
	}

	/**
	 * Set afresh in setUp for each test: the project's services controller, the connection created
	 * there, and the tree node that wraps it.
	 */
	private IAMServicesController controller;
	private IACConnection mapping;
	private ConnectionNodeWrapper node;

	@Before
	public void setUp() throws Exception {
		// Outside an OSGi runtime there may be no registry; a standalone one is created and made
		// the default, so later getRegistry calls return it.
		if (RegistryFactory.getRegistry() == null) {
			final IExtensionRegistry created = RegistryFactory.createRegistry(null, new Object(), null);
			RegistryFactory.setDefaultRegistryProvider(() -> created);
		}
		IExtensionRegistry registry = RegistryFactory.getRegistry();
		// The contribution is added only when the point is missing, so tests running in the same
		// JVM register the provider just once.
		if (registry.getExtensionPoint(LINK_POINT) == null) {
			String xml = "<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin><extension-point id=\"" + LINK_POINT + "\" name=\"links\"/><extension point=\"" + LINK_POINT //$NON-NLS-1$ //$NON-NLS-2$
					+ "\"><getLinkForIMInterfaceProvider class=\"" + StructureLinks.class.getName() + "\"/></extension></plugin>"; //$NON-NLS-1$ //$NON-NLS-2$
			registry.addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
					ContributorFactorySimple.createContributor("test.links"), false, "test.links", null, null); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// the service reads its providers once, when it is first asked
		Field instance = GetLinkForIMInterfaceService.class.getDeclaredField("INSTANCE"); //$NON-NLS-1$
		// Setting INSTANCE to null forces a new service, and so a new read of the providers, in
		// each test.
		instance.setAccessible(true);
		instance.set(null, null);
		// Each EMF plugin is started only when it has no running instance, with a context naming
		// its bundle.
		if (EMFTransactionPlugin.getPlugin() == null) {
			new EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction")); //$NON-NLS-1$
		}
		if (EMFWorkspacePlugin.getPlugin() == null) {
			new EMFWorkspacePlugin.Implementation().start(context("org.eclipse.emf.workspace")); //$NON-NLS-1$
		}
		if (EMFModelValidationPlugin.getPlugin() == null) {
			new EMFModelValidationPlugin.Implementation().start(context("org.eclipse.emf.validation")); //$NON-NLS-1$
		}
		// XMI is registered for every file extension, so the project's resources can be created
		// and saved whatever their names.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl()); //$NON-NLS-1$
		File folder = Files.createTempDirectory("mappings").toFile(); //$NON-NLS-1$
		// A temporary project folder with src/NonCRC; getFolder below resolves folder names
		// against it.
		new File(folder, "src/NonCRC").mkdirs(); //$NON-NLS-1$
		Project model = FrameworkFactory.eINSTANCE.createProject();
		// One editing domain serves the project, the project manager, the domain registry and the
		// ted provider, so every model change goes through the same domain.
		TransactionalEditingDomain ted = WorkspaceEditingDomainFactory.INSTANCE.createEditingDomain(new ResourceSetImpl());
		// the project's files are kept in memory
		ted.getResourceSet().getURIConverter().getURIHandlers().add(0, new URIHandlerImpl() {
			@Override
			public boolean canHandle(URI uri) {
				// Only memory: URIs, such as those getSrcURI returns, are taken here; each save
				// writes into a new byte buffer that nothing reads back.
				return "memory".equals(uri.scheme()); //$NON-NLS-1$
			}

			@Override
			public OutputStream createOutputStream(URI uri, Map<?, ?> options) {
				return new ByteArrayOutputStream();
			}
		});
		// mapObject stores each object under its class and getMappedObject reads back by key, so a
		// lookup by class returns the last object mapped of that class.
		Map<Object, Object> mapped = new HashMap<Object, Object>();
		IPasProject project = proxy(IPasProject.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getTransactionalEditingDomain": return ted; //$NON-NLS-1$
			case "getModel": return model; //$NON-NLS-1$
			// Places the requested name under memory:/src/, the scheme the URI handler above
			// takes.
			case "getSrcURI": return URI.createURI("memory:/src/" + a[0]); //$NON-NLS-1$ //$NON-NLS-2$
			case "getFolder": return proxy(IFolder.class, (f, fm, fa) -> "getLocation".equals(fm.getName()) ? new Path(new File(folder, (String) a[0]).getPath()) : null); //$NON-NLS-1$ //$NON-NLS-2$
			case "mapObject": return mapped.put(a[0].getClass(), a[0]); //$NON-NLS-1$
			case "getMappedObject": return mapped.get(a[0]); //$NON-NLS-1$
			}
			// Unlisted methods answer null, except those returning primitive boolean, which get
			// false, since unboxing a null there would throw.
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
		TransactionalEditingDomain.Registry.INSTANCE.add("test.mapping.domain", ted); //$NON-NLS-1$
		// The ted provider returns the registered id for getDomainID and the shared domain for
		// every other call.
		PlatformTransactionUtils.setTedProvider(proxy(ITedProvider.class, (p, m, a) -> "getDomainID".equals(m.getName()) ? "test.mapping.domain" : ted)); //$NON-NLS-1$ //$NON-NLS-2$

		// Both ends are structures of aspect 3 with a boolean datatype; StructureLinks gives each
		// a link named after it.
		Structure i0 = structure("I0"); //$NON-NLS-1$
		Structure o0 = structure("O0"); //$NON-NLS-1$
		controller = IAMServicesControllerImpl.getInstance(project);
		// Syncing and connecting run inside one operation on the shared domain, since the
		// transactional domain accepts model changes only within a write transaction.
		new PASAbstractEMFOperation(ted, "Map") { //$NON-NLS-1$
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) {
				// The structures are synced with aspect 3 and the hwconfig domain before being
				// connected; checked exceptions are rethrown unchecked because doExecute declares
				// none.
				controller.sync(new ArrayList<IMInterface>(Arrays.asList(i0, o0)), 3, "hwconfig"); //$NON-NLS-1$
				try {
					mapping = controller.addConnectionWithExecute(i0, o0, ConnectionFactory.eINSTANCE.createConnectionConfiguration());
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
				return Status.OK_STATUS;
			}
		}.execute(null, null);
		// The node wraps the connection's first side, which must be an ICMInterface for this cast
		// to succeed.
		node = new ConnectionNodeWrapper((ICMInterface) mapping.getIMInterfaceOne(), mapping);
	}

	private static Structure structure(String name) {
		Structure structure = HwconfigFactory.eINSTANCE.createStructure();
		structure.setInterfaceName(name);
		structure.setAspectID(3);
		structure.setDatatype(DatatypesFactory.eINSTANCE.createIfaceDataTypeBool());
		return structure;
	}

	/**
	 * The event's current selection is the node of the mapping and its active editor is the given
	 * object, so each test chooses whether a mapping editor is open.
	 */
	private ExecutionEvent event(Object activeEditor) {
		EvaluationContext context = new EvaluationContext(null, new Object());
		context.addVariable(ISources.ACTIVE_CURRENT_SELECTION_NAME, new StructuredSelection(node));
		context.addVariable(ISources.ACTIVE_EDITOR_NAME, activeEditor);
		return new ExecutionEvent(null, new HashMap<String, String>(), null, context);
	}

	/** The mapping leaves the connection model (the link of the wrapping entry was null: a NullPointerException). */
	@Test
	public void theMappingOfAModulesIoIsDeleted() throws Exception {
		// A plain Object as active editor is not a mapping editor.
		new DeleteConnection().execute(event(new Object()));

		// setUp made only this one connection, so after the delete neither its first side nor the
		// controller holds any.
		assertTrue(controller.getConnections(mapping.getIMInterfaceOne()).isEmpty());
		assertTrue(controller.getAllConnections().isEmpty());
	}

	/** The open mapping editor reads its panes and mappings again, as after Map. */
	@Test
	public void theMappingEditorShowsTheMappingsLeft() throws Exception {
		// resetViewableStuff records each call, so the test sees how often the handler asks the
		// editor to reload.
		List<String> resets = new ArrayList<String>();
		MappingMultiPageEditor editor = new MappingMultiPageEditor() {
			@Override
			public void resetViewableStuff() {
				resets.add("reset"); //$NON-NLS-1$
			}
		};

		new DeleteConnection().execute(event(editor));

		// One delete leads to exactly one reset.
		assertEquals(Arrays.asList("reset"), resets); //$NON-NLS-1$
	}
}
