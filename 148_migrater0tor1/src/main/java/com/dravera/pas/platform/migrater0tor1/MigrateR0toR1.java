package com.dravera.pas.platform.migrater0tor1;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.migration.IMigrate;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.apache.log4j.Logger;

/**
 * Migration step from release R.0 to R.1, plugged in through IMigrate.
 */
public class MigrateR0toR1 implements IMigrate {

	private static final String R0_VERSION = "R.0.0.0.0.a"; //$NON-NLS-1$

	// Logging
	private static Logger logger = null;

	/**
	 * Fetches the logger from the platform plugin on first use and reuses it afterwards.
	 */
	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(MigrateR0toR1.class);
		}
		return logger;
	}

	/**
	 * @param pasProject
	 *            the project to migrate
	 * @param versionFrom
	 *            - the current release number (e.g. "R.0.0.0.0.a")
	 * @param versionTo
	 *            - the target release number
	 */
	@Override
	public String migrate(IPasProject pasProject, String versionFrom, String versionTo) {
		return null;
	}
}
