/*
 * Registers the R18 migration steps: first removing visu resources, then adding the
 * user-management privilege, in list order.
 */
package com.dravera.pas.platform.migration.r18;

import com.dravera.pas.platform.migration.ASimpleMigration;
import com.dravera.pas.platform.migration.PostSWRMigrator;

import java.util.List;

public class R18Migrator extends PostSWRMigrator {

    @Override
    protected void addMigrationClassesToList(List<ASimpleMigration> migratorList) {
        migratorList.add(new VisuRemovalMigrator());
        migratorList.add(new UserMgmtPrivilegeMigrator());
    }

}
