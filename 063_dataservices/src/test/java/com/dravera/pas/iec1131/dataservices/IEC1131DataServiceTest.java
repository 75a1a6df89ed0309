package com.dravera.pas.iec1131.dataservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.junit.BeforeClass;
import org.junit.Test;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.Sources;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainObject;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeInt;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;
import com.dravera.pas.services.core.logic.interfaces.IVariableSelector;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * The IEC 61131 data service as its callers reach it (PASServicePlugin with this part's plugin.xml
 * in the extension registry), answering a small project's POU and global variable interfaces
 * from the project's AST.
 */
public class IEC1131DataServiceTest {

	private static final String POINT = IIEC1131DataService.class.getName();

	private static Project project;
	private static Program main;
	private static IIEC1131DataService service;
	private static IPasProject pasProject;

	@BeforeClass
	public static void setUp() throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null), token, null);
		String point = "<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin><extension-point id=\"" + POINT + "\" name=\"s\"/>" //$NON-NLS-1$ //$NON-NLS-2$
				+ "<extension-point id=\"" + IVariableSelector.class.getName() + "\" name=\"v\"/></plugin>"; //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(registry.addContribution(new ByteArrayInputStream(point.getBytes("UTF-8")), //$NON-NLS-1$
				ContributorFactorySimple.createContributor("com.dravera.pas.services.logic"), false, "points", null, token)); //$NON-NLS-1$ //$NON-NLS-2$
		try (InputStream in = new FileInputStream("plugin.xml")) { //$NON-NLS-1$
			assertTrue(registry.addContribution(in, ContributorFactorySimple.createContributor("com.dravera.pas.iec1131.dataservices"), //$NON-NLS-1$
					false, "plugin.xml", null, token)); //$NON-NLS-1$
		}
		RegistryFactory.setDefaultRegistryProvider(() -> registry);

		project = FrameworkFactory.eINSTANCE.createProject();
		project.setName("Plant"); //$NON-NLS-1$
		main = ProgFactory.eINSTANCE.createProgram();
		main.setName("Main"); //$NON-NLS-1$
		project.getChildren().add(main);

		Map<Class<?>, Object> mapped = new HashMap<Class<?>, Object>();
		pasProject = (IPasProject) Proxy.newProxyInstance(IPasProject.class.getClassLoader(), new Class<?>[] { IPasProject.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getModel": return project; //$NON-NLS-1$
					case "getName": return "Plant"; //$NON-NLS-1$ //$NON-NLS-2$
					case "getMappedObject": return mapped.get(args[0]); //$NON-NLS-1$
					case "mapObject": mapped.put(args[0].getClass(), args[0]); return null; //$NON-NLS-1$
					case "isActive": return Boolean.TRUE; //$NON-NLS-1$
					case "hashCode": return 1; //$NON-NLS-1$
					case "equals": return proxy == args[0]; //$NON-NLS-1$
					default: return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
					}
				});
		PlatformLogicPlugin.setProjectManager((IProjectManager) Proxy.newProxyInstance(IProjectManager.class.getClassLoader(),
				new Class<?>[] { IProjectManager.class },
				(proxy, method, args) -> "getPasProject".equals(method.getName()) || "getActivePasProject".equals(method.getName()) ? pasProject : null)); //$NON-NLS-1$ //$NON-NLS-2$

		AstController ast = AstControllerFactory.getInstance().createAstController(project, null);
		Sources sources = new Sources();
		sources.addSource("Globals", ParserType.VAR, //$NON-NLS-1$
				"VAR_GLOBAL\n  speed AT %I* : INT;\n  running : BOOL;\n  broken : NO_SUCH_TYPE;\nEND_VAR\n"); //$NON-NLS-1$
		ast.update(sources);

		service = PASServicePlugin.getPASService(IIEC1131DataService.class);
	}

	private static List<String> links(List<IMInterface> interfaces) {
		List<String> links = new ArrayList<String>();
		for (IMInterface iface : interfaces) {
			links.add(((IEC1131DomainObject) iface).getLink().toString());
		}
		return links;
	}

	/** A POU of the project is found by its name, whatever its case; an unknown name gives none. */
	@Test
	public void pouByName() {
		assertSame(main, service.getPOUFromProjectUsingName(project, "MAIN")); //$NON-NLS-1$
		assertNull(service.getPOUFromProjectUsingName(project, "Other")); //$NON-NLS-1$
	}

	/**
	 * The project's globals come as typed global-variable links with their data types; a global
	 * whose declaration has an error (an unknown type) is left out.
	 */
	@Test
	public void globalsAsInterfaces() {
		List<IMInterface> globals = service.getGlobalIMInterfaces(project);
		assertEquals("[1131:-/VAR_GLOBAL:VAR_GLOBAL/speed:INT, 1131:-/VAR_GLOBAL:VAR_GLOBAL/running:BOOL]", links(globals).toString()); //$NON-NLS-1$
		IEC1131DomainObject speed = (IEC1131DomainObject) globals.get(0);
		assertTrue(speed.getDatatype() instanceof IfaceDataTypeInt);
		assertTrue(speed.isGlobal());
		assertTrue(speed.isInput());
	}

	/** Only the globals declared AT an address are located. */
	@Test
	public void locatedGlobals() {
		assertEquals("[1131:-/VAR_GLOBAL:VAR_GLOBAL/speed:INT]", links(service.getLocatedGlobalIMInterfaces(project)).toString()); //$NON-NLS-1$
	}

	/**
	 * The variable selector maps a located input global through its own typed link; an unlocated
	 * global, and a link whose type is not the variable's, give none.
	 */
	@Test
	public void mappableVariable() {
		IVariableSelector selector = new IEC1131VariableSelectorProvider();
		Link speed = new Link("1131:-/VAR_GLOBAL:VAR_GLOBAL/speed:INT"); //$NON-NLS-1$
		assertEquals(speed, selector.getMappablePIVariableFrom(pasProject, speed));
		assertNull(selector.getMappablePIVariableFrom(pasProject, new Link("1131:-/VAR_GLOBAL:VAR_GLOBAL/running:BOOL"))); //$NON-NLS-1$
		assertNull(selector.getMappablePIVariableFrom(pasProject, new Link("1131:-/VAR_GLOBAL:VAR_GLOBAL/speed:BOOL"))); //$NON-NLS-1$
	}
}
