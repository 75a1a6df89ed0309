package com.dravera.pas.network.migration;

import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;
import com.dravera.pas.platform.logic.migration.ProjectMigratorDelegator;

import java.util.HashMap;
import java.util.Map;

/**
 * Migration capability for the network model domain.  Delegates to the 
 * R6 and R7 network migrators by model version.
 * 
 *
 */
public class NetworkDomainMigrator extends ProjectMigratorDelegator {

	/**
	 * Builds a new map on every call, with one delegate for R6_VERSION and one for R7_VERSION. No
	 * other model version gets an entry here.
	 */
	@Override
	public Map<ProjectMigrator.ModelVersion, IProjectMigrator> getMigrationDelegates() {
		Map<ProjectMigrator.ModelVersion, IProjectMigrator> migrationDelegates = new HashMap<ProjectMigrator.ModelVersion, IProjectMigrator>();
		migrationDelegates.put(ProjectMigrator.ModelVersion.R6_VERSION, new NetworkDomainR6Migrator());
		migrationDelegates.put(ProjectMigrator.ModelVersion.R7_VERSION, new NetworkDomainR7Migrator());
		
		return migrationDelegates;
	}

}
