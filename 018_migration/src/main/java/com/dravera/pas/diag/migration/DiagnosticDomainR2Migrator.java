/*
 * A migration step for the R2 model version that changes no model data. Like the R0 step, it only
 * maps the ECORES_R1 "referenced as" URIs to their ecore plugin locations. Its pre- and migrate
 * hooks are all empty.
 */
package com.dravera.pas.diag.migration;

import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;

class DiagnosticDomainR2Migrator implements IProjectMigrator
{
	
	DiagnosticDomainR2Migrator()
	{
	}

	/**
	 * Ignores referencesAs. For each ECORES_R1 row, s[0] is the key URI and s[1] is the mapped
	 * ecore URI. Duplicate keys keep the last row.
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
	 * This hook and the three below it have empty bodies, so nothing is tracked or copied
	 * differently here.
	 */
	@Override
	public void migrateForward(MigrationContext context) throws MigrationException
	{
	}

	@Override
	public void migrateBackwards(MigrationContext context) throws MigrationException
	{
	}

	@Override
	public void preMigrateBackwards(MigrationContext context)
	{
	}

	@Override
	public void preMigrateForward(MigrationContext context)
	{
	}
}
