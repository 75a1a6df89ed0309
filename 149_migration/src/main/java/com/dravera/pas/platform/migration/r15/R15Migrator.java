/*
 * Registers the two release-15 steps with the PostSWRMigrator base, with the properties-file
 * rename ahead of the base-module product-class change.
 */
package com.dravera.pas.platform.migration.r15;

import com.dravera.pas.platform.migration.ASimpleMigration;
import com.dravera.pas.platform.migration.PostSWRMigrator;

import java.util.List;

public class R15Migrator extends PostSWRMigrator{
	
	@Override
	protected void addMigrationClassesToList(List<ASimpleMigration> migratorList) {
		migratorList.add(new PlatformMigrator());
		migratorList.add(new DeviceMigrator_QC31599());
	}
}
