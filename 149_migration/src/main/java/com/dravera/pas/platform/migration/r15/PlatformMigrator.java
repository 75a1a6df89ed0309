/*
 * Forward migration moves the internal properties file to its new name inside the target project's
 * non-source folder. A project without the file is left as it is.
 */
package com.dravera.pas.platform.migration.r15;

import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.migration.ASimpleMigration;

import java.io.File;

/**
 * 
 * NOTE : This migration renames 'internalProps.properties' to 'internalProps.platform'
 *
 */
public class PlatformMigrator extends ASimpleMigration {

	@Override
	public void migrateForward(MigrationContext context) {
		renamePropertiesToNew(context.getProjectNonSrcFolderTo());
	}

	private void renamePropertiesToNew(String projectPath) {
		File oldFile = new File(projectPath, "internalProps.properties");
		if(oldFile.exists()) {
			File newFile = new File(projectPath, "internalProps.platform");
			
			// renameTo reports failure by returning false rather than throwing, so the result is
			// turned into an unchecked exception here, which aborts the migration.
			boolean success = oldFile.renameTo(newFile);
			if(!success) {
				throw new RuntimeException("Failed to rename the internal properties for project at this location :  " + projectPath);
			}
		}
	}

	@Override
	public void migrateBackwards(MigrationContext context) {
		
	}
}
