package com.dravera.pas.hal.instancetree.degenerated.displayer;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.Sources;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.hal.instancetree.InstanceTreeProxy;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITFromNodeBuilder;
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

	/**
	 * A data type renamed in the type editor leaves a program's variable of the old name typed by that name (it had no
	 * type, and the type editor's save, which asks 078's library loader which POUs instantiate which block, stopped
	 * at a NullPointerException).
	 */
	@Test
	public void aVariableOfATypeNoSourceDeclaresShowsTheNameItIsDeclaredWith() {
		AstController ast = new AstController();
		Sources sources = new Sources();
		sources.addSource("TPoint", ParserType.TYPE, "TYPE\n  TPoint2 : STRUCT\n    x : INT;\n  END_STRUCT;\nEND_TYPE\n");
		sources.addSource("P1", ParserType.VAR, "PROGRAM P1\nVAR\n  p : TPoint;\nEND_VAR\n");
		sources.addSource("P1", ParserType.ST, "END_PROGRAM\n");
		ast.update(sources);
		ITFromNodeBuilder builder = new ITFromNodeBuilder(ast, false);
		ast.getAstRoot().apply(builder);
		IITNode program = builder.getIT().getChildren().stream().filter(node -> "P1".equals(node.getDataType())).findFirst().get();
		assertEquals("TPoint", program.getChildren().get(0).getDataType());
	}
}
