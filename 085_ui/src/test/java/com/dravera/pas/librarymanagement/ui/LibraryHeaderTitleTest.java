package com.dravera.pas.librarymanagement.ui;

import static org.junit.Assert.assertEquals;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;
import java.util.jar.Manifest;

import org.junit.Test;

/**
 * The Properties view titles a library element "%LibraryEditorTab_TITLE : <name>" resolved
 * through the bundle's localization (LibraryPropertyLabelHeaderProvider): the manifest names the
 * file and the file holds the key.
 */
public class LibraryHeaderTitleTest {

	@Test
	public void theLibraryElementTitleKeyIsInTheBundleLocalization() throws Exception {
		Manifest manifest;
		try (InputStream in = new FileInputStream("META-INF/MANIFEST.MF")) { //$NON-NLS-1$
			manifest = new Manifest(in);
		}
		Properties localization = new Properties();
		try (InputStream in = new FileInputStream(manifest.getMainAttributes().getValue("Bundle-Localization") + ".properties")) { //$NON-NLS-1$ //$NON-NLS-2$
			localization.load(in);
		}
		assertEquals("Library", localization.getProperty("LibraryEditorTab_TITLE")); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
