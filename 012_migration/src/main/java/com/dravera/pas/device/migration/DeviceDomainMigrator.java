/*
 * Registers the device-domain migration delegates, one per model version, for the base delegator
 * class to look up by version. getMigrationDelegates builds a HashMap from each ModelVersion to a
 * new migrator instance, so every call yields fresh delegates with empty instance state.
 */
package com.dravera.pas.device.migration;

import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;
import com.dravera.pas.platform.logic.migration.ProjectMigratorDelegator;

import java.util.HashMap;
import java.util.Map;

public class DeviceDomainMigrator extends ProjectMigratorDelegator {

  @Override
  public Map<ProjectMigrator.ModelVersion, IProjectMigrator> getMigrationDelegates() {
    Map<ProjectMigrator.ModelVersion, IProjectMigrator> migrationDelegates = new HashMap<ProjectMigrator.ModelVersion, IProjectMigrator>();
    
    // Seven versions, R0 to R6, each get one entry; a second put for the same version would
    // replace the first.
    migrationDelegates.put(ProjectMigrator.ModelVersion.R0_VERSION, new DeviceDomainR0Migrator());
    migrationDelegates.put(ProjectMigrator.ModelVersion.R1_VERSION, new DeviceDomainR1Migrator());
    migrationDelegates.put(ProjectMigrator.ModelVersion.R2_VERSION, new DeviceDomainR2Migrator());
    migrationDelegates.put(ProjectMigrator.ModelVersion.R3_VERSION, new DeviceDomainR3Migrator());
    migrationDelegates.put(ProjectMigrator.ModelVersion.R4_VERSION, new DeviceDomainR4Migrator());
    migrationDelegates.put(ProjectMigrator.ModelVersion.R5_VERSION, new DeviceDomainR7Migrator());
    migrationDelegates.put(ProjectMigrator.ModelVersion.R6_VERSION, new DeviceDomainR8Migrator());
    
    return migrationDelegates;
  }
}
