/*
 * Checks how texts enter a LibraryResourceManager under keys of the form MSG_PFB_<id>_<name>. The
 * first test reads one language file and expects an entry added beforehand to win over the file's
 * text for the same key. The second test adds an element holding a PObject and texts in two
 * languages to the default library, then expects initialiseAllResources to load both languages
 * under the element's name.
 */
package com.dravera.pas.librarymanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dravera.pas.librarymanagement.internal.LibraryElementStructureManagement;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.PObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Locale;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.ecore.EObject;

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
		// The file sits at lib1/res/en.xml, and its texts come back under keys ending in lib1, the
		// folder that holds res.
		File file = new File(tmp.newFolder("lib1", "res"), "en.xml");
		Files.write(file.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Diag_Texts>"
				+ "<Text id=\"3\">Gate open</Text><Text id=\"4\">Gate closed</Text></Diag_Texts>")
				.getBytes(StandardCharsets.UTF_8));
		LibraryResourceManager manager = new LibraryResourceManager();
		// Added before the file is read, so the file's "Gate closed" for id 4 must not overwrite
		// it.
		manager.addResource("MSG_PFB_4_lib1", "kept", Locale.ENGLISH);

		// Called with the file's URI and English; afterwards the file's texts are found under that
		// locale.
		manager.save(URI.createFileURI(file.getAbsolutePath()), Locale.ENGLISH);

		assertEquals("Gate open", manager.getResourceValue("MSG_PFB_3_lib1", Locale.ENGLISH));
		assertEquals("kept", manager.getResourceValue("MSG_PFB_4_lib1", Locale.ENGLISH));
		// Texts are kept per locale, so German has nothing for the same key.
		assertNull(manager.getResourceValue("MSG_PFB_3_lib1", Locale.GERMAN));
	}

	@Test
	public void theTextsOfTheElementHoldingAPouAreLoadedInEachLanguage() throws Exception {
		// The same headless setup as the manager tests, with the state folder below this test's
		// temporary root.
		System.setProperty("user.dir", tmp.getRoot().getAbsolutePath());
		LibraryManagement.setInstanceForOFITests();
		ILibraryManager libraryManager = LibraryManagement.getDefault().getLibraryManager();
		Library library = libraryManager.getDefaultSystemLibrary();

		IPath folder = ElementFixture.writeElement(tmp.newFolder("export"), "FS_Gate", "1.0");
		PObject pou = FrameworkFactory.eINSTANCE.createPObject();
		// Replaces the element's content with a single PObject, the object later passed to
		// initialiseAllResources.
		EMFUtil.saveObjects(folder, "platform.xml", Collections.<EObject>singletonList(pou), false);
		File resources = folder.append("resources").toFile();
		resources.mkdirs();
		// en_text.xml and de_text.xml in the element's resources folder; the test expects their
		// texts under English and German.
		Files.write(new File(resources, "en_text.xml").toPath(),
				"<Diag_Texts><Text id=\"3\">Gate open</Text></Diag_Texts>".getBytes(StandardCharsets.UTF_8));
		Files.write(new File(resources, "de_text.xml").toPath(),
				"<Diag_Texts><Text id=\"3\">Tor offen</Text></Diag_Texts>".getBytes(StandardCharsets.UTF_8));
		libraryManager.addLibraryElement(library, LibraryElementStructureManagement.loadElement(folder, false));

		LibraryResourceManager manager = libraryManager.getLibraryResourceManager();
		LibraryElement stored = library.getElementById("FS_Gate").get(0);
		// The PObject is taken from the stored copy in the library, which is the object the
		// library's element holds.
		manager.initialiseAllResources((PObject) stored.getContent().get(0), library);

		// Keys here end in FS_Gate, the element's name, while the first test's keys end in a
		// folder name.
		assertEquals("Gate open", manager.getResourceValue("MSG_PFB_3_FS_Gate", Locale.ENGLISH));
		assertEquals("Tor offen", manager.getResourceValue("MSG_PFB_3_FS_Gate", Locale.GERMAN));
		// an object that no element of the library holds adds no texts
		manager.initialiseAllResources(FrameworkFactory.eINSTANCE.createPObject(), library);
	}
}
