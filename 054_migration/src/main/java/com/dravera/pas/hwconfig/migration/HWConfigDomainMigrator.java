/*
 * Maps platform model versions to the hwconfig migrator instances that handle them, for use by the
 * delegating base class. Each entry pairs one version constant with one migrator object.
 */
package com.dravera.pas.hwconfig.migration;

import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;
import com.dravera.pas.platform.logic.migration.ProjectMigratorDelegator;

import java.util.HashMap;
import java.util.Map;

/**
 * Domain specific migration implementation. Delegate from
 * the global solution hwconfig migrator.
 */
public class HWConfigDomainMigrator extends ProjectMigratorDelegator {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Map<ProjectMigrator.ModelVersion, IProjectMigrator> getMigrationDelegates() {

		// Each call builds a new map with new migrator instances. HashMap keeps no order, so the
		// delegates should be looked up by version rather than relied on in iteration order.
		Map<ProjectMigrator.ModelVersion, IProjectMigrator> migrationDelegates =
						new HashMap<ProjectMigrator.ModelVersion, IProjectMigrator>();

		migrationDelegates.put(ProjectMigrator.ModelVersion.R0_VERSION, new HWConfigDomainR0Migrator());
		migrationDelegates.put(ProjectMigrator.ModelVersion.R1_VERSION, new HWConfigDomainR1Migrator());
		migrationDelegates.put(ProjectMigrator.ModelVersion.R2_VERSION, new HWConfigDomainR2Migrator());
		migrationDelegates.put(ProjectMigrator.ModelVersion.R3_VERSION, new HWConfigDomainR3Migrator());
		migrationDelegates.put(ProjectMigrator.ModelVersion.R4_VERSION, new HWConfigDomainR4Migrator());
		// From R5 on, the class number differs from the version: R5 is served by the R7 class, R6
		// by the R8 class and R7 by the R10 class. A version with no entry here gets no delegate
		// from this map.
		migrationDelegates.put(ProjectMigrator.ModelVersion.R5_VERSION, new HWConfigDomainR7Migrator());
		migrationDelegates.put(ProjectMigrator.ModelVersion.R6_VERSION, new HWConfigDomainR8Migrator());
		migrationDelegates.put(ProjectMigrator.ModelVersion.R7_VERSION, new HWConfigDomainR10Migrator());

		return migrationDelegates;
	}
}
