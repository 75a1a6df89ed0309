/*
 * Checks that atomicDeepCopyDir copies a nested tree with its file contents, refuses a destination
 * that already exists, and that deepRemoveDir deletes the copy.
 */
package com.dravera.pas.platform.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileDirectoryManagerTest {

	/**
	 * The rule gives each test a fresh folder and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void copiesATreeOnlyToANewPlaceAndRemovesIt() throws Exception {
		File src = folder.newFolder("src");
		new File(src, "a/b").mkdirs();
		Files.write(new File(src, "a/b/c.txt").toPath(), "data".getBytes(StandardCharsets.UTF_8));
		// The destination is not created beforehand; the copy makes it.
		String dest = new File(folder.getRoot(), "dest").getPath();

		assertTrue(FileDirectoryManager.atomicDeepCopyDir(src.getPath(), dest));
		assertEquals("data", new String(Files.readAllBytes(new File(dest, "a/b/c.txt").toPath()), StandardCharsets.UTF_8));
		// A second copy onto the now existing destination returns false.
		assertFalse(FileDirectoryManager.atomicDeepCopyDir(src.getPath(), dest));

		// The tree is not empty, so the removal has to go depth first.
		FileDirectoryManager.deepRemoveDir(dest);
		assertFalse(new File(dest).exists());
	}
}
