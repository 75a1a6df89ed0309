package com.dravera.pas.librarymanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

import org.eclipse.emf.common.util.URI;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The texts of a library's language resource file, keyed MSG_PFB_id_library.
 */
public class LibraryResourceManagerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void textsOfALanguageFileAreKeyedByIdAndLibraryAndTheFirstValueStays() throws Exception {
		File file = new File(tmp.newFolder("lib1", "res"), "en.xml");
		Files.write(file.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Diag_Texts>"
				+ "<Text id=\"3\">Gate open</Text><Text id=\"4\">Gate closed</Text></Diag_Texts>")
				.getBytes(StandardCharsets.UTF_8));
		LibraryResourceManager manager = new LibraryResourceManager();
		manager.addResource("MSG_PFB_4_lib1", "kept", Locale.ENGLISH);

		manager.save(URI.createFileURI(file.getAbsolutePath()), Locale.ENGLISH);

		assertEquals("Gate open", manager.getResourceValue("MSG_PFB_3_lib1", Locale.ENGLISH));
		assertEquals("kept", manager.getResourceValue("MSG_PFB_4_lib1", Locale.ENGLISH));
		assertNull(manager.getResourceValue("MSG_PFB_3_lib1", Locale.GERMAN));
	}
}
