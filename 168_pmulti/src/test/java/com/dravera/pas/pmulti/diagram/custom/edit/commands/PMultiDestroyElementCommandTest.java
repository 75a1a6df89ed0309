/*
 * Builds a minimal project in memory: one page holding one function block, with the page
 * definition in its own resource, a transactional editing domain over both, and proxies for the
 * project, its folder, the project manager and the model's project provider. It checks that the
 * instance tree has one block instance before PMultiDestroyElementCommand runs and none after. The
 * class set-up starts the EMF transaction and validation plugins without OSGi. The tear-down
 * clears the two static hooks the test sets, so later tests start without them.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.meta.provider.IProjectManagmentProvider;
import com.dravera.pas.platform.model.meta.provider.ProjectManagmentProviderGetter;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.file.Files;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.eclipse.emf.validation.internal.EMFModelValidationPlugin;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * A block deleted in the multi program editor leaves the project's instance tree at once: the
 * Properties view's label of the page, which the selection falls back to, walks the page's block
 * instances (the deleted block's, off its resource, gave NullPointerException "resource is null").
 */
public class PMultiDestroyElementCommandTest {

	@BeforeClass
	public static void startTransactions() throws Exception {
		if (RegistryFactory.getRegistry() == null) {
			// A registry created with fresh key objects is installed only when none exists, so the
			// EMF plugins have an extension registry to read.
			RegistryFactory.setDefaultRegistryProvider(() -> RegistryFactory.createRegistry(null, new Object(), new Object()));
		}
		if (EMFTransactionPlugin.getPlugin() == null) {
			// The bundle context proxy answers getBundle with a bundle that reports only its
			// symbolic name; every other call on either proxy returns null.
			new EMFTransactionPlugin.Implementation().start(proxy(BundleContext.class,
					(p, m, a) -> "getBundle".equals(m.getName()) ? proxy(Bundle.class,
							(b, bm, ba) -> "getSymbolicName".equals(bm.getName()) ? "org.eclipse.emf.transaction" : null) : null));
		}
		if (EMFModelValidationPlugin.getPlugin() == null) {
			new EMFModelValidationPlugin.Implementation().start(proxy(BundleContext.class,
					(p, m, a) -> "getBundle".equals(m.getName()) ? proxy(Bundle.class,
							(b, bm, ba) -> "getSymbolicName".equals(bm.getName()) ? "org.eclipse.emf.validation" : null) : null));
		}
	}

	@After
	public void forgetProjectManager() throws Exception {
		// Runs after each test, so the static project manager and the private static _provider
		// field do not leak a proxy that answers for this test's project.
		PlatformLogicPlugin.setProjectManager(null);
		// _provider is a private static field, so it is reached by reflection and cleared with a
		// null target.
		Field provider = ProjectManagmentProviderGetter.class.getDeclaredField("_provider");
		provider.setAccessible(true);
		provider.set(null, null);
	}

	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		// Loads through the test's class loader. Methods the handler does not name return null,
		// which suits reference return types only.
		return type.cast(Proxy.newProxyInstance(PMultiDestroyElementCommandTest.class.getClassLoader(), new Class<?>[] { type }, handler));
	}

	@Test
	public void aDeletedBlockLeavesTheInstanceTree() throws Exception {
		final Page page = PmultiFactory.eINSTANCE.createPage();
		page.setName("M1");
		page.setId("p1");
		final FunctionBlock block = PmultiFactory.eINSTANCE.createFunctionBlock();
		block.setName("Block2");
		// The block is placed on the page under the position key "0,0".
		page.getBlockPositionMap().put("0,0", block);
		final PageDefinition pageDef = PmultiFactory.eINSTANCE.createPageDefinition();
		pageDef.setName("M1");
		pageDef.setId("p1");
		pageDef.setPage(page);
		ProgramsContainer programs = PmultiFactory.eINSTANCE.createProgramsContainer();
		programs.getPageDefinitions().add(pageDef);
		PasMultiProgram multi = PmultiFactory.eINSTANCE.createPasMultiProgram();
		multi.setProgramsContainer(programs);
		multi.setComponentBlockTypesContainer(PmultiFactory.eINSTANCE.createComponentBlockTypesContainer());
		final Project project = FrameworkFactory.eINSTANCE.createProject();
		project.setName("Demo");
		project.getChildren().add(multi);
		// the page is in its own file, as the program keeps it
		ResourceSet set = new ResourceSetImpl();
		// "*" maps every extension to XMI, so the mem: URIs with .project and .semantic extensions
		// get a resource factory.
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		set.createResource(URI.createURI("mem:/Demo.project")).getContents().add(project);
		set.createResource(URI.createURI("mem:/p1.semantic")).getContents().add(pageDef);
		final TransactionalEditingDomain domain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain(set);
		final File dir = Files.createTempDirectory("multi").toFile();
		// getFile answers with a file whose location is the given name inside a new temporary
		// directory; other folder calls return null.
		final IFolder folder = proxy(IFolder.class, (p, m, a) -> "getFile".equals(m.getName())
				? proxy(IFile.class, (f, fm, fa) -> "getLocation".equals(fm.getName()) ? new Path(new File(dir, (String) a[0]).getAbsolutePath()) : null)
				: null);
		final IPasProject pasProject = proxy(IPasProject.class, (p, m, a) -> "getModel".equals(m.getName()) ? project
				: "getTransactionalEditingDomain".equals(m.getName()) ? domain
				: "getFolder".equals(m.getName()) ? folder
				: "hashCode".equals(m.getName()) ? 7 : "equals".equals(m.getName()) ? p == a[0] : null);
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class,
				(p, m, a) -> "getPasProject".equals(m.getName()) ? pasProject : null));
		// every model object's project is the project
		Field provider = ProjectManagmentProviderGetter.class.getDeclaredField("_provider");
		provider.setAccessible(true);
		// The provider answers every call with the same project, so every model object resolves to
		// this project.
		provider.set(null, proxy(IProjectManagmentProvider.class, (p, m, a) -> project));
		// Before the delete, the root instance of the page must hold exactly one block instance,
		// namely Block2's.
		assertEquals(1, MultiInstanceController.getInstance(pasProject).findRootInstance(page).getBlockInstances().size());

		// Executed directly with a null monitor and null info, outside any command stack, so the
		// count below is read right after the command returns.
		new PMultiDestroyElementCommand(new DestroyElementRequest(domain, block, false)).execute(null, null);

		// The root instance is looked up again after the delete, and it must no longer hold any
		// block instance.
		assertEquals(0, MultiInstanceController.getInstance(pasProject).findRootInstance(page).getBlockInstances().size());
	}
}
