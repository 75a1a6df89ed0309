/*
 * Exercises the library manager headless. setUp points user.dir at a temporary folder and resets
 * the test instance, so the libraries and their state file live in a state folder below it. The
 * first test checks that the default system library is created, is written in a form that doesn't
 * start as plain XML, and is read back by a second manager. The second test adds an element,
 * replaces it with a newer version and removes it, recording each listener callback to check their
 * order.
 */
package com.dravera.pas.librarymanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.librarymanagement.internal.LibraryElementStructureManagement;
import com.dravera.pas.librarymanagement.internal.PlatformLibraryManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EAnnotation;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The library manager the plug-in offers, run headless as in the OFI tests: its libraries live
 * in the state folder below user.dir.
 */
public class LibraryManagerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private ILibraryManager manager;

	private File stateFolder;

	@Before
	public void setUp() {
		// user.dir is set before setInstanceForOFITests, so the instance works below this test's
		// fresh temporary root.
		System.setProperty("user.dir", tmp.getRoot().getAbsolutePath());
		LibraryManagement.setInstanceForOFITests();
		manager = LibraryManagement.getDefault().getLibraryManager();
		// Only the expected location; the tests read files there to check what the manager wrote.
		stateFolder = new File(tmp.getRoot(), "com.dravera.pas.librarymanagement");
	}

	@Test
	public void thePlatformLibraryIsCreatedOnceAndStoredEncrypted() throws Exception {
		Library library = manager.getDefaultSystemLibrary();
		assertEquals("PAS 4000 Library", library.getName());

		byte[] state = Files.readAllBytes(new File(stateFolder, "libmgmt.xml").toPath());
		// ISO-8859-1 maps every byte to a char, so any stored bytes decode and only the prefix
		// decides the check.
		assertFalse(new String(state, "ISO-8859-1").startsWith("<?xml"));

		// A second manager reads the same library list back instead of creating another library
		ILibraryManager second = new PlatformLibraryManager();
		// Exactly one library proves the second manager loaded the stored list instead of creating
		// another library.
		assertEquals(1, second.getLibraries().size());
		assertEquals("PAS 4000 Library", second.getLibraryById("com.dravera.pas.library").getName());
	}

	@Test
	public void anElementIsAddedReplacedByItsNewVersionAndRemoved() throws Exception {
		Library library = manager.getDefaultSystemLibrary();
		final List<String> events = new ArrayList<String>();
		manager.addListener(new ILibraryManagementListener.Stub() {
			@Override
			public void elementAdded(Library l, LibraryElement element) {
				events.add("added " + element.getVersion());
			}

			@Override
			public boolean initElementReplaced(Library l, LibraryElement oldVersion, LibraryElement newVersion) {
				events.add("init " + oldVersion.getVersion() + ">" + newVersion.getVersion());
				// Returning true lets the replacement go ahead, so the "init" event is followed by
				// "replaced".
				return true;
			}

			@Override
			public void elementReplaced(Library l, LibraryElement oldVersion, LibraryElement newVersion) {
				events.add("replaced");
			}

			@Override
			public void elementRemoved(Library l, LibraryElement element) {
				events.add("removed");
			}
		});

		LibraryElement v1 = LibraryElementStructureManagement.loadElement(
				ElementFixture.writeElement(tmp.newFolder("v1"), "FS_Gate", "1.0"), false);
		manager.addLibraryElement(library, v1);

		// The element is copied into the library and found again after a restart, content and all
		File copied = new File(stateFolder, "PAS 4000 Library/FS_Gate/element.xml");
		// The element's files land in a folder named after the element, below the library's folder
		// in the state folder.
		assertTrue(copied.isFile());
		Library reread = new PlatformLibraryManager().getDefaultSystemLibrary();
		// The lookup uses "fs_gate" in lower case, and the test expects it to find the element
		// stored as FS_Gate.
		LibraryElement stored = reread.getElementById("fs_gate").get(0);
		assertEquals("1.0", stored.getVersion());
		// The fixture's content annotation carries the name and version as its source, so this
		// shows the content itself survived the restart, not just the descriptor.
		assertEquals("FS_Gate 1.0", ((EAnnotation) stored.getContent().get(0)).getSource());

		LibraryElement v2 = LibraryElementStructureManagement.loadElement(
				ElementFixture.writeElement(tmp.newFolder("v2"), "FS_Gate", "2.0"), false);
		manager.addLibraryElement(library, v2);
		// Adding version 2.0 under the same name replaces the element rather than adding one, so
		// one element remains and it holds the new version.
		assertEquals(1, library.getElementById("FS_Gate").size());
		assertEquals("2.0", library.getElementById("FS_Gate").get(0).getVersion());

		assertTrue(manager.removeLibraryElement(library, v2));
		// Removal deletes the element's whole folder, not only its element.xml.
		assertFalse(copied.getParentFile().exists());
		// Removing the same element a second time returns false.
		assertFalse(manager.removeLibraryElement(library, v2));

		// Four events in this order: the add, the replacement's init and its completion, then the
		// removal; no separate added or removed event appears for the replacement.
		assertEquals("[added 1.0, init 1.0>2.0, replaced, removed]", events.toString());
	}
}
