/*
 * Saves a ProjectRoot through EMFUtil and runs FileDecryptor.decrypt on the file. It then checks
 * that the file starts as plain XML, that no ".dcr" file is left beside it, and that loading it
 * with false still yields the same referenced library.
 */
package com.dravera.pas.librarymanagement.encryption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.librarymanagement.EMFUtil;
import com.dravera.pas.librarymanagement.ProjectRoot;
import com.dravera.pas.librarymanagement.LibraryManagementFactory;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.core.runtime.Path;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The decryptor turns an encrypted library file back into plain XML in place.
 */
public class FileDecryptorTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void anEncryptedLibraryFileIsReplacedByItsPlainText() throws Exception {
		File file = new File(tmp.getRoot(), "libmgmt.xml");
		ProjectRoot root = LibraryManagementFactory.eINSTANCE.createProjectRoot();
		root.setReferencedLibrary("com.dravera.pas.library");
		// Saving through EMFUtil gives the file the form that decrypt takes as its input.
		EMFUtil.saveObject(new Path(file.getAbsolutePath()), root);

		FileDecryptor.decrypt(file.getAbsolutePath(), true);

		// Whatever role the ".dcr" file plays during decrypt, it must be gone afterwards.
		assertFalse(new File(file.getPath() + ".dcr").exists());
		assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").startsWith("<?xml"));
		// Loaded with false because the file is now plain text.
		ProjectRoot read = (ProjectRoot) EMFUtil.loadRootObject(new Path(file.getAbsolutePath()), false);
		assertEquals("com.dravera.pas.library", read.getReferencedLibrary());
	}
}
