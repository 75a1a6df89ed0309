/*
 * Stores metadata through PasMetadata to a temporary file and checks that its first line is '#'
 * followed by the MD5 checksum of the entries. It then reopens the file and reads an entry back.
 * It also checks that the constructor throws PASCRCException for an entry edited on disk or for a
 * file with no checksum line. workspaceFile answers only the IFile calls it lists, each backed by
 * java.io on one plain file, and throws for any other call.
 */
package com.dravera.pas.platform.model.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dravera.pas.platform.core.checksum.PASCRCException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Path;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The metadata file carries the checksum of its entries as its first line; it is checked on every
 * open. The workspace file is played by a plain file.
 */
public class PasMetadataTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** An IFile that reads and writes the given file, for the calls PasMetadata makes. */
	private static IFile workspaceFile(File file) {
		// Writes copy the given stream over the file, and each read opens a new stream, so a
		// reopen sees whatever was last written.
		return (IFile) Proxy.newProxyInstance(IFile.class.getClassLoader(), new Class<?>[] { IFile.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "create":
					case "setContents":
						// Both streams are closed here, so the file is complete before the next
						// read.
						try (InputStream in = (InputStream) args[0]; FileOutputStream out = new FileOutputStream(file)) {
							in.transferTo(out);
						}
						return null;
					case "getContents":
						return new FileInputStream(file);
					case "getFullPath":
					case "getRawLocation":
						// Both paths give the file's absolute location on disk.
						return new Path(file.getAbsolutePath());
					default:
						throw new UnsupportedOperationException(method.getName());
					}
				});
	}

	@Test
	public void storedMetadataReopensAndAnEditOutsideIsRefused() throws Exception {
		File file = new File(tmp.getRoot(), ".metadata");
		// The instance is opened with true here to write. The instances below are opened with
		// false, which reads the file and checks its checksum.
		PasMetadata created = new PasMetadata(workspaceFile(file), true);
		created.getProperties().setProperty("PID", "4711");
		created.getProperties().setProperty("lastModificationDate", "2024-05-01T10:00:00.000");
		assertTrue(created.store());

		// The header is '#' and the checksum of the entries, whatever order they were set in.
		PasProperties sameEntries = new PasProperties();
		sameEntries.setProperty("lastModificationDate", "2024-05-01T10:00:00.000");
		sameEntries.setProperty("PID", "4711");
		// The file is read as ISO-8859-1, the encoding java.util.Properties uses when it writes to
		// a stream.
		String firstLine = Files.readAllLines(file.toPath(), StandardCharsets.ISO_8859_1).get(0);
		assertEquals("#" + sameEntries.generateMD5Checksum(), firstLine);

		PasMetadata reopened = new PasMetadata(workspaceFile(file), false);
		assertEquals("4711", reopened.getProperties().getProperty("PID"));

		String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
		// Only one value changes, by one digit. The header keeps the old checksum, which no longer
		// matches the entries.
		Files.write(file.toPath(), text.replace("PID=4711", "PID=4712").getBytes(StandardCharsets.ISO_8859_1));
		try {
			new PasMetadata(workspaceFile(file), false);
			fail("an edited metadata file must not pass its checksum");
		} catch (PASCRCException expected) {
			// The message states the mismatch.
			assertTrue(expected.getMessage().contains("does not match"));
		}
	}

	@Test
	public void anEmptyMetadataFileIsRefused() throws Exception {
		// newFile creates an empty file, so there is no first line to hold a checksum.
		File file = tmp.newFile(".metadata");
		try {
			new PasMetadata(workspaceFile(file), false);
			fail("a file without a checksum line must be refused");
		} catch (PASCRCException expected) {
			// The failure to read a checksum is wrapped, so the exception carries a cause.
			assertTrue(expected.getCause() != null);
		}
	}
}
