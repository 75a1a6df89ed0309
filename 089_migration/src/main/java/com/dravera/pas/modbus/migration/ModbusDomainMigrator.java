/*
 * Chooses the modbus domain migration step by model version: the delegator gets a map from
 * R1_VERSION and R2_VERSION to their migrators, and each call builds a new map holding new
 * migrator instances.
 */
package com.dravera.pas.modbus.migration;

import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;
import com.dravera.pas.platform.logic.migration.ProjectMigratorDelegator;

import java.util.HashMap;
import java.util.Map;

public class ModbusDomainMigrator extends ProjectMigratorDelegator {

	@Override
	public Map<ProjectMigrator.ModelVersion, IProjectMigrator> getMigrationDelegates() {
		Map<ProjectMigrator.ModelVersion, IProjectMigrator> migrationDelegates = new HashMap<ProjectMigrator.ModelVersion, IProjectMigrator>();
		migrationDelegates.put(ProjectMigrator.ModelVersion.R1_VERSION, new ModbusDomainR1Migrator());
		migrationDelegates.put(ProjectMigrator.ModelVersion.R2_VERSION, new ModbusDomainR2Migrator());
		return migrationDelegates;
	}
}
