package com.dravera.pas.librarymanagement.ui.export.model;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagementFactory;

import org.eclipse.core.runtime.Path;
import org.junit.Test;

/**
 * The export wizard writes the element as <name>-<version digits>.zip into the chosen folder.
 */
public class ExportLibraryElementModelTest {

	@Test
	public void zipNamedAfterElementAndVersionDigits() {
		LibraryElement element = LibraryManagementFactory.eINSTANCE.createLibraryElement();
		element.setElementName("Valve"); //$NON-NLS-1$
		element.setVersion("1.2.3b"); //$NON-NLS-1$
		ExportLibraryElementModel model = new ExportLibraryElementModel(null);
		model.setLibraryElement(element);
		assertEquals(new Path("/tmp/export/Valve-1-2-3.zip"), model.makeElementZipPath(new Path("/tmp/export"))); //$NON-NLS-1$ //$NON-NLS-2$

		element.setVersion("beta"); //$NON-NLS-1$
		assertEquals(new Path("/tmp/export/Valve.zip"), model.makeElementZipPath(new Path("/tmp/export"))); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
