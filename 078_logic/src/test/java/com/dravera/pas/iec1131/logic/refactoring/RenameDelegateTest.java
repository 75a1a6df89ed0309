/*
 * Checks that renaming program P1 to P2, a name already taken, is refused with a fatal error in
 * the rename's final-condition check. The test first installs a fresh Eclipse extension registry
 * that declares the syntax-provider extension point with no extensions, then points the static
 * project providers at an empty project through dynamic proxies. P2 exists only as parsed sources
 * in the project's AST. P1 is created but never added to the project.
 */
package com.dravera.pas.iec1131.logic.refactoring;

import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.Sources;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.utils.LogicTypes;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.meta.provider.IProjectManagmentProvider;
import com.dravera.pas.platform.model.meta.provider.ProjectManagmentProviderGetter;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.eclipse.core.internal.registry.RegistryProviderFactory;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RenameDelegateTest {

	/**
	 * JDK dynamic proxy for one interface, with every call routed to the handler; a non-interface
	 * type makes Proxy.newProxyInstance throw.
	 */
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(RenameDelegateTest.class.getClassLoader(), new Class<?>[] { type }, handler));
	}

	/**
	 * Shared by all tests of the class, then deleted when they finish.
	 */
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * A rename to the name another POU has is a fatal error, for which the rename wizard offers no Continue (it was an
	 * error: Continue renamed the program, and the project held two POUs of that name).
	 */
	@Test
	public void aRenameToAnotherPousNameCannotBeContinued() throws Exception {
		// the name check reads the IEC 61131 keyword providers' extension point, here declared with none
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, new Object(), null);
		// The point's full id comes from the contributor's name plus the local id; false keeps the
		// contribution out of any persisted registry cache.
		registry.addContribution(new ByteArrayInputStream("<plugin><extension-point id=\"1131syntaxprovider\" name=\"s\"/></plugin>".getBytes()),
				ContributorFactorySimple.createContributor("com.dravera.pas.platform.gui"), false, null, null, null);
		// setDefaultRegistryProvider throws if a default provider is already set, for instance by
		// an earlier test in the same JVM, so the old one is released first.
		RegistryProviderFactory.releaseDefault();
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// Set before the library management test instance is created, so working-directory lookups
		// during set-up go to the temporary folder.
		System.setProperty("user.dir", tmp.getRoot().getAbsolutePath());
		LibraryManagement.setInstanceForOFITests();
		Project project = FrameworkFactory.eINSTANCE.createProject();
		// P1 stays outside the project and the AST; the rename only needs it as the POU being
		// renamed.
		Program p1 = ProgFactory.eINSTANCE.createProgram();
		p1.setName("P1");
		p1.setId("P1");
		Field provider = ProjectManagmentProviderGetter.class.getDeclaredField("_provider");
		provider.setAccessible(true);
		provider.set(null, proxy(IProjectManagmentProvider.class, (p, m, a) -> project));
		// Every pas-project method answers null; the name clash must come from the AST alone.
		IPasProject pasProject = proxy(IPasProject.class, (p, m, a) -> null);
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, (p, m, a) -> "getPasProject".equals(m.getName()) ? pasProject : null));
		Sources sources = new Sources();
		sources.addSource("P2_VAR_SECTION", ParserType.VAR, "PROGRAM P2 VAR k : INT; END_VAR");
		sources.addSource("P2_CODE_SECTION", ParserType.ST, "k := 2; END_PROGRAM");
		// After this update the project's AST holds a program named P2, the target of the rename.
		SyncManager.getAstInterface(project).update(sources);
		RenameInfo info = new RenameInfo();
		info.setPou(p1);
		info.setType(LogicTypes.L1131_POUDESCRIPTOR);
		info.setOldName("P1");
		info.setNewName("P2");

		// checkFinalConditions runs with a NullProgressMonitor, and the test asks only whether the
		// returned status holds a fatal error.
		assertTrue(new RenameDelegate(info).checkFinalConditions(new NullProgressMonitor()).hasFatalError());
	}
}
