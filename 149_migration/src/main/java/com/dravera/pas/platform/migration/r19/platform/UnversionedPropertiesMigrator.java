/*
 * Forward migration that reads pasproject.properties from the target project folder, creates
 * unversioned_project.properties with fresh metadata, and moves each property whose mapped
 * category is UNVERSIONED from the first file into the second. The loaded Properties object is
 * changed as entries move, and it is written back only when at least one entry moved, right after
 * the second file's metadata is updated again. Read or write failures are logged and rethrown as a
 * MigrationException, while backward migration does nothing.
 */
package com.dravera.pas.platform.migration.r19.platform;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.internal.resources.PropertyMapper;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.migration.ASimpleMigration;
import com.dravera.pas.platform.migration.internal.resources.Messages;
import com.dravera.pas.platform.migration.r19.CommonMigrationUtils;
import com.dravera.pas.platform.model.util.PasProperties;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Properties;

/**
 * Moves the unversioned properties from the pasproject.properties file into the unversioned_project.properties file.
 */
public class UnversionedPropertiesMigrator extends ASimpleMigration {

	private static final String UNVERSIONED_PROJECT_PROPERTIES = "unversioned_project.properties"; //$NON-NLS-1$

	@Override
	public void migrateForward(MigrationContext context) {
		InputStream prjPropsInStream = null;
		try {
			prjPropsInStream = new FileInputStream(new File(context.getProjectFolderTo(), "pasproject.properties")); //$NON-NLS-1$
			Properties projProps = new Properties();
			projProps.load(prjPropsInStream);

			String unversionedPropsPath = context.getProjectFolderTo() + "/" + UNVERSIONED_PROJECT_PROPERTIES;//$NON-NLS-1$
			// The file must exist and carry metadata before getMetadataFile loads it on the next
			// line.
			createUnversionedPropertiesFile(unversionedPropsPath);
			PasProperties unversionedProps = CommonMigrationUtils.getMetadataFile(unversionedPropsPath);
			CommonMigrationUtils.updateMetaDataFilesCRC(unversionedProps, unversionedPropsPath);
			// transfer only affected properties from project properties to unversioned_properties
			boolean propertiesTransferred = false;
			for (IPasProject.Prop prop : IPasProject.Prop.values()) {
				IPasProject.PropertyCategory category = PropertyMapper.derivePropertyCategory(prop);
				if (category != IPasProject.PropertyCategory.UNVERSIONED) {
					continue;
				}

				// Each call both copies and removes, so projProps ends up holding only the entries
				// that stay versioned.
				boolean modification = transferPropertyIfExists(prop, projProps, unversionedProps);
				// The flags are ORed together, so a single moved entry, e.g. one of three
				// UNVERSIONED props, is enough to trigger the save below.
				propertiesTransferred = propertiesTransferred || modification;
			}

			//Update CRC in meta file and store remaining properties in project
			if(propertiesTransferred) {
				CommonMigrationUtils.updateMetaDataFilesCRC(unversionedProps, unversionedPropsPath);
				CommonMigrationUtils.savePasprojectProperties(context, projProps);
			}
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			throw new MigrationException(Messages.PASMigration_R19_VCS, true);
		} finally {
			try {
				// The stream is still null here when the FileInputStream constructor threw, e.g.
				// because pasproject.properties is missing.
				if (prjPropsInStream != null) {
					prjPropsInStream.close();
				}
			} catch (IOException e) {
				ExceptionLogger.logException(e);
			}
		}

	}

	@Override
	public void migrateBackwards(MigrationContext context) {
	}

	private boolean transferPropertyIfExists(IPasProject.Prop prop, Properties sourceProperties, PasProperties targetProperties) {
		String propertyName = prop.name();
		String currentValue = sourceProperties.getProperty(propertyName);
		// A key that is absent from the source gives null and is skipped, but a key with an empty
		// value still moves.
		if (currentValue != null) {
			targetProperties.setProperty(propertyName, currentValue);
			sourceProperties.remove(propertyName);
			return true;
		}

		return false;
	}

	private void createUnversionedPropertiesFile(String fileLocation) throws IOException {
		File unversionedPropsFile = new File(fileLocation);
		// createNewFile returns false without error when the file already exists, so an existing
		// file is reused rather than truncated.
		unversionedPropsFile.createNewFile();

		//Initialize the metadata of the newly created file
		PasProperties pasProperties = CommonMigrationUtils.getMetadataFile(fileLocation);
		CommonMigrationUtils.updateMetadata(pasProperties, fileLocation, Collections.emptyMap());
	}

}
