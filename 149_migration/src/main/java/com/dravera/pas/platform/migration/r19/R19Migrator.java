/*
 * Appends a new instance of each of the fourteen R19 migration steps to the list that
 * PostSWRMigrator passes in. Each call therefore builds its own set of step objects, and no state
 * carries over from one call to the next.
 */
package com.dravera.pas.platform.migration.r19;

import com.dravera.pas.platform.migration.ASimpleMigration;
import com.dravera.pas.platform.migration.PostSWRMigrator;
import com.dravera.pas.platform.migration.r19.device.DeviceMigrator;
import com.dravera.pas.platform.migration.r19.iec1131.VCS1131CertifiedMigrator;
import com.dravera.pas.platform.migration.r19.iec1131.VCS1131Migrator;
import com.dravera.pas.platform.migration.r19.iec1131.VariableWatchMigrator;
import com.dravera.pas.platform.migration.r19.platform.InternalPropsCleanupMigrator;
import com.dravera.pas.platform.migration.r19.platform.PASconnectPropertiesMigrator;
import com.dravera.pas.platform.migration.r19.platform.ProjectLibraryMigrator;
import com.dravera.pas.platform.migration.r19.platform.SimpleNodesFileMigrator;
import com.dravera.pas.platform.migration.r19.platform.UnversionedPropertiesMigrator;

import java.util.List;

/**
 * Collects the migrators used for the R19 migration.
 */
public class R19Migrator extends PostSWRMigrator {

	/**
	 * Adds the R19 migrators in the order they are run.
	 */
	@Override
	protected void addMigrationClassesToList(List<ASimpleMigration> migratorList) {	
		
		migratorList.add(new PASConnectMigrator());
		migratorList.add(new NetworkMigrator());			
		migratorList.add(new RemoveUnconfiguredUsersMigrator());
		migratorList.add(new DiagnosticsMigrator());	
		migratorList.add(new VCS1131Migrator());
		migratorList.add(new VCS1131CertifiedMigrator());
		migratorList.add(new MultiIMExecutionTypeMigrator());
		migratorList.add(new VariableWatchMigrator());
		// DeviceMigrator splits the device container out of pasproject.config and moves device
		// files into the -HWDEVICES folder. It also removes their old entries from the internal
		// properties, so every step listed after it runs against that moved layout.
		migratorList.add(new DeviceMigrator());
		migratorList.add(new InternalPropsCleanupMigrator());		
		migratorList.add(new SimpleNodesFileMigrator());
		migratorList.add(new PASconnectPropertiesMigrator());
		migratorList.add(new ProjectLibraryMigrator());		
		migratorList.add(new UnversionedPropertiesMigrator());
		
	}
}
