/*
 * Runs the block check of LibraryElementValidator on fixture elements whose location type and
 * location literal are set by hand. The result is compared by its toString: null when the block
 * passes, otherwise the element name followed by the list of findings.
 */
package com.dravera.pas.librarymanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dravera.pas.librarymanagement.internal.LibraryElementStructureManagement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The checks the block tool runs on the blocks of the system library.
 */
public class LibraryElementValidatorTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Writes a version 1.0 fixture element into the temporary root and loads it, so each test
	 * starts from a freshly written element.
	 */
	private LibraryElement load(String name) throws Exception {
		return LibraryElementStructureManagement.loadElement(ElementFixture.writeElement(tmp.getRoot(), name, "1.0"), false);
	}

	@Test
	public void aBlockFiledUnderItsOwnCategoryPasses() throws Exception {
		LibraryElement element = load("FS_Gate");
		element.setElementLocationType(ElementLocationType.GENERAL_FS_BLOCKS);
		// Type and location agree here, which is the case expected to pass.
		element.setElementlocation(ElementLocationType.GENERAL_FS_BLOCKS.getLiteral());

		assertNull(LibraryElementValidator.validatePilzBlock(element));
	}

	@Test
	public void aUserDefinedLocationDisagreeingWithItsTypeIsReportedTwice() throws Exception {
		LibraryElement element = load("FS_Gate");
		element.setElementLocationType(ElementLocationType.GENERAL_FS_BLOCKS);
		// Only the location literal differs from the type, yet two findings come back: one for the
		// mismatch and one for the user-defined location.
		element.setElementlocation(ElementLocationType.USER_DEFINED.getLiteral());

		assertEquals("FS_Gate - [Element location / type mismatch, User defined element]",
				LibraryElementValidator.validatePilzBlock(element).toString());
	}

	@Test
	public void aBurnerManagementBlockOutsideItsCategoryIsAKnownMiscategory() throws Exception {
		// This test sets no location at all and still expects a single finding about the location
		// type.
		LibraryElement element = load("FS_BurnerManagementSystem");

		assertEquals("FS_BurnerManagementSystem - [Wrong element location type]",
				LibraryElementValidator.validatePilzBlock(element).toString());
	}
}
