/*
 * Moves PASconnect settings out of pasproject.properties and the internal properties into a new
 * -PASCONNECT/pasconnect.properties file under the target source folder. This happens only for
 * projects whose pasproject.properties sets PASCONNECT_SUBPROJECT to "Y". After writing the file
 * it creates or updates the folder's .metadata and records the new file's CRC. It then removes the
 * moved keys from both original stores and saves them. Most IOExceptions are logged and end the
 * step quietly. A failure to write the new file instead throws MigrationException.
 */
package com.dravera.pas.platform.migration.r19.platform;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.internal.resources.PASInternalProperties;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.migration.ASimpleMigration;
import com.dravera.pas.platform.migration.internal.resources.Messages;
import com.dravera.pas.platform.migration.r19.CommonMigrationUtils;
import com.dravera.pas.platform.model.util.PasProperties;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Properties;

import org.eclipse.emf.ecore.resource.ResourceSet;

public class PASconnectPropertiesMigrator extends ASimpleMigration {

	private final static String PASCONNECT_EXCHANGE_FOLDER = "PASCONNECT_EXCHANGE_FOLDER";
	private final static String PASCONNECT_SUBPROJECT = "PASCONNECT_SUBPROJECT";
	private final static String PASCONNECT_PDOS = "pasConnectPDOs";
	private final static String RECEIVED_PDOS = "receivedPDOs";
	private final static String PASCONNECT_VERSION = "PASCONNECT_VERSION";
	private final static String PASCONNECT_PROPERTIES = "pasconnect.properties";
	/**
	 * Public so that SimpleNodesFileMigrator can move the PASconnect interface and mapping files
	 * into the same folder.
	 */
	public final static String PASCONNECT_NEW_DIRECTORY = "-PASCONNECT";
	/**
	 * This key is removed from the internal properties below but is not copied into the new file.
	 */
	public final static String PASCONNECT_MAPPINGS_FILE_PATH = "pasconnectmapping.mapxmi";
	private final static String MIGRATION_INIT_PASCONNECT_INTERFACE = "MIGRATION_INIT_PASCONNECT_INTERFACE";

	@Override
	public void migrateForward(MigrationContext context) {

		if (isPasConnectSubproject(context))
			setPasconnectProperties(context);
	}

	/**
	 * Reads the target project's pasproject.properties and tests the subproject flag. A missing or
	 * unreadable file is logged and counts as "not a subproject", so the migration is skipped.
	 */
	private boolean isPasConnectSubproject(MigrationContext context) {
		InputStream prjPropsInStream = null;
		try {
			prjPropsInStream = new FileInputStream(new File(context.getProjectFolderTo(), "pasproject.properties"));
			Properties props = new Properties();
			props.load(prjPropsInStream);
			Object value = props.get(IPasProject.Prop.PASCONNECT_SUBPROJECT.name());
			// Only the exact string "Y" qualifies; "y", "yes" or an absent key all return false.
			return "Y".equals(value);
		} catch (IOException e) {
			ExceptionLogger.logException(e);
		} finally {
			try {
				if (prjPropsInStream != null)
					prjPropsInStream.close();
			} catch (IOException e) {
				ExceptionLogger.logException(e);
			}
		}
		return false;
	}

	private void setPasconnectProperties(MigrationContext context) {

		InputStream internalInStream = null;
		InputStream prjPropsInStream = null;
		try {

			// The internal properties are read from the file that PASInternalProperties locates in
			// the target project folder, on top of those CommonMigrationUtils returns.
			File internalPropsFile = PASInternalProperties.getProjectProperties((context.getProjectFolderTo()));

			internalInStream = new FileInputStream(internalPropsFile);
			PasProperties internalProps = CommonMigrationUtils.getInternalProperties(context);
			internalProps.load(internalInStream);

			prjPropsInStream = new FileInputStream(new File(context.getProjectFolderTo(), "pasproject.properties"));
			Properties projProps = new Properties();
			projProps.load(prjPropsInStream);

			// The folder sits directly under the target source folder, e.g. <src>/-PASCONNECT.
			File pasconnectFolder = new File(context.getProjectSrcFolderTo(), PASCONNECT_NEW_DIRECTORY);
			// creates the pasconnect folder in case it is missing
			if (!pasconnectFolder.exists())
				pasconnectFolder.mkdirs();

			File newPropertiesFile = new File(context.getProjectSrcFolderTo(),
					PASCONNECT_NEW_DIRECTORY + "/" + PASCONNECT_PROPERTIES);

			// If the file already exists it is kept, and saveProperties truncates and rewrites it.
			newPropertiesFile.createNewFile();

			PasProperties newProperties = new PasProperties();

			// Exchange folder, subproject flag and version come from pasproject.properties; the
			// PDO lists and the interface-init flag come from the internal properties.
			setNewPropertyIfExists(PASCONNECT_EXCHANGE_FOLDER, projProps, newProperties);
			setNewPropertyIfExists(PASCONNECT_SUBPROJECT, projProps, newProperties);
			setNewPropertyIfExists(PASCONNECT_PDOS, internalProps, newProperties);
			setNewPropertyIfExists(RECEIVED_PDOS, internalProps, newProperties);
			setNewPropertyIfExists(PASCONNECT_VERSION, projProps, newProperties);
			setNewPropertyIfExists(MIGRATION_INIT_PASCONNECT_INTERFACE, internalProps, newProperties);

			// The new file must be written before its CRC is taken below, or the metadata would
			// describe an empty or stale file.
			saveProperties(context, newProperties);

			File metadataFile = new File(pasconnectFolder, ".metadata");
			// A .metadata may already be present, for example one created by
			// SimpleNodesFileMigrator when it moves pasconnect_interface.xmi here. In that case
			// only its entry for pasconnect.properties is updated, with the file's absolute path.
			if (metadataFile.exists()) {
				String path = metadataFile.getAbsolutePath();
				CommonMigrationUtils.updateMetadata(CommonMigrationUtils.getMetadataFile(path), path,
						Collections.singletonMap(PASCONNECT_PROPERTIES,
								new File(pasconnectFolder, PASCONNECT_PROPERTIES).getAbsolutePath()));
			} else {
				// Otherwise a fresh .metadata is created with no modification date and no file
				// entries, tagged with the project ID read from the first target resource's
				// ResourceSet.
				ResourceSet rs = context.getAllToResources().get(0).getResourceSet();
				String projectId = CommonMigrationUtils.getProjectID(rs);
				CommonMigrationUtils.createMetadata(new File(pasconnectFolder, ".metadata").getAbsolutePath(), null,
						projectId, Collections.emptyMap());
			}

			String pasconnectFolderName = context.getProjectSrcFolderTo() + "/" + PASCONNECT_NEW_DIRECTORY;
			CommonMigrationUtils.updateMetaDataFilesCRC(newProperties,
					new File(pasconnectFolderName, PASCONNECT_PROPERTIES).getAbsolutePath());

			// The keys are removed only after the new file and its metadata exist. An IOException
			// earlier on therefore leaves the original stores unsaved.
			projProps.remove(PASCONNECT_EXCHANGE_FOLDER);
			projProps.remove(PASCONNECT_SUBPROJECT);
			projProps.remove(PASCONNECT_VERSION);
			internalProps.remove(PASCONNECT_MAPPINGS_FILE_PATH);
			internalProps.remove(PASCONNECT_PDOS);
			internalProps.remove(RECEIVED_PDOS);
			internalProps.remove(MIGRATION_INIT_PASCONNECT_INTERFACE);

			// The CRC is recomputed on the trimmed internal properties, before both stores are
			// saved.
			CommonMigrationUtils.updateCrc(context, internalProps);

			CommonMigrationUtils.saveInternalProperties(context, internalProps);
			CommonMigrationUtils.savePasprojectProperties(context, projProps);

		} catch (IOException e) {
			ExceptionLogger.logException(e);
		} finally {
			try {
				if (internalInStream != null)
					internalInStream.close();
				if (prjPropsInStream != null)
					prjPropsInStream.close();
			} catch (IOException e) {
				ExceptionLogger.logException(e);
			}
		}
	}

	/**
	 * Copies a key only when the source has a value for it. Missing keys are left out of the new
	 * file rather than written as empty strings.
	 */
	private void setNewPropertyIfExists(String propertyKey, Properties projectProperties,
			PasProperties newProperties) {
		String currentValue = projectProperties.getProperty(propertyKey);
		if (currentValue != null)
			newProperties.setProperty(propertyKey, currentValue);
	}

	@Override
	public void migrateBackwards(MigrationContext context) {
		// nothing to do here

	}

	/**
	 * Writes with no header comment. Unlike the other I/O here, a failure is rethrown as
	 * MigrationException so the migration stops.
	 */
	private static void saveProperties(MigrationContext context, PasProperties properties) {

		try (OutputStream stream = new FileOutputStream(new File(
				context.getProjectSrcFolderTo() + "/" + PASCONNECT_NEW_DIRECTORY, PASCONNECT_PROPERTIES))) {
			properties.store(stream, null);
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			throw new MigrationException(Messages.PASMigration_R19_VCS, true);
		}
	}

}
