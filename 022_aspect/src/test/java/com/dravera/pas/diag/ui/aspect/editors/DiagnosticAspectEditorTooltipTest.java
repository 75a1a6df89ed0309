package com.dravera.pas.diag.ui.aspect.editors;

import static org.junit.Assert.assertEquals;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;
import java.util.jar.Manifest;

import org.junit.Test;

/**
 * The Diagnostic editor's tooltip (and tab) reads "%Diagnostics_Caption_SKIP_KEY" through Platform.getResourceString,
 * which looks in the bundle's localization: the manifest names the file and the file holds the key (the raw key showed).
 */
public class DiagnosticAspectEditorTooltipTest {

	@Test
	public void theTooltipKeyIsInTheBundleLocalization() throws Exception {
		Manifest manifest;
		try (InputStream in = new FileInputStream("META-INF/MANIFEST.MF")) { //$NON-NLS-1$
			manifest = new Manifest(in);
		}
		Properties localization = new Properties();
		try (InputStream in = new FileInputStream(manifest.getMainAttributes().getValue("Bundle-Localization") + ".properties")) { //$NON-NLS-1$ //$NON-NLS-2$
			localization.load(in);
		}
		assertEquals("Diagnostics", localization.getProperty("Diagnostics_Caption_SKIP_KEY")); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
