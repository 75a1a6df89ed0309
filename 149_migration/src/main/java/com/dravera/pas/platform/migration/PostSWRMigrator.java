package com.dravera.pas.platform.migration;

import com.dravera.pas.platform.logic.migration.MigrationContext;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * A SWR migrator model contains several migration steps.
 * Such MigrationSteps can be abstracted with ASimpleMigration.
 * To add migrationSteps, implement your own migrator class and extend this class.
 * In your own class you implement the 'addMigrationClassesToList' method where you can add as many migration steps to the list as you want.
 * Always make sure to add them in the correct order.
 */

public abstract class PostSWRMigrator {

   /**
    * Fixed order: initiate, all forward steps in list order, build the shadow once, all backward
    * steps in reverse order, then persist in reverse order. An empty list still initiates and
    * builds the shadow. Any exception stops the sequence, and nothing reaches persistChanges.
    */
   public void migrate(MigrationContext context) throws Exception {

      context.initiateMigration();

      List<ASimpleMigration> migratorList = new ArrayList<>();
      addMigrationClassesToList(migratorList);

      ListIterator<ASimpleMigration> migrationIter = migratorList.listIterator();
      while (migrationIter.hasNext()) {
         ASimpleMigration migrator = migrationIter.next();
         migrator.migrateForward(context);
      }

      // Runs only after every forward step has finished, so each backward step sees the result of
      // all forward steps.
      context.buildShadow();

      int listSize = migratorList.size();
      // Starting the iterator at size makes previous() walk from the last step down to the first.
      migrationIter = migratorList.listIterator(listSize);
      while (migrationIter.hasPrevious()) {
         ASimpleMigration migrator = migrationIter.previous();
         migrator.migrateBackwards(context);
      }

      // Persisting starts only after all backward steps have succeeded, using the same reverse
      // order.
      migrationIter = migratorList.listIterator(listSize);
      while (migrationIter.hasPrevious()) {
         ASimpleMigration migrator = migrationIter.previous();
         migrator.persistChanges(context);
      }

   }

   /**
    * Here you add your migrationSteps to the list.
    * An example could be:
    * <code>   @Override
    * protected void addMigrationClassesToList(List<ASimpleMigration> migratorList) {
    *    migratorList.add(new R19_SWR1_IR123_Migrator());
    *    migratorList.add(new R19_SWR1_IR456_Migrator());
    *    migratorList.add(new R19X_SWR2_IR123_Migrator());
    * }</code>
    * 
    * @param migratorList the List where you want to add your SimpleMigrationSteps
    */
   protected abstract void addMigrationClassesToList(List<ASimpleMigration> migratorList);

}
