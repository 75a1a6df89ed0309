package com.dravera.pas.platform.library.logic.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dravera.pas.platform.library.proxy.LibElement;
import com.dravera.pas.platform.library.proxy.Library;

import java.io.File;

import org.junit.Test;

/**
 * The system library the other parts read: PasLibrariesManager hands out the proxy library read
 * from the library location, and its view input is that library's root element.
 */
public class PasLibrariesManagerTest
{
	@Test
	public void handsOutTheLibraryReadFromItsLocation() throws Exception
	{
		Library.setLibraryLocation(new File(getClass().getResource("/library.xml").toURI()).getPath()); //$NON-NLS-1$

		PasLibrariesManager manager = PasLibrariesManager.getInstance();
		LibElement root = manager.getLibrary().getRootElement();

		assertSame(root, manager.getViewInput());
		assertEquals("library", root.getName()); //$NON-NLS-1$
		assertEquals("pou", root.getChildren().get(0).getName()); //$NON-NLS-1$
	}
}
