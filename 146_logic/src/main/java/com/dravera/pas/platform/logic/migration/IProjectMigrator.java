/*
 * Contract for one migration step driven by a shared MigrationContext.
 */
package com.dravera.pas.platform.logic.migration;

public interface IProjectMigrator {

    public void migrate(MigrationContext migrationContext) throws MigrationException;
}
