/*
 * Supplies the multi domain's migrators, keyed by model version, to the platform migration
 * delegator it extends.
 */
package com.dravera.pas.pmulti.logic.migration;

import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;
import com.dravera.pas.platform.logic.migration.ProjectMigratorDelegator;

import java.util.HashMap;
import java.util.Map;

public class MultiDomainMigrator extends ProjectMigratorDelegator {
	
	public MultiDomainMigrator( ) {		
	}
	
	protected Map<ProjectMigrator.ModelVersion, IProjectMigrator> getMigrationDelegates() {
		// The map is built fresh on every call, with new migrator instances each time.
		Map<ProjectMigrator.ModelVersion, IProjectMigrator> migrationDelegates = new HashMap<ProjectMigrator.ModelVersion, IProjectMigrator>();
		migrationDelegates.put(ProjectMigrator.ModelVersion.R1_VERSION, new MultiR1Migrator());
		migrationDelegates.put(ProjectMigrator.ModelVersion.R2_VERSION, new MultiR2Migrator());
		// Only these three versions have entries, so any other version gets no delegate from this
		// map.
		migrationDelegates.put(ProjectMigrator.ModelVersion.R3_VERSION, new MultiR3Migrator());
		return migrationDelegates;
	}

}
