/*
 * Forward migration step that writes back every DiagnosticAspect root found in the .diag
 * resources, so diagnostics models already loaded and migrated in memory reach disk. It searches
 * the resource set of the first target resource and saves the resource of each root in turn.
 */
package com.dravera.pas.platform.migration.r19;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.migration.general.utils.AbstractUMMigrator;
import com.dravera.pas.platform.migration.general.utils.MigrationUtils;
import com.dravera.pas.platform.migration.internal.resources.Messages;

import java.io.IOException;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;

public class DiagnosticsMigrator extends AbstractUMMigrator {

  private static final String DIAG_FILE_EXT = ".diag";
  public static final String DIAG_ASPECT = "DiagnosticAspect";

  @Override
  public void migrateForward(MigrationContext context) {
    // simple save of all loaded (and migrated/upgraded) diagnostics xmi files
    ResourceSet resourceSet = context.getAllToResources().get(0).getResourceSet();
    // Uses the resource set of the first target resource, so the target resource list must not be
    // empty.
    Set<EObject> diagnostics = MigrationUtils.getItemSet(resourceSet, DIAG_ASPECT, DIAG_FILE_EXT);
    for (EObject rootObj : diagnostics) {
      try {
        context.saveResource(rootObj.eResource(), false);
      }
      catch (IOException e) {
        ExceptionLogger.logException(e);
        // The first failed save stops the loop; files saved before it stay written.
        throw new MigrationException(Messages.PASMigration_R19_DIAGNOSTICS_SAVE_PROBLEM, true);
      }
    }
  }

}
