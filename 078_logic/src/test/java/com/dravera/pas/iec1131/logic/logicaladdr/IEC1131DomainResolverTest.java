package com.dravera.pas.iec1131.logic.logicaladdr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.Sources;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelRoot;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver.DisplayFormat;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IEC1131DomainResolverTest {

	/**
	 * Formats that are not names (here the consistency check's) show an IEC 61131 link as its text,
	 * as the device resolvers do; no project is needed for them.
	 */
	@Test
	public void otherFormatsGiveTheLinkText() {
		Link link = new Link("1131:-/p1/in0");
		assertEquals("1131:-/p1/in0",
				new IEC1131DomainResolver().getDisplayableFormat(null, DisplayFormat.CONSISTENT_LANG_INDEPENDENT, link));
	}

	/**
	 * The instance path names a POU as Cross Reference looks it up by name (068), a variable by
	 * its instances.
	 */
	@Test
	public void instancePathIsTheInstancesAfterTheHead() {
		IEC1131DomainResolver resolver = new IEC1131DomainResolver();
		assertEquals("FBCount", resolver.getDisplayableFormat(null, DisplayFormat.INSTANCE_PATH, new Link("1131:-/FBCount:FBCount"))); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("VAR_GLOBAL.gCount", //$NON-NLS-1$
				resolver.getDisplayableFormat(null, DisplayFormat.INSTANCE_PATH, new Link("1131:-/VAR_GLOBAL:VAR_GLOBAL/gCount"))); //$NON-NLS-1$
	}

	/**
	 * Create Diagnostic's variable list shows a variable of PIL as its condition panel reads and
	 * preselects it, name and type.
	 */
	@Test
	public void diagnosticConditionFormatIsTheVariableAndItsType() {
		IEC1131DomainResolver resolver = new IEC1131DomainResolver();
		assertEquals("q : BOOL", resolver.getDisplayableFormat(null, DisplayFormat.VAR_AND_TYPE_DIAG, new Link("1131:-/PIL:PIL/q:BOOL"))); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("s.arr[3] : INT", resolver.getDisplayableFormat(null, DisplayFormat.VAR_AND_TYPE_DIAG, //$NON-NLS-1$
				new Link("1131:-/PIL:PIL/s:ST1/arr:ARRAY [1..5] OF INT/3:INT"))); //$NON-NLS-1$
	}

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	@After
	public void tearDown() {
		PlatformLogicPlugin.setProjectManager(null);
	}

	/**
	 * Create Diagnostic's condition on q of PIL, a program that runs in no task: the interface model
	 * has no runtime program variable (RTPPIL.q), so the link resolves to the program's own (PIL.q).
	 */
	@Test
	public void aVariableOfAProgramInNoTaskResolvesToItsPOUsVariable() throws Exception {
		ICMInterface q = InterfaceModelFactory.eINSTANCE.createICMInterface();
		q.setInterfaceName("PIL.q");
		assertSame(q, new IEC1131DomainResolver().resolve(projectWith(q), new Link("1131:-/PIL:PIL/q:BOOL")).getInterface());
	}

	/**
	 * A mapping names a located global by its own name, the link of its instance marker
	 * (1131:-/gsw): it resolves, so Build Project finds no mapping error in it; a name no
	 * interface has does not.
	 */
	@Test
	public void aGlobalResolvesByItsName() throws Exception {
		ICMInterface gSw = InterfaceModelFactory.eINSTANCE.createICMInterface();
		gSw.setInterfaceName("gSw");
		IPasProject pasProject = projectWith(gSw);
		assertSame(gSw, new IEC1131DomainResolver().resolve(pasProject, new Link("1131:-/gsw")).getInterface());
		assertNotNull(new IEC1131DomainResolver().resolve(pasProject, new Link("1131:-/gnone")).getError());
	}

	/**
	 * Create Diagnostic on a global that a program declares VAR_EXTERNAL stores the editor's link
	 * of it (1131:-/VAR_GLOBAL:VAR_GLOBAL/gCount:INT): it resolves to the global as 1131:-/gcount does.
	 */
	@Test
	public void anEditorsGlobalLinkResolvesToTheGlobal() throws Exception {
		ICMInterface gCount = InterfaceModelFactory.eINSTANCE.createICMInterface();
		gCount.setInterfaceName("gCount");
		assertSame(gCount, new IEC1131DomainResolver().resolve(projectWith(gCount), new Link("1131:-/VAR_GLOBAL:VAR_GLOBAL/gCount:INT")).getInterface());
	}

	/**
	 * A diagnostic's mapped variable and a connection's variable carry the editor's typed link
	 * (1131:-/PIL:PIL/q:BOOL); its namespace name is the path of the runtime program's variable.
	 */
	@Test
	public void aTypedLinksNamespaceNameIsItsVariablesPath() throws Exception {
		ICMInterface q = InterfaceModelFactory.eINSTANCE.createICMInterface();
		q.setInterfaceName("RTPPIL.q");
		q.setPath("prj::Demo.exec:FS.task:T1.RTPPIL.q");
		assertEquals("prj::Demo.exec:FS.task:T1.RTPPIL.q", new IEC1131DomainResolver().getDisplayableFormat(projectWith(q),
				DisplayFormat.GEN_NAMESPACE_NAME, new Link("1131:-/PIL:PIL/q:BOOL")));
	}

	/**
	 * A project with program PIL (q : BOOL) whose interface model holds the interface given.
	 */
	private static IPasProject projectWith(ICMInterface q) throws Exception {
		System.setProperty("user.dir", tmp.getRoot().getAbsolutePath());
		LibraryManagement.setInstanceForOFITests();
		Project project = FrameworkFactory.eINSTANCE.createProject();
		POUContainer pous = ProgFactory.eINSTANCE.createPOUContainer();
		Program pil = ProgFactory.eINSTANCE.createProgram();
		pil.setName("PIL");
		pil.setId("PIL");
		pous.getContainedObjects().add(pil);
		project.getChildren().add(pous);
		q.setAspectID(4);
		InterfaceModelRoot root = InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot();
		root.getInterfaces().add(q);
		// the project's interface model controller with that root as PIL's (as loaded from NonCRC/PIL.interfaceModel)
		Field unsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
		unsafe.setAccessible(true);
		Object controller = ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(IAMServicesControllerImpl.class);
		set(controller, "editorToRootMap", new HashMap<String, InterfaceModelRoot>(Collections.singletonMap("PIL", root)));
		set(controller, "aspectToEditorMap", new HashMap<Integer, LinkedHashSet<String>>(
				Collections.singletonMap(4, new LinkedHashSet<String>(Arrays.asList("PIL")))));
		IPasProject pasProject = proxy(IPasProject.class,
				(p, m, a) -> "getModel".equals(m.getName()) ? project : "getMappedObject".equals(m.getName()) ? controller : null);
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, (p, m, a) -> "getPasProject".equals(m.getName()) ? pasProject
				: "getActiveProject".equals(m.getName()) ? project : null));
		AstController ast = AstControllerFactory.getInstance().createAstController(project, null);
		Sources sources = new Sources();
		sources.addSource("PIL", ParserType.VAR, "PROGRAM PIL\nVAR\n  q : BOOL;\nEND_VAR\n");
		sources.addSource("PIL", ParserType.IL, "LD TRUE\nST q\nEND_PROGRAM\n");
		ast.update(sources);
		return pasProject;
	}

	private static void set(Object target, String field, Object value) throws Exception {
		Field f = IAMServicesControllerImpl.class.getDeclaredField(field);
		f.setAccessible(true);
		f.set(target, value);
	}

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return (T) Proxy.newProxyInstance(IEC1131DomainResolverTest.class.getClassLoader(), new Class<?>[] { type }, handler);
	}
}
