/*
 * Registers the migrations for this step by adding a new instance of each of three classes
 * (MigrationBlockPVM, MigrationFix_QC29561 and HwconfigNotationFix_QC29855) to the list handed in
 * by PostSWRMigrator, in that order.
 */
package com.dravera.pas.platform.migration.r13;

import com.dravera.pas.platform.migration.ASimpleMigration;
import com.dravera.pas.platform.migration.PostSWRMigrator;
import com.dravera.pas.platform.migration.r13.device.HwconfigNotationFix_QC29855;
import com.dravera.pas.platform.migration.r13.device.MigrationBlockPVM;
import com.dravera.pas.platform.migration.r13.device.MigrationFix_QC29561;

import java.util.List;

public class R13Migrator extends PostSWRMigrator {

	@Override
	protected void addMigrationClassesToList(List<ASimpleMigration> migList) {
		
		migList.add(new MigrationBlockPVM());
		migList.add(new MigrationFix_QC29561());
		migList.add(new HwconfigNotationFix_QC29855());
	}

}
