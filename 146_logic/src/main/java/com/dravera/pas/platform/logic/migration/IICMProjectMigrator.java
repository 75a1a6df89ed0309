/*
 * Contract for migrating the project at a path, reporting a boolean.
 */
package com.dravera.pas.platform.logic.migration;

public interface IICMProjectMigrator {

    public boolean migrate(String projectPath);
}
