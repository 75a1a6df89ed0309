/*
 * Tests MultiLinkNotifierListener with the EMF transaction and workspace plug-ins started outside
 * OSGi; the project, project manager and bundle contexts are dynamic proxies. Each test registers
 * the target block type in the TypesController of the project proxy, puts an AspectBlock of FBC,
 * named FBC in its parameters, on a page, and sends a refactoring of the FBC POU link. Both tests
 * expect the block's type id and name parameter to follow the new name. The first reaches the page
 * through the controller's list of newly created dependent pages. The second reaches it through a
 * program in the project model and also reads the saved page file. tearDown clears the static
 * state both tests leave behind.
 */
package com.dravera.pas.pmulti.diagram.custom.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.interaspect.services.logicaladdress.OldNewPair;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsRefactoredEvent;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.meta.provider.IProjectManagmentProvider;
import com.dravera.pas.platform.model.meta.provider.ProjectManagmentProviderGetter;
import com.dravera.pas.pmulti.diagram.custom.page.independence.MultiBlockIndependentController;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlockType;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Arrays;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.eclipse.emf.workspace.WorkspaceEditingDomainFactory;
import org.eclipse.emf.workspace.internal.EMFWorkspacePlugin;
import org.junit.After;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Make Block Independent... on a multi program page: after 078 copied the page's POUs (FBC as
 * M1_FBC), the listener turns the page's blocks of FBC into blocks of the copy.
 */
public class MultiLinkNotifierListenerTest {

	/**
	 * The project proxy of the running test; tearDown removes that project's entry from
	 * TypesController.
	 */
	private IProject eclipseProject;

	/**
	 * Proxy of one interface, loaded through the test's class loader; the handler decides every
	 * answer.
	 */
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(MultiLinkNotifierListenerTest.class.getClassLoader(), new Class<?>[] { type }, handler));
	}

	/**
	 * Only getBundle and the bundle's getSymbolicName answer; every other call on either proxy
	 * gets null.
	 */
	private static BundleContext context(String symbolicName) {
		Bundle bundle = proxy(Bundle.class, (p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null);
		return proxy(BundleContext.class, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null);
	}

	/**
	 * An aspect block type whose name and type id are both the given string, in the ASPECT_BLOCK
	 * category.
	 */
	private static FunctionBlockType type(String name) {
		FunctionBlockType type = PmultiFactory.eINSTANCE.createFunctionBlockType();
		type.setName(name);
		type.setTypeId(name);
		type.setTypeCategory(TypeCategory.ASPECT_BLOCK.getLiteral());
		return type;
	}

	/**
	 * A link in the IEC1131 domain, built from one add with the name as both arguments.
	 */
	private static Link pouLink(String name) {
		return new LinkBuilder(Domain.IEC1131).add(name, name).toLink();
	}

	@After
	public void tearDown() {
		// The dependent page list and the TypesController map are static, so without this an entry
		// would carry over into the next test.
		MultiBlockIndependentController.getNewlyCreatedDependentPages().clear();
		TypesController.removeFromMap(eclipseProject);
		// Sets the project manager back to null so later tests do not get this test's proxy.
		PlatformLogicPlugin.setProjectManager(null);
	}

	/**
	 * The block answers the copy as its type (its POU, which the page's backup writes, is looked up by
	 * the type's name) and names it in its name parameter (which the backup's restore creates the
	 * block by); before, only its type id changed, so it kept answering FBC.
	 */
	@Test
	public void aBlockOfARefactoredPouBecomesABlockOfTheCopy() throws Exception {
		// Outside a running platform there is no registry; a default provider is installed only
		// when none exists, so a second test in the same JVM keeps the first one.
		if (RegistryFactory.getRegistry() == null) {
			RegistryFactory.setDefaultRegistryProvider(() -> RegistryFactory.createRegistry(null, new Object(), new Object()));
		}
		// Each plug-in is started only when it has no instance yet, with a context whose bundle
		// gives the plug-in's symbolic name.
		if (EMFTransactionPlugin.getPlugin() == null) {
			new EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction"));
		}
		if (EMFWorkspacePlugin.getPlugin() == null) {
			new EMFWorkspacePlugin.Implementation().start(context("org.eclipse.emf.workspace"));
		}
		// A workspace editing domain over a fresh resource set; the project proxy hands it out as
		// its transactional editing domain.
		TransactionalEditingDomain ted = WorkspaceEditingDomainFactory.INSTANCE.createEditingDomain(new ResourceSetImpl());
		Project model = FrameworkFactory.eINSTANCE.createProject();
		// equals and hashCode answer by identity, so the proxy keeps a stable identity when it is
		// used as a key; any other call except getName gets null.
		eclipseProject = proxy(IProject.class, (p, m, a) -> "getName".equals(m.getName()) ? "Demo4"
				: "equals".equals(m.getName()) ? (Object) (p == a[0]) : "hashCode".equals(m.getName()) ? (Object) System.identityHashCode(p) : null);
		// Methods returning boolean answer false, because a proxy handler that returns null for a
		// primitive return type makes the call throw NullPointerException.
		IPasProject project = proxy(IPasProject.class, (p, m, a) -> "getTransactionalEditingDomain".equals(m.getName()) ? ted
				: "getModel".equals(m.getName()) ? model : "getEclipseProject".equals(m.getName()) ? eclipseProject
				: m.getReturnType() == boolean.class ? (Object) false : null);
		// Every getPasProject call, whatever its argument, returns the one project proxy.
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, (p, m, a) -> "getPasProject".equals(m.getName()) ? project
				: m.getReturnType() == boolean.class ? (Object) false : null));
		// the copy's block type, as the types controller makes it from the copied POU
		TypesController.getInstance(eclipseProject).getTypesFactory().updateMap("M1_FBC", type("M1_FBC"));

		// The block starts as a block of FBC, both by its type and by its name parameter.
		AspectBlock block = PmultiFactory.eINSTANCE.createAspectBlock();
		block.setType(type("FBC"));
		block.getParameters().put("name", "FBC");
		Page page = PmultiFactory.eINSTANCE.createPage();
		GridPosition position = PmultiFactory.eINSTANCE.createGridPosition();
		page.addBlock(position, block);
		// The project model holds no program in this test; the page is reachable only through the
		// dependent page list.
		MultiBlockIndependentController.getNewlyCreatedDependentPages().add(page);

		// Calls notifyObjectsRefactored directly with one pair, from FBC's link to M1_FBC's link.
		new MultiLinkNotifierListener().notifyObjectsRefactored(project, Domain.IEC1131,
				Arrays.asList(new OldNewPair(pouLink("FBC"), pouLink("M1_FBC"))));

		// Type id, type name and name parameter must all name the copy.
		assertEquals("M1_FBC", block.getTypeId());
		assertEquals("M1_FBC", block.getTypeName());
		assertEquals("M1_FBC", block.getParameters().get("name"));
	}

	/**
	 * FBC renamed FBX outside block independence (the Project view's Rename, Edit > Rename: 078's
	 * setPOUName tells the link listeners): the blocks of FBC on the project's pages become blocks of
	 * FBX, and the page is saved (before, nothing listened, so they stayed on FBC).
	 */
	@Test
	public void aRenamedPouRenamesItsBlocksOnEveryPage() throws Exception {
		// The same guarded start-up as the first test, plus the validation plug-in, started the
		// same way only when it is missing.
		if (RegistryFactory.getRegistry() == null) {
			RegistryFactory.setDefaultRegistryProvider(() -> RegistryFactory.createRegistry(null, new Object(), new Object()));
		}
		if (EMFTransactionPlugin.getPlugin() == null) {
			new EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction"));
		}
		if (EMFWorkspacePlugin.getPlugin() == null) {
			new EMFWorkspacePlugin.Implementation().start(context("org.eclipse.emf.workspace"));
		}
		if (org.eclipse.emf.validation.internal.EMFModelValidationPlugin.getPlugin() == null) {
			new org.eclipse.emf.validation.internal.EMFModelValidationPlugin.Implementation().start(context("org.eclipse.emf.validation"));
		}
		// A temporary directory that receives the saved page; getSrcURI and the folder's file
		// locations both resolve names inside it.
		File dir = Files.createTempDirectory("multiRename").toFile();
		TransactionalEditingDomain ted = WorkspaceEditingDomainFactory.INSTANCE.createEditingDomain(new ResourceSetImpl());
		// The "*" entry maps every file extension to XMI, so M1.semantic is saved without a
		// factory registered for its extension.
		ted.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl());
		Project model = FrameworkFactory.eINSTANCE.createProject();
		eclipseProject = proxy(IProject.class, (p, m, a) -> "getName".equals(m.getName()) ? "Demo5"
				: "equals".equals(m.getName()) ? (Object) (p == a[0]) : "hashCode".equals(m.getName()) ? (Object) System.identityHashCode(p) : null);
		// Besides the first test's answers, this proxy gives the resource set, a source URI under
		// the temporary directory, and a folder. Each file from the folder's getFile reports its
		// location in that directory under the requested name.
		IPasProject project = proxy(IPasProject.class, (p, m, a) -> "getTransactionalEditingDomain".equals(m.getName()) ? ted
				: "getModel".equals(m.getName()) ? model : "getEclipseProject".equals(m.getName()) ? eclipseProject
				: "getResourceSet".equals(m.getName()) ? ted.getResourceSet()
				: "getSrcURI".equals(m.getName()) ? URI.createFileURI(new File(dir, (String) a[0]).getPath())
				: "getFolder".equals(m.getName()) ? proxy(org.eclipse.core.resources.IFolder.class, (f, n, b) -> "getFile".equals(n.getName())
						? proxy(org.eclipse.core.resources.IFile.class, (g, o, c) -> "getLocation".equals(o.getName()) ? new org.eclipse.core.runtime.Path(new File(dir, (String) b[0]).getPath()) : null) : null)
				: "equals".equals(m.getName()) ? (Object) (p == a[0]) : "hashCode".equals(m.getName()) ? (Object) System.identityHashCode(p)
				: m.getReturnType() == boolean.class ? (Object) false : null);
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, (p, m, a) -> "getPasProject".equals(m.getName()) ? project
				: m.getReturnType() == boolean.class ? (Object) false : null));
		// The private static _provider is replaced by a proxy that answers the model to every
		// call; the finally block below sets it back to null.
		java.lang.reflect.Field provider = ProjectManagmentProviderGetter.class.getDeclaredField("_provider");
		provider.setAccessible(true);
		provider.set(null, proxy(IProjectManagmentProvider.class, (p, m, a) -> model));
		// Only FBX, the new name, is registered as a type; FBC's type lives only on the block.
		TypesController.getInstance(eclipseProject).getTypesFactory().updateMap("FBX", type("FBX"));

		AspectBlock block = PmultiFactory.eINSTANCE.createAspectBlock();
		block.setType(type("FBC"));
		block.getParameters().put("name", "FBC");
		Page page = PmultiFactory.eINSTANCE.createPage();
		page.addBlock(PmultiFactory.eINSTANCE.createGridPosition(), block);
		// The page definition (id M1) and the page (named M1) go into the container of a program,
		// and the program into the project model, so the listener can reach the page through the
		// model.
		PageDefinition pageDef = PmultiFactory.eINSTANCE.createPageDefinition();
		pageDef.setId("M1");
		page.setName("M1");
		pageDef.setPage(page);
		PasMultiProgram program = PmultiFactory.eINSTANCE.createPasMultiProgram();
		program.setProgramsContainer(PmultiFactory.eINSTANCE.createProgramsContainer());
		program.getProgramsContainer().getPageDefinitions().add(pageDef);
		model.getChildren().add(program);

		// the save's instance tree refresh and library update need the workbench's project
		com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils.turnOffLinkNotification();
		// Link and library notifications are switched off for the call and switched back on in
		// finally, even if the listener throws.
		com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils.turnOffLibraryNotification();
		try {
			// Goes through handleEvent with an ObjectsRefactoredEvent rather than calling
			// notifyObjectsRefactored directly.
			new MultiLinkNotifierListener().handleEvent(new ObjectsRefactoredEvent(project, Domain.IEC1131,
					Arrays.asList(new OldNewPair(pouLink("FBC"), pouLink("FBX")))));
		} finally {
			com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils.turnOnLinkNotification();
			com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils.turnOnLibraryNotification();
			// Clears the injected provider so later code finds no stale model provider.
			provider.set(null, null);
		}

		assertEquals("FBX", block.getTypeId());
		assertEquals("FBX", block.getParameters().get("name"));
		// The file M1.semantic in the temporary directory, read as UTF-8, must contain FBX, which
		// shows the page was saved after the rename.
		assertTrue(new String(Files.readAllBytes(new File(dir, "M1.semantic").toPath()), "UTF-8").contains("FBX"));
	}
}
