package com.dravera.pas.platform.logic.migration;

import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Implementations get the file the project was loaded from and the file it will be saved to, and
 * return the migrated model as a String.
 */
public interface IMigrate {

  /**
   * Migrates the given model and returns the migrated model.
   * 
   * @param proj_p
   *          the project to migrate
   * @param projFileNameBeforeMigration_p
   *          the name of the project file, from which proj_p was loaded, before the migration started
   * @param projFileNameAfterMigration_p
   *          the name of the project file, to which the migrated project will be saved
   * @return the new migrated model
   */
  String migrate( IPasProject proj_p, String projFileNameBeforeMigration_p, String projFileNameAfterMigration_p );

}
