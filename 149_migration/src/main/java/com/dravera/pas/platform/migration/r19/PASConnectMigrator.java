/*
 * For a project whose pasproject.properties marks it as a PAS Connect subproject with "Y" (any
 * letter case), sets PASCONNECT_VERSION to "1.2.1" when no version is present and rewrites the
 * file. loadProperties reads the file first, and updatePASProjectProperties then decides whether
 * to write it. Any other flag value, or none, leaves the file untouched. The backward step does
 * nothing.
 */
package com.dravera.pas.platform.migration.r19;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.migration.ASimpleMigration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

public class PASConnectMigrator extends ASimpleMigration {

	@Override
	public void migrateForward(MigrationContext context) {
		// set PasConnect version=1.2.1 to pas projects with PAS Connect enabled.
		updatePASProjectProperties(context);
	}


	private void updatePASProjectProperties(MigrationContext context) {
		Properties prop = loadProperties(context);
		String isPASConnectSubproject = prop.getProperty(IPasProject.Prop.PASCONNECT_SUBPROJECT.name());
		if (isPASConnectSubproject != null && isPASConnectSubproject.equalsIgnoreCase("Y")) {
			OutputStream output = null;
			try {
				// The file is opened, and so truncated, before the version is checked, so it is
				// rewritten even when a version already exists; Properties.store writes a new
				// timestamp comment and drops the file's earlier comments and key order.
				output = new FileOutputStream(context.getProjectFolderTo() + File.separator + "pasproject.properties");
				String isPASConnectVersion = prop.getProperty(IPasProject.Prop.PASCONNECT_VERSION.name());
				// An existing version is kept as it is; only a missing one is filled in.
				if (isPASConnectVersion == null) {
					prop.setProperty(IPasProject.Prop.PASCONNECT_VERSION.name(), "1.2.1");
				}
				prop.store(output, null);
			}catch (Exception e1) {
				ExceptionLogger.logException(e1);
				throw new RuntimeException(e1);
			}
			finally {
				// The stream is closed here whether or not storing failed; a close failure is only
				// logged.
				if (output != null) {
					try {
						output.close();
					} catch (IOException e) {
						ExceptionLogger.logException(e);
					}
				}
			}
		}
	}

	private Properties loadProperties(MigrationContext context) {
		Properties prop = null;
		FileInputStream istream = null;
		try {
			prop = new Properties();
			// A missing or unreadable file ends the migration step with a RuntimeException, so a
			// returned value is never null.
			istream = new FileInputStream(context.getProjectFolderTo() + File.separator + "pasproject.properties");
			prop.load(istream);
		}
		catch (Exception e1) {
			ExceptionLogger.logException(e1);
			throw new RuntimeException(e1);
		}
		finally {
			if (istream != null) {
				try {
					istream.close();
				} catch (IOException e) {
					ExceptionLogger.logException(e);
				}
			}
		}
		return prop;
	}


	@Override
	public void migrateBackwards(MigrationContext context) {
	}

}
