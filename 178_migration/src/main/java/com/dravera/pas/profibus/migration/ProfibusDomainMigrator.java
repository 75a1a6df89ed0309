/*
 * Supplies the inherited delegation logic with a table from model version to the profibus migrator
 * for that version. Five versions, R2 and R4 through R7, each get their own migrator instance. A
 * version with no entry in the returned map gets no profibus delegate from it.
 */
package com.dravera.pas.profibus.migration;

import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;
import com.dravera.pas.platform.logic.migration.ProjectMigratorDelegator;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds all delegates for all profibus migrations.
 */
public class ProfibusDomainMigrator extends ProjectMigratorDelegator {
    
    @Override
    public Map<ProjectMigrator.ModelVersion, IProjectMigrator> getMigrationDelegates() {
        // A new map and new migrator instances are built on every call, so no state carries over
        // from one call to the next.
        Map<ProjectMigrator.ModelVersion, IProjectMigrator> migrationDelegates = new HashMap<>();
        
        // Each version key appears once, so no later put replaces an earlier delegate.
        migrationDelegates.put(ProjectMigrator.ModelVersion.R2_VERSION, new ProfibusDomainR2Migrator());
        migrationDelegates.put(ProjectMigrator.ModelVersion.R4_VERSION, new ProfibusDomainR4Migrator());
        migrationDelegates.put(ProjectMigrator.ModelVersion.R5_VERSION, new ProfibusDomainR5Migrator());
        migrationDelegates.put(ProjectMigrator.ModelVersion.R6_VERSION, new ProfibusDomainR6Migrator());
        migrationDelegates.put(ProjectMigrator.ModelVersion.R7_VERSION, new ProfibusDomainR7Migrator());
                
        return migrationDelegates;
    }
    
}
