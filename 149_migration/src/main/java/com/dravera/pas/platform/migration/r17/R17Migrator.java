/*
 * Registers the R17 migration steps: first the checklist design-notes merge, then the download
 * privilege addition, in list order.
 */
package com.dravera.pas.platform.migration.r17;

import com.dravera.pas.platform.migration.ASimpleMigration;
import com.dravera.pas.platform.migration.PostSWRMigrator;

import java.util.List;

public class R17Migrator extends PostSWRMigrator {

    @Override
    protected void addMigrationClassesToList(List<ASimpleMigration> migratorList) {
        migratorList.add(new CodingRulesChecklistMigrator());
        migratorList.add(new UMDownloadPrivilegeMigrator());
    }

}
