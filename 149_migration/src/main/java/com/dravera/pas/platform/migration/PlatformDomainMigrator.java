/*
 * Supplies the migration framework with one delegate per model version, plus a helper that the R0,
 * R1 and R2 delegates call from migrateForward to record the version the project is moving to. The
 * delegate map is built anew on each call and keyed by ProjectMigrator.ModelVersion from R0
 * through R4. The helper writes a properties file into the destination folder and reports it to
 * the context as modified.
 */
package com.dravera.pas.platform.migration;

import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationFileUtils;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;
import com.dravera.pas.platform.logic.migration.ProjectMigratorDelegator;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PlatformDomainMigrator extends ProjectMigratorDelegator {

	public static final String MODEL_VERSION_PROPERTY="MODEL_VERSION";
	public static final String PAS_VERSION_PROPERTY="PAS_VERSION";


	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.logic.migration.ProjectMigratorDelegator#getMigrationDelegates()
	 */
	@Override
	public Map<ProjectMigrator.ModelVersion, IProjectMigrator> getMigrationDelegates() {
		Map<ProjectMigrator.ModelVersion, IProjectMigrator> migrationDelegates=new HashMap<ProjectMigrator.ModelVersion, IProjectMigrator>();
		migrationDelegates.put(ProjectMigrator.ModelVersion.R0_VERSION, new PlatformDomainR0Migrator());
		migrationDelegates.put(ProjectMigrator.ModelVersion.R1_VERSION, new PlatformDomainR1Migrator());
		migrationDelegates.put(ProjectMigrator.ModelVersion.R2_VERSION, new PlatformDomainR2Migrator());		
		migrationDelegates.put(ProjectMigrator.ModelVersion.R3_VERSION, new PlatformDomainR3Migrator());
		migrationDelegates.put(ProjectMigrator.ModelVersion.R4_VERSION, new PlatformDomainR4Migrator());	
		return migrationDelegates;
	}

	/**
	 * Does nothing on reverse migration. Otherwise the file name comes from getNextVersion, and
	 * both properties receive that version's model version string. Only the file name, not the
	 * full path, is marked modified, so the context sees a path relative to the destination
	 * folder.
	 */
	public static void writeVersionToPropertiesFile(MigrationContext context ){
		if(context.isReverseMigration())
			return;
		
		String destinationFolder = context.getDestinationFolder().getPath();
		String projectPropertiesFile = MigrationFileUtils.getPropertiesFileForVersion(context.getNextVersion());
		File propertiesFile = new File(destinationFolder + File.separator + projectPropertiesFile);
		HashMap<String, String> versionPropertyMap = new HashMap<String, String>();
		versionPropertyMap.put(MODEL_VERSION_PROPERTY, context.getNextVersion().getModelVersionString());
		versionPropertyMap.put(PAS_VERSION_PROPERTY, context.getNextVersion().getModelVersionString());
		
		MigrationFileUtils.writePropertiesToFile(versionPropertyMap, propertiesFile);
		context.markFileAsModified(projectPropertiesFile );
	}
	
}
