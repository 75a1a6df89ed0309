package com.dravera.pas.hal.instancetree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.Sources;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;

import com.dravera.pas.librarymanagement.LibraryManagement;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The project's expanded instance tree as 078's instance view, delete and rename checks ask for
 * it: the instances of a data type with their paths, and the project's globals.
 */
public class InstanceTreeProxyTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	/** The library management is up, as in the running program (a type's checks ask it); its library goes below tmp. */
	@BeforeClass
	public static void startLibraryManagement() {
		System.setProperty("user.dir", tmp.getRoot().getAbsolutePath());
		LibraryManagement.setInstanceForOFITests();
	}

	private static IInstanceTreeNode projectTree() {
		AstController ast = new AstController();
		Sources sources = new Sources();
		sources.addSource("Globals", ParserType.VAR, "VAR_GLOBAL\n  g : INT;\n  b : BOOL;\nEND_VAR\n");
		ast.update(sources);
		return ast.getInstanceTreeProxy().getInstanceTree("P");
	}

	@Test
	public void filteringByATypeKeepsThePathsToItsInstances() {
		IInstanceTreeNode root = projectTree();
		InstanceTreeProxy proxy = new InstanceTreeProxy(new AstController());
		IInstanceTreeNode ints = proxy.filter(root, "int");
		assertEquals(1, ints.getChildren().size());
		assertEquals("P.g", ints.getChildren().get(0).getInstancePath(ints));
		assertNull(proxy.filter(root, "Motor"));
	}

	/**
	 * An instance of a named array type is found by the type's name, as 078's ICMListener asks for
	 * the instances of a deployed program's data type; the instance shows as its array.
	 */
	@Test
	public void filteringByANamedArrayTypeFindsItsInstances() {
		AstController ast = new AstController();
		Sources sources = new Sources();
		sources.addSource("TArr", ParserType.TYPE, "TYPE\n  TArr : ARRAY[0..3] OF INT;\nEND_TYPE\n");
		sources.addSource("Globals", ParserType.VAR, "VAR_GLOBAL\n  a : TArr;\nEND_VAR\n");
		ast.update(sources);
		IInstanceTreeNode arrays = ast.getInstanceTreeProxy().filter(ast.getInstanceTreeProxy().getInstanceTree("P"), "TArr");
		assertEquals("P.a", arrays.getChildren().get(0).getInstancePath(arrays));
		assertEquals("ARRAY [0..3] OF INT", arrays.getChildren().get(0).getDataType());
	}

	@Test
	public void theGlobalsAreTheVariablesOfVarGlobal() {
		IInstanceTreeNode globals = InstanceTreeGenerator.getGlobalVariables(projectTree());
		assertEquals("P", globals.getNodeName());
		assertEquals(2, globals.getChildren().size());
		assertEquals("g", globals.getChildren().get(0).getNodeName());
		assertEquals("BOOL", globals.getChildren().get(1).getDataType());
	}
}
