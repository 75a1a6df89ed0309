/*
 * Builds a project with two ST function blocks, parses their sources together with a structure
 * type, and checks what the multi facade reports for them. setUp runs once for all tests. It
 * points the working directory at a temporary folder and starts the library management. It then
 * installs proxy project and project manager objects in PlatformLogicPlugin, so that the manager
 * returns this project. Finally it parses the sources through an AST controller before fetching
 * the facade. The three tests then only read from the shared facade.
 */
package com.dravera.pas.iec1131.dataservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.Sources;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.iec1131.dataservices.multitransfer.MultiVarDDTTransferObject;
import com.dravera.pas.iec1131.dataservices.multitransfer.MultiVarTransferObject;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.rules.TemporaryFolder;
import org.junit.Test;

/**
 * The multi program editor's view of a project's IEC 61131 POUs and data types: a function block
 * becomes a block type with its inputs and outputs, a structure a DDT with its elements.
 */
public class IEC1131MultiFacadeTest {

	/**
	 * As a class rule the folder exists before setUp runs and is deleted after the last test of
	 * the class.
	 */
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Created once in setUp and shared by every test, so no test may change what it reports.
	 */
	private static IEC1131MultiFacade facade;

	@BeforeClass
	public static void setUp() throws Exception {
		// the library management is up, as in the running program; its platform library goes below the working directory
		System.setProperty("user.dir", tmp.getRoot().getAbsolutePath()); //$NON-NLS-1$
		LibraryManagement.setInstanceForOFITests();
		Project project = FrameworkFactory.eINSTANCE.createProject();
		project.setName("Plant"); //$NON-NLS-1$
		Program motor = ProgFactory.eINSTANCE.createProgram();
		motor.setName("Motor"); //$NON-NLS-1$
		motor.setType(ProgramType.FUNCTION_BLOCK_LITERAL);
		motor.setLanguage(POULanguage.ST);
		project.getChildren().add(motor);
		Program valve = ProgFactory.eINSTANCE.createProgram();
		valve.setName("Valve"); //$NON-NLS-1$
		valve.setType(ProgramType.FUNCTION_BLOCK_LITERAL);
		valve.setLanguage(POULanguage.ST);
		project.getChildren().add(valve);

		Map<Class<?>, Object> mapped = new HashMap<Class<?>, Object>();
		// The proxy answers only the listed method names. mapObject stores an object under its
		// runtime class, and getMappedObject looks up by the class it is given, so a mapped object
		// is found only through its exact class. Fixed hashCode and identity equals let the proxy
		// serve as a map key.
		IPasProject pasProject = (IPasProject) Proxy.newProxyInstance(IPasProject.class.getClassLoader(), new Class<?>[] { IPasProject.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getModel": return project; //$NON-NLS-1$
					case "getName": return "Plant"; //$NON-NLS-1$ //$NON-NLS-2$
					case "getMappedObject": return mapped.get(args[0]); //$NON-NLS-1$
					case "mapObject": mapped.put(args[0].getClass(), args[0]); return null; //$NON-NLS-1$
					case "hashCode": return 1; //$NON-NLS-1$
					case "equals": return proxy == args[0]; //$NON-NLS-1$
					// A boolean result gets FALSE because a null returned for a primitive return
					// type cannot be unboxed by the proxy.
					default: return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
					}
				});
		// Hands out the same proxy project for every getPasProject call, whatever its argument;
		// all other methods answer null.
		PlatformLogicPlugin.setProjectManager((IProjectManager) Proxy.newProxyInstance(IProjectManager.class.getClassLoader(),
				new Class<?>[] { IProjectManager.class },
				(proxy, method, args) -> "getPasProject".equals(method.getName()) ? pasProject : null)); //$NON-NLS-1$

		AstController ast = AstControllerFactory.getInstance().createAstController(project, null);
		Sources sources = new Sources();
		// Each function block is split into two sources under one name: the VAR source holds the
		// header and declarations, the ST source holds the body and END_FUNCTION_BLOCK. Motor's
		// local count is declared here so that the first test can show that locals stay out of the
		// interface.
		sources.addSource("Motor", ParserType.VAR, //$NON-NLS-1$
				"FUNCTION_BLOCK Motor\nVAR_INPUT\n  start : BOOL;\nEND_VAR\nVAR_OUTPUT\n  running : BOOL;\nEND_VAR\nVAR\n  count : INT;\nEND_VAR\n"); //$NON-NLS-1$
		sources.addSource("Motor", ParserType.ST, "running := start;\nEND_FUNCTION_BLOCK\n"); //$NON-NLS-1$ //$NON-NLS-2$
		sources.addSource("Valve", ParserType.VAR, //$NON-NLS-1$
				"FUNCTION_BLOCK Valve\nVAR_INPUT\n  open : BOOL;\n  close : BOOL;\nEND_VAR\nVAR_OUTPUT\n  opened : BOOL;\nEND_VAR\n"); //$NON-NLS-1$
		sources.addSource("Valve", ParserType.ST, "opened := open AND NOT close;\nEND_FUNCTION_BLOCK\n"); //$NON-NLS-1$ //$NON-NLS-2$
		sources.addSource("Point", ParserType.TYPE, "TYPE\n  Point : STRUCT\n    x : INT;\n    y : INT;\n  END_STRUCT;\nEND_TYPE\n"); //$NON-NLS-1$ //$NON-NLS-2$
		// The sources must be parsed into the model before the facade is fetched on the next line.
		ast.update(sources);
		facade = IEC1131MultiFacade.getInstance(pasProject);
	}

	/**
	 * Keeps the iteration order of the collection, so comparing toString results also checks the
	 * order of the variables.
	 */
	private static List<String> names(Collection<IMAbstractVariable> variables) {
		List<String> names = new ArrayList<String>();
		for (IMAbstractVariable variable : variables) {
			names.add(variable.getInterfaceName());
		}
		return names;
	}

	/** A function block gives its type, language, inputs and outputs; its local variables are no interface. */
	@Test
	public void functionBlockVariables() {
		MultiVarTransferObject motor = facade.getVariablesForMulti(facade.create1131DDTLinkFromDDTName("Motor")); //$NON-NLS-1$
		assertEquals(ProgramType.FUNCTION_BLOCK_LITERAL.getLiteral(), motor.getType());
		assertEquals("[start]", names(motor.getVarsIn()).toString()); //$NON-NLS-1$
		assertEquals("[running]", names(motor.getVarsOut()).toString()); //$NON-NLS-1$
		// The full list is the inputs followed by the outputs, [start] plus [running]; the local
		// count is absent.
		assertEquals("[start, running]", names(motor.getFullVarList()).toString()); //$NON-NLS-1$
		assertTrue(motor.getStatus().isEmpty());
		// A name that no POU or type carries gives null rather than an empty transfer object.
		assertNull(facade.getVariablesForMulti(facade.create1131DDTLinkFromDDTName("Pump"))); //$NON-NLS-1$
	}

	/** A function block with two inputs gives each of its variables once. */
	@Test
	public void twoInputsAreListedOnce() {
		MultiVarTransferObject valve = facade.getVariablesForMulti(facade.create1131DDTLinkFromDDTName("Valve")); //$NON-NLS-1$
		// Two inputs and one output come out in declaration order, each exactly once.
		assertEquals("[open, close, opened]", names(valve.getFullVarList()).toString()); //$NON-NLS-1$
	}

	/** The project's structures are its DDTs, each with its elements. */
	@Test
	public void structureIsADDT() {
		Link point = facade.create1131DDTLinkFromDDTName("Point"); //$NON-NLS-1$
		// A link built again from the name is equal to the link that getAllDDTs holds for the
		// structure.
		assertTrue(facade.getAllDDTs().contains(point));
		MultiVarDDTTransferObject ddt = facade.getDDT(point, true);
		assertEquals(MultiVarDDTTransferObject.DDTType.STRUCT, ddt.getType());
		// The element names keep their declaration order, x before y.
		assertEquals("[x, y]", new ArrayList<String>(ddt.getDDTContents().keySet()).toString()); //$NON-NLS-1$
	}
}
