/*
 * Migration delegate for the R2 model version whose only contribution is an ecore mapping. The
 * current profibus.ecore location is redirected to the archived R5 ecore. All four migrate hooks
 * do nothing, so this step changes no model content itself. The returned map does not depend on
 * the version argument.
 */
package com.dravera.pas.profibus.migration;

import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;

class ProfibusDomainR2Migrator implements IProjectMigrator {
        
    /**
     * {@inheritDoc}
     */
    @Override
    public Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion modelVersion) {
        Map<URI, URI> uris = null;
        

        uris = new HashMap<>();
        // ECORES_R2 holds a single pair of current ecore path and archived R5 path, so the map
        // ends up with one entry.
        for (String[] ecorePair : IEcoreFiles.ECORES_R2) {
    
            // Index 1 is the archived ecore to load, and index 0 is the path the model refers to,
            // used as the key. Both become platform plugin URIs with encoding turned on.
            URI ecoreURI = URI.createPlatformPluginURI(ecorePair[1], true);
            URI referencesAsURI = URI.createPlatformPluginURI(ecorePair[0], true);
            // If two pairs had the same reference path, the later pair's ecore would replace the
            // earlier one in the map.
            uris.put(referencesAsURI, ecoreURI);
        }
        
        return uris;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void preMigrateForward(MigrationContext context) {
        // not needed for this migrator
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void migrateForward(MigrationContext context) throws MigrationException {
        // not needed for this migrator
        
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void preMigrateBackwards(MigrationContext context) {
        // not needed for this migrator
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void migrateBackwards(MigrationContext context) throws MigrationException {
        // not needed for this migrator
    }
        
    @SuppressWarnings("unused")
    private void unsetPopulatedR1Defaults(MigrationContext context) {
    }
    
    @SuppressWarnings("unused")
    private void migrateModbusModelBackwards(MigrationContext context) {
    }

    
    @SuppressWarnings("unused")
    private void reverseConnection(MigrationContext context, EObject srcConnectionEObject, EObject destConnectionEObject) {
    }
    
    
    @SuppressWarnings("unused")
    private void migrateModbusICMModelBackwards(MigrationContext context) {
    }

    
    @SuppressWarnings("unused")
    private void cleanupInterfaceModel(MigrationContext context, EObject destInterfaceModelRoot) {
    }
    
}
