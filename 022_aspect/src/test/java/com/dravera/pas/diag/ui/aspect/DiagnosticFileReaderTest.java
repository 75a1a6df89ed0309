package com.dravera.pas.diag.ui.aspect;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.diag.xmlexport.parser.DiagnosticsXMLDBExportParser;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.eclipse.core.runtime.Path;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A library's diagnostics carry their names in en_text.xml and de_text.xml; with German texts
 * chosen, the names come from de_text.xml.
 */
public class DiagnosticFileReaderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void germanTextsComeFromTheGermanFile() throws Exception {
		write("en_text.xml", "Overheat"); //$NON-NLS-1$ //$NON-NLS-2$
		write("de_text.xml", "Temperatur zu hoch"); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("Temperatur zu hoch", germanText("MSG_1")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** A library exported under an English locale has no de_text.xml. */
	@Test
	public void withoutAGermanFileTheEnglishTextsStay() throws Exception {
		write("en_text.xml", "Overheat"); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("Overheat", germanText("MSG_1")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private void write(String file, String text) throws Exception {
		Files.write(new File(folder.getRoot(), file).toPath(),
				("<Diag_Texts><Text id=\"MSG_1\">" + text + "</Text></Diag_Texts>").getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private String germanText(String id) throws Exception {
		// the standard DB lists live in the installation; the reader needs none of them here
		Field parser = DiagnosticFileReader.class.getDeclaredField("_parser"); //$NON-NLS-1$
		parser.setAccessible(true);
		parser.set(null, new DiagnosticsXMLDBExportParser());
		DiagnosticFileReader reader = DiagnosticFileReader.getInstance();
		Field englishText = DiagnosticFileReader.class.getDeclaredField("englishText"); //$NON-NLS-1$
		englishText.setAccessible(true);
		englishText.set(reader, false);
		reader.readResourceFiles(new Path(folder.getRoot().getPath()), DiagnosticFactory.eINSTANCE.createDiagnosticAspect());
		return reader.getTranslatedValue(id);
	}
}
