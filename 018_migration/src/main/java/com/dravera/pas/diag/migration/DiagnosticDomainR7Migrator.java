/*
 * Converts the responsibilities of the diagnostic aspect from enum names back to text when
 * migrating backwards. All of that work is handed to a ResponsibilityBackwardsMigrator. Forward
 * migration does nothing, and getEcoreResourceURIs returns null.
 */
package com.dravera.pas.diag.migration;

import com.dravera.pas.diag.migration.r5.IInternalMigrator;
import com.dravera.pas.diag.migration.r5.ResponsibilityBackwardsMigrator;
import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.Map;

import org.eclipse.emf.common.util.URI;

class DiagnosticDomainR7Migrator implements IProjectMigrator {
	private final IInternalMigrator responsibilityMigrator = new ResponsibilityBackwardsMigrator();

	@Override
	public void preMigrateForward(MigrationContext context) {
	}

	@Override
	public void migrateForward(MigrationContext context) throws MigrationException {
	}

	@Override
	public void preMigrateBackwards(MigrationContext context) {
		// This registers the responsibilities feature with the migration copier. migrateBackwards
		// reads the owners tracked here, so this call has to run before it.
		responsibilityMigrator.preMigrate(context);
	}

	@Override
	public void migrateBackwards(MigrationContext context) throws MigrationException {
		responsibilityMigrator.migrate(context);
	}

	@Override
	public Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion modelVersion) {
		return null;
	}
}
