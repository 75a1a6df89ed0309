package com.dravera.pas.librarymanagement.ui.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.librarymanagement.Dependency;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.LibraryManagementFactory;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Comparator;
import java.util.stream.Stream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The import dialog's list: an element replaces the listed one of the same name (ignoring case),
 * and an element whose dependency neither the library nor the list holds is marked.
 */
public class ImportLibraryElementsModelTest {

	@BeforeClass
	public static void libraryManagementWithoutPlatform() throws IOException {
		deleteLibraryState();
		LibraryManagement.setInstanceForOFITests();
	}

	/** The library state the test's library management writes into the working directory. */
	@AfterClass
	public static void deleteLibraryState() throws IOException {
		Path state = Paths.get("com.dravera.pas.librarymanagement"); //$NON-NLS-1$
		if (Files.exists(state)) {
			try (Stream<Path> paths = Files.walk(state)) {
				paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
			}
		}
	}

	private static LibraryElement element(String name, String... dependencies) {
		LibraryElement element = LibraryManagementFactory.eINSTANCE.createLibraryElement();
		element.setElementName(name);
		element.setId(name);
		element.setType(name);
		for (String d : dependencies) {
			Dependency dependency = LibraryManagementFactory.eINSTANCE.createDependency();
			dependency.setName(d);
			element.getDependencies().add(dependency);
		}
		return element;
	}

	@Test
	public void replacesSameNameAndMarksMissingDependencies() {
		ImportLibraryElementsModel model = new ImportLibraryElementsModel();
		assertEquals(2, model.addElementsToImportList(Arrays.asList(element("Valve", "Timer"), element("Motor"))));
		assertTrue(model.getImportElementList().get(0).getWarnings().contains(ImportElementWarning.MISSING_DEPENDENCIES));

		// the dependency comes with the list: no warning; "VALVE" replaces "Valve" in its place
		assertEquals(1, model.addElementsToImportList(Arrays.asList(element("VALVE", "Timer"), element("Timer"))));
		assertEquals(3, model.getImportElementList().size());
		assertEquals("VALVE", model.getImportElementList().get(0).getElement().getElementName()); //$NON-NLS-1$
		assertTrue(!model.getImportElementList().get(0).getWarnings().contains(ImportElementWarning.MISSING_DEPENDENCIES));
	}
}
