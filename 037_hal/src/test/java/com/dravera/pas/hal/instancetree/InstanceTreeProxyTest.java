package com.dravera.pas.hal.instancetree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.Sources;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;

import org.junit.Test;

/**
 * The project's expanded instance tree as 078's instance view, delete and rename checks ask for
 * it: the instances of a data type with their paths, and the project's globals.
 */
public class InstanceTreeProxyTest {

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

	@Test
	public void theGlobalsAreTheVariablesOfVarGlobal() {
		IInstanceTreeNode globals = InstanceTreeGenerator.getGlobalVariables(projectTree());
		assertEquals("P", globals.getNodeName());
		assertEquals(2, globals.getChildren().size());
		assertEquals("g", globals.getChildren().get(0).getNodeName());
		assertEquals("BOOL", globals.getChildren().get(1).getDataType());
	}
}
