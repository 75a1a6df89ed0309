/*
 * Registers the two release-14 migration steps with the PostSWRMigrator base, adding the
 * network-model migration first and the OPC device migration second in list order.
 */
package com.dravera.pas.platform.migration.r14;

import com.dravera.pas.platform.migration.ASimpleMigration;
import com.dravera.pas.platform.migration.PostSWRMigrator;
import com.dravera.pas.platform.migration.r14.device.MigrationBlockOPCUA;
import com.dravera.pas.platform.migration.r14.network.NetworkModelMigrator;

import java.util.List;

public class R14Migrator extends PostSWRMigrator {

	@Override
	protected void addMigrationClassesToList(List<ASimpleMigration> migratorList) {
		migratorList.add(new NetworkModelMigrator());
		migratorList.add(new MigrationBlockOPCUA());
		
	}
}
