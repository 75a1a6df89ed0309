/*
 * Writes EMF Root files at the relative paths in FILES below a temporary working folder, then runs
 * FileEncryptor's main in a separate JVM whose working folder is that folder. The test expects the
 * process to end with exit code 0 within 60 seconds. Afterwards each file must no longer start as
 * plain XML, must load as a Root when EMFUtil is told it is encrypted, and must be named in the
 * output.
 */
package com.dravera.pas.librarymanagement.encryption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.librarymanagement.EMFUtil;
import com.dravera.pas.librarymanagement.LibraryManagementFactory;
import com.dravera.pas.librarymanagement.Root;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.EObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The encryptor program, run as its own process: it encrypts the files its main names, relative
 * to the working folder, in place.
 */
public class FileEncryptorTest {

	/**
	 * The process gets no arguments, so these must be the names main encrypts; they resolve
	 * against the working folder given to the process.
	 */
	private static final String[] FILES = {
			"C:\\DEV\\library\\modified-1.5.0f\\configuration\\com.dravera.pas.librarymanagement\\PAS 4000 Library\\_7Ek7oOB2EeCXWZEvlMO33w\\platform.xml",
			"C:\\DEV\\library\\modified-1.5.0f\\configuration\\com.dravera.pas.librarymanagement\\PAS 4000 Library\\_-UdYAOB2EeCXWZEvlMO33w\\platform.xml" };

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void mainEncryptsItsFilesSoTheLibraryLoaderReadsThem() throws Exception {
		File work = tmp.getRoot();
		for (String name : FILES) {
			EMFUtil.saveObjects(new Path(work.getAbsolutePath()), name,
					Collections.<EObject>singletonList(LibraryManagementFactory.eINSTANCE.createRoot()), false);
		}

		// Under surefire the test class path comes from its property, otherwise from the running
		// JVM, so the child process finds FileEncryptor and its libraries.
		String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
		Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", classPath,
				FileEncryptor.class.getName()).directory(work).redirectErrorStream(true).start();
		// The output is read to its end before waiting, so the child can't block on a full pipe;
		// redirectErrorStream puts error output into the same text.
		String output = new String(process.getInputStream().readAllBytes());
		assertTrue(process.waitFor(60, TimeUnit.SECONDS));
		// The output is the failure message, so a nonzero exit shows what the encryptor printed.
		assertEquals(output, 0, process.exitValue());

		for (String name : FILES) {
			File file = new File(work, name);
			assertFalse(new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").startsWith("<?xml"));
			// true asks loadRootObject to read the file as encrypted.
			assertTrue(EMFUtil.loadRootObject(new Path(file.getAbsolutePath()), true) instanceof Root);
			assertTrue(output, output.contains("Encrypted: " + name));
		}
	}
}
