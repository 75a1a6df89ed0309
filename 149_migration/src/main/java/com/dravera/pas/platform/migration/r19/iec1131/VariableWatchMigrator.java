/*
 * Moves watch lists forward by saving again each resource that holds a WatchListRoot object from
 * the "config" files in the resource set of the first target resource. Nothing is changed before
 * the save, and the backward step does nothing.
 */
package com.dravera.pas.platform.migration.r19.iec1131;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.migration.ASimpleMigration;
import com.dravera.pas.platform.migration.general.utils.MigrationUtils;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class VariableWatchMigrator extends ASimpleMigration {

    @Override
    public void migrateForward(MigrationContext context) {       
        
        List<Resource> resources = context.getAllToResources();
        
        Set<EObject> container = MigrationUtils.getItemSet(resources.get(0).getResourceSet(), "WatchListRoot", "config");
        Iterator<EObject> objectsOfType = container.iterator();
                 
        // The try covers the whole loop, so the first failed save stops the rest, and resources
        // saved before it stay written. The error is logged and rethrown unchecked.
        try {
            while (objectsOfType.hasNext()) {
                EObject page = objectsOfType.next();
                context.saveResource(page.eResource(), false);
            }
        } catch (IOException e) {
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public void migrateBackwards(MigrationContext context) {
    }
}
