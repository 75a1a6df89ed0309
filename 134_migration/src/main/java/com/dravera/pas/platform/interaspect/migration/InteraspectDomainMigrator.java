package com.dravera.pas.platform.interaspect.migration;

import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;
import com.dravera.pas.platform.logic.migration.ProjectMigratorDelegator;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles all Version update issues for the interface model
 * The Migrator is based on the Project Migrator Delegator
 * and uses derived Migrators (for R2 and R3 migration)
 * to handle all interaspect model version updates (in an incremental manner)
 */
public class InteraspectDomainMigrator extends ProjectMigratorDelegator {
	  /**
	   * Maps each model version to the migrator for that step. Only R2 and R3 have delegates. A
	   * new map with new migrator instances is built on every call.
	   */
	  protected Map<ProjectMigrator.ModelVersion, IProjectMigrator> getMigrationDelegates() {
		    Map<ProjectMigrator.ModelVersion, IProjectMigrator> migrationDelegates = new HashMap<ProjectMigrator.ModelVersion, IProjectMigrator>();
		    migrationDelegates.put( ProjectMigrator.ModelVersion.R2_VERSION, new InteraspectDomainR2Migrator() );
		    migrationDelegates.put( ProjectMigrator.ModelVersion.R3_VERSION, new InteraspectDomainR3Migrator() );
		    return migrationDelegates;
		  }	
	
	
}
