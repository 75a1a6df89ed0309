/*
 * Tests that Library reads /library.xml into elements, typed values and references, and tests path
 * lookup, the cache per location and the failures on bad input. Library keeps its location and
 * instance in static fields, so reset() clears the location after each test.
 */
package com.dravera.pas.platform.library.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileNotFoundException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

public class LibraryTest {

	/**
	 * Setting the same location again does not reload, so repeated calls return the root of the
	 * cached instance.
	 */
	private static LibElement load() throws Exception {
		Library.setLibraryLocation(new File(LibraryTest.class.getResource("/library.xml").toURI()).getPath());
		return Library.getInstance().getRootElement();
	}

	@After
	public void reset() {
		// Without this reset, the cached library from one test would be used by the next.
		Library.setLibraryLocation(null);
	}

	@Test
	public void readsElementsTypedValuesAndReferences() throws Exception {
		ILibElementList pous = load().getElements("software/blocks/pou|ADD3", false);
		assertEquals(1, pous.size());
		ILibElement pou = pous.get(0);
		assertEquals("ADD3", pou.getId());
		assertFalse(pou.hasData());
		assertEquals("POUTYPE", pou.getChildren().get(0).getName());
		assertEquals("FUNCTION", ((LibString) pou.getChildren().get(0).getData()).getValue());
		assertEquals("FUNCTION ADD3 : INT\nEND_FUNCTION", ((LibString) pou.getChildren().get(1).getData()).getValue());
		ILibElement returnType = pou.findElementsByName("RETURNTYPE").get(0).getChildren().get(0);
		assertEquals("INT", ((LibReference) returnType).getId());

		ILibElement diagnostic = load().getElements("software/blocks/pou|G/diagnostic", false).get(0);
		assertEquals(new BigDecimal("2.5"), ((LibDouble) diagnostic.getChildren().get(0).getData()).getValue());
		assertEquals(BigInteger.valueOf(3), ((LibInteger) diagnostic.getChildren().get(1).getData()).getValue());
		assertTrue(((LibBoolean) diagnostic.getChildren().get(2).getData()).getValue());
	}

	@Test
	public void pathsIgnoreCaseMatchAnyIdWithoutOneAndFindNothingElse() throws Exception {
		LibElement root = load();
		assertEquals("ADD3", root.getElements("SOFTWARE/Blocks/POU|add3", false).get(0).getId());
		// With no id in the last segment, both pou elements match, ADD3 and G.
		assertEquals(2, root.getElements("software/blocks/pou", false).size());
		assertTrue(root.getElements("software/none", false).isEmpty());
		// Without recursion the first segment must be a child.
		assertTrue(root.getElements("pou|G", false).isEmpty());
		// With recursion the first segment may name an element at any depth below the root.
		assertEquals("G", root.getElements("pou|G", true).get(0).getId());
	}

	@Test
	public void findElementsByNameSearchesEveryDepthBelow() throws Exception {
		ILibElement blocks = load().getElements("software/blocks", false).get(0);
		ILibElementList references = blocks.findElementsByName("POUREFERENCE");
		assertEquals(1, references.size());
		assertEquals("G", references.get(0).getId());
		// The element the search starts from is not part of its own results.
		assertTrue(blocks.findElementsByName("blocks").isEmpty());
	}

	@Test
	public void changingTheLocationReloadsAndNoLocationIsEmpty() throws Exception {
		load();
		Library library = Library.getInstance();
		// The location is unchanged, so getInstance must return the same object and not read the
		// file again.
		load();
		assertSame(library, Library.getInstance());
		Library.setLibraryLocation(null);
		assertTrue(Library.getInstance().getRootElement().getChildren().isEmpty());
	}

	@Test(expected = NumberFormatException.class)
	public void malformedValueIsRejected() throws Exception {
		File file = File.createTempFile("library", ".xml");
		file.deleteOnExit();
		// "x" is not an integer. The NumberFormatException from BigInteger is not among the
		// exceptions that load catches, so it reaches the caller unwrapped.
		Files.write(file.toPath(), "<library><OFFSET type=\"integer\">x</OFFSET></library>".getBytes("UTF-8"));
		Library.setLibraryLocation(file.getPath());
		Library.getInstance();
	}

	@Test
	public void missingFileFailsAndIsTriedAgainNextTime() {
		// FileInputStream throws FileNotFoundException, and load wraps it in a RuntimeException.
		// _instance is never assigned, so the second call reads the file again and fails the same
		// way.
		Library.setLibraryLocation(new File("no-such-library.xml").getAbsolutePath());
		for (int i = 0; i < 2; i++) {
			try {
				Library.getInstance();
				fail();
			} catch (RuntimeException e) {
				assertTrue(e.getCause() instanceof FileNotFoundException);
			}
		}
	}
}
