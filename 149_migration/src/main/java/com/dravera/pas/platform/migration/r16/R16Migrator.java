/*
 * Registers the R16 migration steps, adding the user management migration before the PASconnect
 * interface flag migration.
 */
package com.dravera.pas.platform.migration.r16;

import com.dravera.pas.platform.migration.ASimpleMigration;
import com.dravera.pas.platform.migration.PostSWRMigrator;

import java.util.List;

public class R16Migrator extends PostSWRMigrator {

	@Override
	protected void addMigrationClassesToList(List<ASimpleMigration> aList) {
		// UserManagement
		aList.add(new UserManagementMigrator());
		aList.add(new PasconnectInterfaceMigrator());
	}

}
