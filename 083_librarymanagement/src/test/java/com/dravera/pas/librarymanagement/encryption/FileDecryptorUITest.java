/*
 * Writes two files in different forms: a library file through EMFUtil, and a .pou file as hex from
 * EncryptionCalculator. It checks that FileDecryptorUI.decrypt returns readable text for each,
 * choosing how to decode by the file name.
 */
package com.dravera.pas.librarymanagement.encryption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.librarymanagement.EMFUtil;
import com.dravera.pas.librarymanagement.LibraryManagementFactory;
import com.dravera.pas.librarymanagement.ProjectRoot;
import com.dravera.pas.platform.core.utils.EncryptionCalculator;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.eclipse.core.runtime.Path;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The viewer's decryption, which picks the cipher by the file name: library files by the library
 * cipher, protected POU sections (.pou) by the hex calculator.
 */
public class FileDecryptorUITest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void libraryFilesAndProtectedPOUsAreShownAsPlainText() throws Exception {
		File library = new File(tmp.getRoot(), "library.xml");
		ProjectRoot root = LibraryManagementFactory.eINSTANCE.createProjectRoot();
		root.setReferencedLibrary("lib-42");
		EMFUtil.saveObject(new Path(library.getAbsolutePath()), root);

		File pou = new File(tmp.getRoot(), "FS_Gate.pou");
		String source = "IF Start THEN\n  Gate := TRUE;\nEND_IF;";
		// The hex string is ASCII only, so US-ASCII stores exactly one byte per character.
		Files.write(pou.toPath(), EncryptionCalculator.getInstance().encryptFromStringToHex(source)
				.getBytes(StandardCharsets.US_ASCII));

		String libraryText = FileDecryptorUI.decrypt(library);
		// The returned text is passed as the assertion message, so a failure shows what decrypt
		// produced.
		assertTrue(libraryText, libraryText.startsWith("<?xml") && libraryText.contains("referencedLibrary=\"lib-42\""));
		// The multi-line source must come back exactly, newlines and indentation included.
		assertEquals(source, FileDecryptorUI.decrypt(pou));
	}
}
