/*
 * Saves a LibraryElement with a non-default location type and checks that loading it back gives
 * the same enum value.
 */
package com.dravera.pas.librarymanagement;

import static org.junit.Assert.assertEquals;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * An element's metadata written to element.xml (encrypted, as the export writes it) reads back.
 */
public class EMFUtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void theLocationTypeOfASavedElementReadsBack() throws Exception {
		IPath folder = new Path(tmp.getRoot().getAbsolutePath());
		LibraryElement element = LibraryManagementFactory.eINSTANCE.createLibraryElement();
		// USER_DEFINED differs from the default Undefined, so the attribute is actually written to
		// the file.
		element.setElementLocationType(ElementLocationType.USER_DEFINED);
		EMFUtil.saveLibraryElement(folder, "element.xml", true, element);

		// Loads with the same boolean flag that was passed to the save.
		LibraryElement read = (LibraryElement) EMFUtil.loadRootObject(folder.append("element.xml"), true);

		assertEquals(ElementLocationType.USER_DEFINED, read.getElementLocationType());
	}
}
