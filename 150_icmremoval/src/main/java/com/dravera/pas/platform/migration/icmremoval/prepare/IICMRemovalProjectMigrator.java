package com.dravera.pas.platform.migration.icmremoval.prepare;

import com.dravera.pas.platform.migration.icmremoval.Domain;

/**
 * Migrators report failure either by throwing or by calling failMigration on the context.
 */
public interface IICMRemovalProjectMigrator {
	public Domain getDomain();
	
	/**
	 * Performs this migrator's part of the preparation on the given context.
	 */
	public void doMigrate(ICMRemovalProjectMigrationContext context);
}
