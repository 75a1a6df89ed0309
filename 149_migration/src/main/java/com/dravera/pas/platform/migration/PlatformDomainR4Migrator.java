/*
 * Forward migration step that only records the new model version through PlatformDomainMigrator,
 * without deleting any files; its backward and pre-migration steps do nothing.
 */
package com.dravera.pas.platform.migration;

import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;

class PlatformDomainR4Migrator implements IProjectMigrator{

		@Override
		public void preMigrateForward(MigrationContext context) {
				
		}
		
		@Override
		public Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion modelVersion) {
				Map<URI, URI> uris = null;
				
				uris = new HashMap<URI, URI>();
				// Builds the same map as the R3 step from ECORES_R2: each pair's index 0 is the
				// key URI and index 1 the target, both as platform plugin URIs; modelVersion is
				// ignored.
				for (String[] ecoreFile : IEcoreFiles.ECORES_R2) {
						URI ecoreURI = URI.createPlatformPluginURI(
								ecoreFile[1], true);
						
						URI referencesAsURI = URI.createPlatformPluginURI(
								ecoreFile[0], true);
						
						uris.put(referencesAsURI, ecoreURI);
				}
				
				return uris;
		}
		
		
		@Override
		public void migrateForward(MigrationContext context) throws MigrationException {
				
				// No null checks run before the version is written.
				PlatformDomainMigrator.writeVersionToPropertiesFile(context);
				
		}
		
		
		
		
		@Override
		public void migrateBackwards(MigrationContext context) throws MigrationException {
				
				
		}


		@Override
		public void preMigrateBackwards(MigrationContext context) {
				
				
		}
		
		
		
		
		
}
