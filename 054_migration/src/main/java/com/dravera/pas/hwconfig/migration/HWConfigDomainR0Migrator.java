/*
 * Hwconfig migrator that only declares which Ecore resources describe the R0/R1 model. All four
 * migration hooks are empty, so it adds no domain-specific migration steps.
 */
package com.dravera.pas.hwconfig.migration;

import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;

public class HWConfigDomainR0Migrator implements IProjectMigrator {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion modelVersion) {

		// The version argument is ignored, and the same R0/R1 table is returned for any version.
		Map<URI, URI> uris = null;
		uris = new HashMap<URI, URI>();

		// In each row, index 0 is the URI that models refer to and index 1 is the plugin path of
		// the Ecore file used for it. Both become encoded platform plugin URIs, and the HashMap
		// does not keep the row order.
		for (String[] ecoreFile : IEcoreFiles.ECORES_R0R1) {

			URI ecoreURI = URI.createPlatformPluginURI(ecoreFile[1], true);
			URI referencesAsURI = URI.createPlatformPluginURI(ecoreFile[0], true);
			uris.put(referencesAsURI, ecoreURI);
		}
		return uris;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void migrateBackwards(MigrationContext context) throws MigrationException {

		//Do nothing
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void migrateForward(MigrationContext context) throws MigrationException {

		//Do nothing
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void preMigrateBackwards(MigrationContext context) {

		//Do nothing
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void preMigrateForward(MigrationContext context) {

		//Do nothing
	}
}
