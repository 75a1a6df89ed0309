package com.dravera.pas.hal.instancetree.degenerated.displayer;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.Sources;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.hal.instancetree.InstanceTreeProxy;
import com.dravera.pas.librarymanagement.LibraryManagement;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The data type shown for the elements of a structure instance, as a new POU's interface model
 * update filters the instance tree by type.
 */
public class ITDefaultTypeDisplayerTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	/** The library management is up, as in the running program; its library goes below tmp. */
	@BeforeClass
	public static void startLibraryManagement() {
		System.setProperty("user.dir", tmp.getRoot().getAbsolutePath());
		LibraryManagement.setInstanceForOFITests();
	}

	@Test
	public void aStructureElementOfAnElementaryTypeShowsThatType() {
		AstController ast = new AstController();
		Sources sources = new Sources();
		sources.addSource("Types", ParserType.TYPE, "TYPE\n  DT1:\n    STRUCT\n      e : BOOL;\n    END_STRUCT;\nEND_TYPE\n");
		sources.addSource("Globals", ParserType.VAR, "VAR_GLOBAL\n  s : DT1;\nEND_VAR\n");
		ast.update(sources);
		IInstanceTreeNode bools = new InstanceTreeProxy(ast).filter(ast.getInstanceTreeProxy().getInstanceTree("P"), "BOOL");
		IInstanceTreeNode element = bools.getChildren().get(0).getChildren().get(0);
		assertEquals("e", element.getNodeName());
		assertEquals("BOOL", element.getDataType());
	}
}
