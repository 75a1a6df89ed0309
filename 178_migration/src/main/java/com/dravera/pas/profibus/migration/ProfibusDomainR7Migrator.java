/*
 * Delegate for the R7 model version that maps the current profibus.ecore path to that same path.
 * Its four migrate hooks are empty, so this delegate tracks nothing and changes no copied content.
 * The returned map ignores the version argument.
 */
package com.dravera.pas.profibus.migration;

import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;

public class ProfibusDomainR7Migrator implements IProjectMigrator{
    @Override
    public Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion modelVersion) {
        Map<URI, URI> uris = null;
        
        uris = new LinkedHashMap<>();
        // ECORES_R7toRsomething pairs the current ecore with itself, so the single entry's key and
        // value are equal URIs.
        for (String[] ecorePair : IEcoreFiles.ECORES_R7toRsomething) {
            URI ecoreURI = URI.createPlatformPluginURI(ecorePair[1], true);
            URI referencesAsURI = URI.createPlatformPluginURI(ecorePair[0], true);
            uris.put(referencesAsURI, ecoreURI);
        }
        
        return uris;
    }
    
    @Override
    public void preMigrateForward(MigrationContext context) {
        
    }
    
    @Override
    public void migrateForward(MigrationContext context) throws MigrationException {
        
    }
    
    @Override
    public void preMigrateBackwards(MigrationContext context) {
        
    }
    
    @Override
    public void migrateBackwards(MigrationContext context) throws MigrationException {
        
    }
    
    
}
