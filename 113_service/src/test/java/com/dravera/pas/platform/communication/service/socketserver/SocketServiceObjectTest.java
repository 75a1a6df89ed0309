package com.dravera.pas.platform.communication.service.socketserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.core.utils.FileDirectoryManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SocketServiceObjectTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Before it stops the server, the program installs the server's files into the user data
	 * directory; the last of them is read from the install location, which only a running platform
	 * has, so outside Equinox the run ends there.
	 */
	@Test(timeout = 60000)
	public void mainInstallsTheServerFilesIntoTheUserDataDirectory() throws Exception
	{
		// the user data directory is <ALLUSERSPROFILE>/<product folder>/
		String profile = String.valueOf(System.getenv("ALLUSERSPROFILE"));
		String productFolder = FileDirectoryManager.getUserDataDirectory().substring(profile.length());
		File dataDir = new File(tmp.getRoot(), productFolder);
		assertTrue(dataDir.mkdirs());
		// the logging configuration is kept, the jars are replaced
		File logging = new File(dataDir, "PAS_COM_LOGGING.xml");
		Files.write(logging.toPath(), "user's".getBytes(StandardCharsets.US_ASCII));
		File servJar = new File(dataDir, "pascomserv.jar");
		Files.write(servJar.toPath(), "old".getBytes(StandardCharsets.US_ASCII));

		File output = tmp.newFile("run.out");
		Process run = JavaRun.start(output, Collections.singletonMap("ALLUSERSPROFILE", tmp.getRoot().getPath()),
			SocketServiceObject.class);
		try
		{
			assertTrue(run.waitFor(40, TimeUnit.SECONDS));
		}
		finally
		{
			run.destroyForcibly();
		}
		String text = JavaRun.text(output);
		assertTrue(text, text.startsWith("Attempting to shut down server and rt processes"));
		assertTrue(text, text.contains("The application has not been initialized"));
		assertEquals(1, run.exitValue());

		assertTrue(new File(dataDir, "log4j-1.2.15.jar").isFile());
		assertEquals("user's", new String(Files.readAllBytes(logging.toPath()), StandardCharsets.US_ASCII));
		assertEquals(SocketServiceObject.class.getResource("files/pascomserv.jar").openConnection().getContentLength(),
			servJar.length());
	}
}
