/*
 * Checks that loadElement accepts a zip built here the way an export would be: the helper packs
 * element.xml and platform.xml from a fixture folder, and can add one extra entry. One test
 * extracts into a target folder and reads the element's name, version and content back. The other
 * adds an entry whose name climbs out of the target folder, and expects an IOException with
 * nothing written beside that folder.
 */
package com.dravera.pas.librarymanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Importing a zipped library element, as the import wizard does.
 */
public class LibraryElementUtilsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Puts the fixture's two descriptor files at the zip root, so the archive mirrors the element
	 * folder. When extraEntry is not null it becomes a one-byte entry under exactly that name,
	 * which lets a test inject a name like "../escaped.txt".
	 */
	private IPath zip(IPath elementFolder, String extraEntry) throws IOException {
		File zip = new File(tmp.getRoot(), "element.zip");
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		for (String name : new String[] { "element.xml", "platform.xml" }) {
			out.putNextEntry(new ZipEntry(name));
			out.write(Files.readAllBytes(elementFolder.append(name).toFile().toPath()));
			out.closeEntry();
		}
		if (extraEntry != null) {
			out.putNextEntry(new ZipEntry(extraEntry));
			// write(int) stores the single byte 1; only the entry's name matters to the tests.
			out.write(1);
			out.closeEntry();
		}
		// Closing writes the zip's central directory, and the archive can't be read back without
		// it.
		out.close();
		return new Path(zip.getAbsolutePath());
	}

	@Test
	public void aZippedElementIsExtractedAndLoadedWithItsContent() throws Exception {
		// Passing null adds no extra entry, so the zip holds only the two descriptor files.
		IPath zip = zip(ElementFixture.writeElement(tmp.newFolder("export"), "ST_Counter", "1.2"), null);
		IPath extracted = new Path(tmp.newFolder("import").getAbsolutePath());

		LibraryElement element = LibraryElementUtils.loadElement(zip, null, extracted, false);

		assertEquals("ST_Counter", element.getElementName());
		assertEquals("1.2", element.getVersion());
		// The fixture element holds a single content object.
		assertEquals(1, element.getContent().size());
		// The plain element.xml names its tool interface, so it does not count as encrypted
		assertFalse(LibraryElementUtils.isEncrypted(extracted.append("element.xml").toOSString()));
	}

	@Test
	public void anEntryPointingOutOfTheTargetFolderStopsTheImport() throws Exception {
		// The target is tmp/import, so "../escaped.txt" resolves to tmp/escaped.txt, directly in
		// the temporary root.
		IPath zip = zip(ElementFixture.writeElement(tmp.newFolder("export"), "ST_Counter", "1.2"), "../escaped.txt");
		File target = tmp.newFolder("import");

		try {
			LibraryElementUtils.loadElement(zip, null, new Path(target.getAbsolutePath()), false);
			fail("an entry outside the target folder was extracted");
		} catch (IOException expected) {
			// Looks exactly where the escaping entry would have landed, so a pass shows the import
			// stopped before writing it.
			assertFalse(new File(tmp.getRoot(), "escaped.txt").exists());
		}
	}
}
