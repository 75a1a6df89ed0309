/*
 * Copies the CRC properties file and the single .migration model file from the project's migration
 * folder into the project's src folder. doImport resolves these paths from the context and asks
 * getMigrationFileName for the model's name, stopping with a warning when there is none.
 * Validation does nothing.
 */
package com.dravera.pas.platform.migration.icmremoval.importers.multi;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.migration.icmremoval.Domain;
import com.dravera.pas.platform.migration.icmremoval.importers.AbstractICMRemovalImporter;
import com.dravera.pas.platform.migration.icmremoval.importers.ICMRemovalImporterContext;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IPath;

public class MultiICMRemovalImporter extends AbstractICMRemovalImporter {

	private static final Logger logger = PlatformCorePlugin.getLogger(MultiICMRemovalImporter.class);

	public MultiICMRemovalImporter() {
		super(Domain.MULTI);
	}

	@Override
	public void doImport(final ICMRemovalImporterContext context) {

		final IPath projectPath = context.projectPath;
		projectPath.lastSegment();
		final IPath destinationPath = projectPath.append("/src");

		final IPath migrationPath = context.projectMigrationPath;
		final IPath crcFilePath = migrationPath.append("crc#Multi.properties");
		final String migrationFileName = getMigrationFileName(migrationPath);

		// Without one unique model file, the method logs and returns before copying anything, so
		// the CRC file is not copied either.
		if (migrationFileName == null) {
			logger.warn("Failed to find multi migration file in " + migrationPath.toOSString());
			return;
		}

		final IPath modelFilePath = migrationPath.append(migrationFileName);

		try {
			final File destinationDir = destinationPath.toFile();
			final File crcFile = crcFilePath.toFile();
			final File modelFile = modelFilePath.toFile();

			// Each copy runs only if its source file exists, so a missing file is skipped without
			// error.
			if (crcFile.exists()) {
				FileUtils.copyFileToDirectory(crcFile, destinationDir);
			}

			if (modelFile.exists()) {
				FileUtils.copyFileToDirectory(modelFile, destinationDir);
			}

		} catch (final IOException e) {
			ExceptionLogger.rethrow(e);
		}

	}

	/**
	 * Returns a name only when exactly one file ends in .migration; zero or two matches give null.
	 */
	private String getMigrationFileName(final IPath migrationPath) {

		final File dir = new File(migrationPath.toOSString());
		final File[] files = dir.listFiles(new FilenameFilter() {
			@Override
			public boolean accept(final File dir, final String name) {
				// The suffix match is case-sensitive, so a file ending in .MIGRATION is not
				// counted.
				if (name.endsWith(".migration")) {
					return true;
				}
				return false;
			}
		});

		// listFiles returns null when the directory is missing or unreadable
		if (files == null || !(files.length == 1)) {
			return null;
		}

		return files[0].getName();
	}

	@Override
	public void doValidate(final ICMRemovalImporterContext context) {

	}
}
