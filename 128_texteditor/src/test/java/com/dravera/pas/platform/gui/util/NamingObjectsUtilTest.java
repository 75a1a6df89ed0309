/*
 * Tests NamingObjectsUtil giving a conflicting name the next free number suffix, and giving a
 * project name that skips entries already in a folder.
 */
package com.dravera.pas.platform.gui.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NamingObjectsUtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void conflictingNameGetsTheNextFreeNumberIgnoringCase() {
		// "Project_1" clashes with project_1 and PROJECT_2 when case is ignored, so _3 is next. A
		// name without a number gets _1, and a free name stays as it is.
		assertEquals("Project_3", NamingObjectsUtil.getNewNameForConflictingNamedObj("Project_1", Arrays.asList("project_1", "PROJECT_2")));
		assertEquals("Motor_1", NamingObjectsUtil.getNewNameForConflictingNamedObj("Motor", Arrays.asList("Motor")));
		assertEquals("Free", NamingObjectsUtil.getNewNameForConflictingNamedObj("Free", Arrays.asList("Motor")));
	}

	@Test
	public void projectNameSkipsFoldersThatExist() throws Exception {
		File dir = tmp.getRoot();
		// A folder and a plain file both block their names, so the first free one is Project_3.
		new File(dir, "Project_1").mkdir();
		new File(dir, "Project_2").createNewFile();
		assertEquals("Project_3", NamingObjectsUtil.calculateProjectName("Project_1", dir.getPath()));
	}
}
