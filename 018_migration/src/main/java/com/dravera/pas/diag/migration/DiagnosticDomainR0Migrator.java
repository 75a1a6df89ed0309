/*
 * A migration step that changes no model data and only reports where the ecore resources are
 * found. Its URI mapping is built from the ECORES_R1 table. All four pre- and migrate hooks have
 * empty bodies, so running this step leaves both the source and the copied objects untouched.
 */
package com.dravera.pas.diag.migration;

import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;

class DiagnosticDomainR0Migrator implements IProjectMigrator
{
	DiagnosticDomainR0Migrator()
	{
	}

	/**
	 * Ignores referencesAs and builds a new map on each call. Each row's s[0] becomes the key (the
	 * URI the model is referenced as) and s[1] becomes the actual ecore location. Both are created
	 * as encoded platform plugin URIs. If two rows share an s[0], the later row wins.
	 */
	public Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion referencesAs)
	{
		Map<URI, URI> uris = null;
		uris = new HashMap<URI, URI>();
		for (String[] s : IEcoreFiles.ECORES_R1)
		{
			URI ecoreURI = URI.createPlatformPluginURI(s[1], true);
			URI referencesAsURI = URI.createPlatformPluginURI(s[0], true);
			uris.put(referencesAsURI, ecoreURI);
		}
		return uris;
	}

	/**
	 * 
	 * This method does nothing.
	 */
	@Override
	public void migrateForward(MigrationContext context) throws MigrationException
	{
		// do nothing
	}

	/* 
	 * This methods does nothing.
	 */
	@Override
	public void migrateBackwards(MigrationContext context) throws MigrationException
	{
		// do nothing
	}

	/**
	 * Empty, so no features are tracked for this step.
	 */
	@Override
	public void preMigrateBackwards(MigrationContext context)
	{
	}

	@Override
	public void preMigrateForward(MigrationContext context)
	{

	}
}
