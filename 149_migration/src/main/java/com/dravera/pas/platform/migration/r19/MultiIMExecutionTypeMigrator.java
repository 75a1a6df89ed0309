/*
 * Forward migration step that saves the resource of every PageDefinition object found under
 * "semantic" in the target resource set; the backward step does nothing.
 */
package com.dravera.pas.platform.migration.r19;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.migration.ASimpleMigration;
import com.dravera.pas.platform.migration.general.utils.MigrationUtils;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class MultiIMExecutionTypeMigrator extends ASimpleMigration {

  @Override
  public void migrateForward(MigrationContext context) {

    List<Resource> resources = context.getAllToResources();

    // A resource holding several page definitions is saved once per page.
    Iterator<EObject> objectsOfType = MigrationUtils.getItemSet(resources.get(0).getResourceSet(), "PageDefinition", "semantic")
        .iterator();

    try {
      while (objectsOfType.hasNext()) {
        EObject page = objectsOfType.next();
        // save the resource of each page definition
        context.saveResource(page.eResource(), false);
      }
    }
    catch (IOException e) {
      ExceptionLogger.logException(e);
      // Unlike the other steps, a save failure here surfaces as a RuntimeException instead of a
      // MigrationException.
      throw new RuntimeException(e);
    }
  }

  @Override
  public void migrateBackwards(MigrationContext context) {
  }
}
