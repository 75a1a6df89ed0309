package com.dravera.pas.iec1131.logic.compiler.access;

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
 * The type editor's occurrence marking asks for the section of the data type under the caret.
 */
public class AccessHalUtilityTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	/** The library management is up, as in the running program; its library goes below tmp. */
	@BeforeClass
	public static void startLibraryManagement() {
		System.setProperty("user.dir", tmp.getRoot().getAbsolutePath());
		LibraryManagement.setInstanceForOFITests();
	}

	/**
	 * A data type whose text does not parse while it is typed gives the type editor, which names no section, none
	 * (before, a NullPointerException at each caret move, "section" is null).
	 */
	@Test
	public void aDataTypeTypedHalfwayGivesTheTypeEditorNoSection() {
		AstController ast = new AstController();
		Sources sources = new Sources();
		sources.addSource("TPoint", ParserType.TYPE, "TYPE\n  TPoint : STRUCT\n    x : INT;\n  END_STRU\nEND_TYPE\n");
		ast.update(sources);

		assertNull(AccessHalUtility.getInstance().getCorrectAstSection(ast.getElemById("TPoint"), null));
	}
}
