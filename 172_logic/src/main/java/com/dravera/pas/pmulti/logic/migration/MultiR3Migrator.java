package com.dravera.pas.pmulti.logic.migration;

import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;

/**
 * Migration of the R3 model
 */
public class MultiR3Migrator implements IProjectMigrator {


	/**
	 * Configure models
	 */
	public Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion modelVersion) {
		
		// A new map is built on every call, so callers may change it freely.
		Map<URI, URI> ecoreMap = new HashMap<URI, URI>();
		
		// For R3 the namespace URI maps to the same pmulti.ecore file, so the current model is
		// used unchanged; every other version gets an empty map.
		if (modelVersion == ProjectMigrator.ModelVersion.R3_VERSION) {
			URI nsURI = URI.createPlatformPluginURI("com.dravera.pas.pmulti.model/model/pmulti.ecore", true);
			URI ecoreURI = URI.createPlatformPluginURI("com.dravera.pas.pmulti.model/model/pmulti.ecore", true);
			ecoreMap.put(nsURI,  ecoreURI);
		}
		
		return ecoreMap;
	}

	/**
	 * Perform any necessary transforms prior to forward migration. 
	 * The delta will already have been calculated when the migration
	 * context is passed in.
	 */ 
	public void preMigrateForward(MigrationContext context) {
	}
	
	/**
	 * Perform the forward migration by mutating the passed migration context.
	 * The context has information about the src/dest model versions and
	 * packages, the src/dest projects, the delta between the two packages
	 * to allow copying, etc. 
	 */
	public void migrateForward(MigrationContext context) throws MigrationException {
	}

	/**
	 * (Optional) Perform any necessary transforms prior to backward migration
	 */
	public void preMigrateBackwards(MigrationContext context) {
	}
	
	/**
	 * Perform the backward migration by mutating the passed migration context.
	 * The context has information about the src/dest model versions and
	 * packages, the src/dest projects, the delta between the two packages
	 * to allow copying, etc.
	 */
	public void migrateBackwards(MigrationContext context) throws MigrationException {
	}
}
