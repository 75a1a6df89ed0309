/*
 * Delegate for the R0 model version whose only work is supplying the ecore resource URI map from
 * the R2R3 pair table; all four migration phases are empty, so objects copy across with no extra
 * steps.
 */
package com.dravera.pas.device.migration;

import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;

public class DeviceDomainR0Migrator implements IProjectMigrator {

  public Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion modelVersion) {
    
    // map each referenced ecore URI to its plugin location
    Map<URI, URI> uris = null;
    
    uris = new HashMap<URI, URI>();
    // Each pair holds the referenced path at index 0 and the plugin path at index 1; both become
    // encoded platform plugin URIs, and a repeated referenced path keeps the last pair's target.
    for (String[] pair: IEcoreFiles.ECORES_R2R3) {
      URI ecoreURI = URI.createPlatformPluginURI(pair[1], true);
      URI referencesAsURI = URI.createPlatformPluginURI(pair[0], true);
      uris.put(referencesAsURI, ecoreURI);
    }
    
    return uris;
  }

  @Override
  public void preMigrateForward(MigrationContext migrationContext) {
  }

  @Override
  public void migrateForward(MigrationContext ctx) throws MigrationException {
  }

  @Override
  public void preMigrateBackwards(MigrationContext migrationContext) {
  }

  @Override
  public void migrateBackwards(MigrationContext ctx) throws MigrationException {
  }
}
