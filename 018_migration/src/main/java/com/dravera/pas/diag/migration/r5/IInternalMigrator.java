/*
 * Two-step contract: preMigrate registers what to track, and migrate then changes the copied
 * objects.
 */
package com.dravera.pas.diag.migration.r5;

import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;

public interface IInternalMigrator {

	void migrate(MigrationContext context) throws MigrationException;

	void preMigrate(MigrationContext context);

}
