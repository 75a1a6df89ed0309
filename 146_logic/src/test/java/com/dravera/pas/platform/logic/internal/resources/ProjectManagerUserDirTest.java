package com.dravera.pas.platform.logic.internal.resources;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.core.utils.FileDirectoryManager;

import java.io.File;

import org.junit.Test;

/**
 * The folder a new project's build output goes below is handed to FileDirectoryManager, which
 * takes locations in URL form.
 */
public class ProjectManagerUserDirTest {

	@Test
	public void buildOutputFolderResolvesBelowTheStartFolder() throws Exception {
		assertEquals(new File(System.getProperty("user.dir"), "BuildOutput"), //$NON-NLS-1$ //$NON-NLS-2$
				FileDirectoryManager.getFileHandle(ProjectManager.USER_DIR, "BuildOutput")); //$NON-NLS-1$
	}
}
