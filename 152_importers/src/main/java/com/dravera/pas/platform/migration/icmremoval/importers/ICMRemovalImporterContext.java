package com.dravera.pas.platform.migration.icmremoval.importers;

import com.dravera.pas.platform.logic.migration.ModelVersion;

import org.eclipse.core.runtime.IPath;

/**
 *  An ICMRemovalImporterContext contains everything that might be needed by any of
 *  the individual importers to perform contextual work.
 *
 */
public class ICMRemovalImporterContext {
	
	public static final ModelVersion VERSION_TO = ModelVersion.R11_VERSION;

	/**
	 * Set before any importer runs; projectMigrationPath is derived from projectPath.
	 */
	public IPath projectPath;
	public IPath projectMigrationPath;

}
