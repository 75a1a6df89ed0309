/*
 * Base for one migration step: subclasses implement the forward and backward passes and register
 * each EMF resource they change in a shared set. persistChanges then saves every registered
 * resource once, with the save flag set to true.
 */
package com.dravera.pas.platform.migration;

import com.dravera.pas.platform.logic.migration.MigrationContext;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.ecore.resource.Resource;

public abstract class ASimpleMigration {

   private Set<Resource> _affectedResources = new HashSet<>();

   public abstract void migrateForward(MigrationContext context);

   public abstract void migrateBackwards(MigrationContext context);

   public void persistChanges(MigrationContext context) throws IOException {
      for (Resource resource : _affectedResources) {
         context.saveResource(resource, true);
      }
   }

   protected Set<Resource> getAffectedResources() {
      return _affectedResources;
   }

}
