/*
 * Dispatches a project migration on the context's source model version, running the release
 * migrator from R11 through R19 whose version matches. Migration exceptions pass through
 * unchanged; any other exception is printed and wrapped, so callers only ever see
 * MigrationException.
 */
package com.dravera.pas.platform.migration;

import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ModelVersion;
import com.dravera.pas.platform.migration.r11.R11Migrator;
import com.dravera.pas.platform.migration.r12.R12Migrator;
import com.dravera.pas.platform.migration.r13.R13Migrator;
import com.dravera.pas.platform.migration.r14.R14Migrator;
import com.dravera.pas.platform.migration.r15.R15Migrator;
import com.dravera.pas.platform.migration.r16.R16Migrator;
import com.dravera.pas.platform.migration.r17.R17Migrator;
import com.dravera.pas.platform.migration.r18.R18Migrator;
import com.dravera.pas.platform.migration.r19.R19Migrator;

public class PlatformMigrator implements IProjectMigrator {

   @Override
   public void migrate(MigrationContext context) throws MigrationException {

      try {

         // These are separate ifs, not else-ifs, and each re-reads the source version, so a
         // migrator that advances the context's version lets later checks match and later releases
         // run in order. A version outside this list runs nothing and raises no error.
         if (context.getSourceVersion() == ModelVersion.R11_VERSION) {
            new R11Migrator().migrate(context);
         }

         if (context.getSourceVersion() == ModelVersion.R12_VERSION) {
            new R12Migrator().migrate(context);
         }

         if (context.getSourceVersion() == ModelVersion.R13_VERSION) {
            new R13Migrator().migrate(context);
         }

         if (context.getSourceVersion() == ModelVersion.R14_VERSION) {
            new R14Migrator().migrate(context);
         }

         if (context.getSourceVersion() == ModelVersion.R15_VERSION) {
            new R15Migrator().migrate(context);
         }

         if (context.getSourceVersion() == ModelVersion.R16_VERSION) {
            new R16Migrator().migrate(context);
         }

         if (context.getSourceVersion() == ModelVersion.R17_VERSION) {
            new R17Migrator().migrate(context);
         }

         if (context.getSourceVersion() == ModelVersion.R18_VERSION) {
            new R18Migrator().migrate(context);
         }

         if (context.getSourceVersion() == ModelVersion.R19_VERSION) {
            new R19Migrator().migrate(context);
         }

      } catch (MigrationException e) {
         // Rethrown as is, so a migrator's own message and flag are kept instead of being wrapped
         // a second time.
         throw e;
      } catch (Exception e) {
         e.printStackTrace();
         // Wrapped with an empty message; the cause carries the detail.
         throw new MigrationException("", e, false);
      }
   }

}
