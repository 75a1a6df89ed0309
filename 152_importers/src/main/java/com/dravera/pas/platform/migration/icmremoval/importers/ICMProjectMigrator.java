package com.dravera.pas.platform.migration.icmremoval.importers;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.migration.IICMProjectMigrator;

/**
 *  An ICMProjectMigrator facilitates the removal of configuration element entries
 *  contained anywhere within a project.
 *
 */

public class ICMProjectMigrator implements IICMProjectMigrator{

	/**
	 * Returns true or throws. An import failure is logged and then rethrown unchecked, so callers
	 * never see false from this path.
	 */
	@Override
	public boolean migrate(String projectPath) {
		
		try {
			return ICMRemovalProjectImporter.importAndValidate(projectPath);
		} catch (ICMRemovalProjectImportException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}

	}

}
