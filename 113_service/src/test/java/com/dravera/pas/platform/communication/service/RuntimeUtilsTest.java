/*
 * Checks how RuntimeUtils finds the library named by the loadLibraries entry of
 * cfg/PASConnection.properties under the runtime directory. It also checks that a file without
 * that entry is reported as an error.
 */
package com.dravera.pas.platform.communication.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Inside the program the runtime directory comes from the pilzRtDir preference; without Equinox
 * there is no preference service, so these tests put the directory where getPilzRtDir caches it.
 */
public class RuntimeUtilsTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static void setPilzRtDir(String dir) throws Exception
	{
		// The field is static, so set takes null as its target. Each test sets it, and the After
		// method clears it so that a cached directory never reaches the next test.
		Field field = RuntimeUtils.class.getDeclaredField("PILZ_RT_DIR");
		field.setAccessible(true);
		field.set(null, dir);
	}

	@After
	public void forgetPilzRtDir() throws Exception
	{
		setPilzRtDir(null);
	}

	private File runtimeDirWithConnectionFile(String contents) throws Exception
	{
		File rt = tmp.newFolder("rt");
		File cfg = new File(rt, "cfg");
		assertTrue(cfg.mkdir());
		Files.write(new File(cfg, "PASConnection.properties").toPath(), contents.getBytes(StandardCharsets.ISO_8859_1));
		setPilzRtDir(rt.getPath());
		return rt;
	}

	@Test(timeout = 20000)
	public void mainLoadsTheLibraryThatPASConnectionPropertiesNames() throws Exception
	{
		File rt = runtimeDirWithConnectionFile("loadLibraries=/ST/TA.so\n");
		try
		{
			RuntimeUtils.main(new String[0]);
			// Loading must fail, because no such library exists. The error message then carries
			// the full path main tried: with rt at /t/rt on Linux, it contains /t/rt/bin\ST\TA.so.
			fail("no such library");
		}
		catch (UnsatisfiedLinkError e)
		{
			// slashes become backslashes and the value follows bin without a separator
			assertTrue(e.getMessage(), e.getMessage().contains(rt.getPath() + File.separator + "bin\\ST\\TA.so"));
		}
	}

	@Test(timeout = 20000)
	public void aConnectionFileWithoutLoadLibrariesIsAnError() throws Exception
	{
		runtimeDirWithConnectionFile("other=1\n");
		try
		{
			RuntimeUtils.getFullToolAdapterPath();
			fail("loadLibraries is missing");
		}
		catch (RuntimeException e)
		{
			// Only the fixed start of the message is checked, so the rest of it may name the file
			// it read.
			assertTrue(e.getMessage(), e.getMessage().startsWith("No loadLibraries property specified in "));
		}
	}
}
