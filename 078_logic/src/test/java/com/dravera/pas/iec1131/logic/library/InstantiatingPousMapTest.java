package com.dravera.pas.iec1131.logic.library;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.Sources;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.librarymanagement.LibraryManagement;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A Global Variables save asks which POUs instantiate each function block: a global instance has
 * the project's source root for parent.
 */
public class InstantiatingPousMapTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	/** The library management is up, as in the running program; its library goes below tmp. */
	@BeforeClass
	public static void startLibraryManagement() {
		System.setProperty("user.dir", tmp.getRoot().getAbsolutePath());
		LibraryManagement.setInstanceForOFITests();
	}

	@Test
	public void aGlobalInstanceIsInstantiatedByTheRoot() {
		AstController ast = new AstController();
		Sources sources = new Sources();
		sources.addSource("FBCount", ParserType.VAR, "FUNCTION_BLOCK FBCount\nVAR_INPUT\n  inc : BOOL;\nEND_VAR\n");
		sources.addSource("FBCount", ParserType.ST, "cnt := 1;\nEND_FUNCTION_BLOCK\n");
		sources.addSource("PST", ParserType.VAR, "PROGRAM PST\nVAR\n  fb1 : FBCount;\nEND_VAR\n");
		sources.addSource("PST", ParserType.ST, "fb1(inc := TRUE);\nEND_PROGRAM\n");
		sources.addSource("Globals", ParserType.VAR, "VAR_GLOBAL\n  gFb : FBCount;\nEND_VAR\n");
		ast.update(sources);

		Map<String, Collection<String>> instantiating = LibraryLoader.getInstantiatingPousMap(ast);
		assertEquals(new HashSet<String>(Arrays.asList("pst", "root")), instantiating.get("fbcount"));
	}
}
