/*
 * Supplies the platform's delegating migrator with the diagnostic domain's migration step for each
 * model version. getMigrationDelegates maps each ModelVersion to the IProjectMigrator that handles
 * it. R0 and R1 both use DiagnosticDomainR0Migrator, and R6 uses DiagnosticDomainR7Migrator.
 */
package com.dravera.pas.diag.migration;

import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;
import com.dravera.pas.platform.logic.migration.ProjectMigratorDelegator;

import java.util.HashMap;
import java.util.Map;

public class DiagnosticDomainMigrator extends ProjectMigratorDelegator
{

	public DiagnosticDomainMigrator()
	{
		super();
	}

	@Override
	public Map<ProjectMigrator.ModelVersion, IProjectMigrator> getMigrationDelegates()
	{
		// A new map with new migrator instances is built on every call. DiagnosticDomainR3Migrator
		// and DiagnosticDomainR4Migrator keep per-instance changed-item maps, so each call's
		// migrators start with empty maps.
		Map<ProjectMigrator.ModelVersion, IProjectMigrator> migrationDelegates = new HashMap<>();

		migrationDelegates.put(ProjectMigrator.ModelVersion.R0_VERSION, new DiagnosticDomainR0Migrator());
		// R1 gets its own DiagnosticDomainR0Migrator instance, so it reports the same ECORES_R1
		// URI mapping and changes no model data.
		migrationDelegates.put(ProjectMigrator.ModelVersion.R1_VERSION, new DiagnosticDomainR0Migrator());
		migrationDelegates.put(ProjectMigrator.ModelVersion.R2_VERSION, new DiagnosticDomainR2Migrator());
		migrationDelegates.put(ProjectMigrator.ModelVersion.R3_VERSION, new DiagnosticDomainR3Migrator());
		migrationDelegates.put(ProjectMigrator.ModelVersion.R4_VERSION, new DiagnosticDomainR4Migrator());
		migrationDelegates.put(ProjectMigrator.ModelVersion.R5_VERSION, new DiagnosticDomainR5Migrator());
		migrationDelegates.put(ProjectMigrator.ModelVersion.R6_VERSION, new DiagnosticDomainR7Migrator());

		return migrationDelegates;
	}

}
