/*
 * Moves a fixed set of project files from their old place under the target source folder into a
 * dedicated subfolder each, and creates a .metadata next to every moved file. Each move also
 * queues an href rewrite for pasproject.config and removes the file's internal-properties key.
 * After all moves it rewrites pasproject.config in one pass, updates the CRC and saves the
 * internal properties. initialise must fill the node list before the move loop, and nothing is
 * moved when no project ID can be read. IOExceptions are rethrown unchecked, which stops the
 * migration.
 */
package com.dravera.pas.platform.migration.r19.platform;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.migration.ASimpleMigration;
import com.dravera.pas.platform.migration.r19.CommonMigrationUtils;
import com.dravera.pas.platform.model.util.PasProperties;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

public class SimpleNodesFileMigrator extends ASimpleMigration {

	private static final String AP_FILE_PATH = "app_parameters.config";
	private static final String AP_NEW_DIRECTORY = "-APARAMETERS";

	private static final String DEPLOYMENT_FILE_PATH = "deployment.depxmi";
	private static final String DEPLOYMENT_NEW_DIRECTORY = "-DEPLOYMENT";

	private static final String VWATCH_FILE_PATH = "VariableWatch.config";
	private static final String VWATCH_NEW_DIRECTORY = "-VWATCH";

	private static final String DIAG_NEW_DIRECTORY = "-DIAGNOSTICS";
	private static final String DIAG_FILE_EXT = ".diag";
	private static final String USED_DID_FILENAME_PART = "UsedDID";

	private static final String MAPPINGS_FILE_PATH = "mapping.mapxmi";
	private static final String MAPPINGS_NEW_DIRECTORY = "-MAPPING";

	private static final String PASCONNECT_INTERFACE_FILE_PATH = "pasconnect_interface.xmi";

	/**
	 * The old relative path is inserted into the regex as a quoted literal, and group 1 captures it.
	 * Example: "mapping.mapxmi" gives <children href="(\Qmapping.mapxmi\E)#.+?/>.
	 */
	private static final String PATTERN_CHILD_HREF = "<children href=\"(%s)#.+?/>";

	private static final String USERMANAGEMENT_NEW_DIRECTORY = "-USERMANAGEMENT";
	private static final String USERMANAGEMENT_FILE_PATH = "usermanagement.platformxmi";

	private static final String NETWORKCONFIG_NEW_DIRECTORY = "-NETWORKCONFIG";
	private static final String NETWORKCONFIG_FILE_EXT = ".networkconfiguration";

	private static final String CREDIT_NEW_DIRECTORY = "-CRL";
	private static final String CREDIT_FILE_PATH = "projectCredit.CRL";

	/**
	 * Rebuilt on every migrateForward call, so node data never carries over between projects.
	 */
	private Collection<SimpleProjectNodeData> _simpleNodesForMigration;

	@Override
	public void migrateForward(MigrationContext context) {

		initialise(context);

		Map<Pattern, String> regexWithReplacements = new HashMap<>();
		// The project ID comes from the first target resource's ResourceSet. The same set is
		// searched later for each moved file's model.
		ResourceSet rs = context.getAllToResources().get(0).getResourceSet();
		String projectId = CommonMigrationUtils.getProjectID(rs);
		if (projectId != null) {
			try {
				PasProperties internalProps = CommonMigrationUtils.getInternalProperties(context);
				for (SimpleProjectNodeData node : _simpleNodesForMigration) {
					File currentFile = new File(context.getProjectSrcFolderTo(), node.srcRelativeOldLocation);
					// Nodes whose old file is absent are skipped entirely, with no metadata, no
					// href rewrite and no property removal.
					if (currentFile.exists()) {
						String currentFilename = currentFile.getName();
						File destinationFile = new File(context.getProjectSrcFolderTo(), node.srcRelativeNewLocation);
						// Example: "NonCRC/VariableWatch.config" goes to
						// "NonCRC/-VWATCH/VariableWatch.config", so NonCRC/-VWATCH is created here
						// if needed.
						destinationFile.getParentFile().mkdirs();

						Files.copy(currentFile.toPath(), destinationFile.toPath(),
								StandardCopyOption.REPLACE_EXISTING);
						// The old file is deleted only after the copy succeeds; a failed copy
						// throws before the deletion.
						currentFile.delete();

						String replacementRegex = String.format(PATTERN_CHILD_HREF,
								Pattern.quote(node.srcRelativeOldLocation));
						// The credit file's href gets an empty replacement, while every other node
						// gets its new relative path.
						String replacement = node.srcRelativeOldLocation.equals("NonCRC/" + CREDIT_FILE_PATH)
								? ""
								: node.srcRelativeNewLocation;
						// Rewrites are collected here and applied together to pasproject.config
						// after the loop.
						regexWithReplacements.put(Pattern.compile(replacementRegex), replacement);

						Date lastModDate = null;
						if (node.requiresLastModKey) {
							// The model is found by comparing the last URI segment with the bare
							// file name. Two resources sharing a name in different folders would
							// resolve to the first one.
							Optional<Resource> optResource = rs.getResources().stream()
									.filter(r -> r.getURI().lastSegment().equals(currentFilename)).findFirst();
							if (optResource.isPresent() && !optResource.get().getContents().isEmpty()) {
								EObject eObject = optResource.get().getContents().get(0);
								if (eObject != null) {
									// A date is taken only when the resource has a non-null first
									// content object; otherwise the metadata gets null.
									lastModDate = CommonMigrationUtils.getLastModificationDateAndNullObject(eObject);
								}
							}
						}

						// Each destination folder gets its own .metadata holding just the moved
						// file's name and absolute path.
						CommonMigrationUtils.createMetadata(
								new File(destinationFile.getParentFile(), ".metadata")
										.getAbsolutePath(),
								lastModDate, projectId,
								Collections.singletonMap(destinationFile.getName(), destinationFile.getAbsolutePath()));

						// Internal-properties keys are bare file names, so
						// "NonCRC/VariableWatch.config" removes the key "VariableWatch.config".
						internalProps.remove(currentFilename);
					}
				}

				File pasProjectConfigFile = new File(context.getProjectSrcFolderTo(), "pasproject.config");
				// Group 1, the captured old path, is passed with each replacement, so the text
				// around it in the children element stays unchanged.
				CommonMigrationUtils.updateInternalsViaPatternWithReplacement(pasProjectConfigFile,
						regexWithReplacements, 1);

				// The CRC is updated after every key removal, so it reflects the final property
				// set that is saved next.
				CommonMigrationUtils.updateCrc(context, internalProps);

				CommonMigrationUtils.saveInternalProperties(context, internalProps);
			} catch (IOException e) {
				ExceptionLogger.logException(e);
				throw new RuntimeException(e);
			}
		}
	}

	@Override
	public void migrateBackwards(MigrationContext context) {
		// nothing to do here
	}

	/**
	 * Node order follows insertion into the LinkedHashSet, which fixes the order of moves and
	 * metadata writes.
	 */
	private void initialise(MigrationContext context) {
		_simpleNodesForMigration = new LinkedHashSet<>();

		SimpleProjectNodeData apNode = new SimpleProjectNodeData(AP_FILE_PATH,
				AP_NEW_DIRECTORY + "/" + AP_FILE_PATH, false);
		_simpleNodesForMigration.add(apNode);

		SimpleProjectNodeData depNode = new SimpleProjectNodeData(DEPLOYMENT_FILE_PATH,
				DEPLOYMENT_NEW_DIRECTORY + "/" + DEPLOYMENT_FILE_PATH, false);
		_simpleNodesForMigration.add(depNode);

		// NonCRC related
		SimpleProjectNodeData vwNode = new SimpleProjectNodeData("NonCRC/" + VWATCH_FILE_PATH,
				"NonCRC/" + VWATCH_NEW_DIRECTORY + "/" + VWATCH_FILE_PATH, true);
		_simpleNodesForMigration.add(vwNode);

		File projectSrcFolder = new File(context.getProjectSrcFolderTo());
		FilenameFilter userDiagsFilter = getUserDiagnosticsFileFilter();
		// The user diagnostics file is moved only when exactly one matching .diag file exists.
		// Zero, several or an unreadable folder (null) add no node.
		File[] diagsFileArr = projectSrcFolder.listFiles(userDiagsFilter);
		if (diagsFileArr != null && diagsFileArr.length == 1) {
			File diagsFile = diagsFileArr[0];

			SimpleProjectNodeData diagNode = new SimpleProjectNodeData(diagsFile.getName(),
					DIAG_NEW_DIRECTORY + "/" + diagsFile.getName(), false);
			_simpleNodesForMigration.add(diagNode);
		}

		SimpleProjectNodeData mappingsNode = new SimpleProjectNodeData(MAPPINGS_FILE_PATH,
				MAPPINGS_NEW_DIRECTORY + "/" + MAPPINGS_FILE_PATH, false);
		_simpleNodesForMigration.add(mappingsNode);

		SimpleProjectNodeData pasconnectInterfaceNode = new SimpleProjectNodeData(PASCONNECT_INTERFACE_FILE_PATH,
				PASconnectPropertiesMigrator.PASCONNECT_NEW_DIRECTORY + "/" + PASCONNECT_INTERFACE_FILE_PATH, false);
		_simpleNodesForMigration.add(pasconnectInterfaceNode);

		SimpleProjectNodeData pasconnectMappingInterfaceNode = new SimpleProjectNodeData(
				"NonCRC/" + PASconnectPropertiesMigrator.PASCONNECT_MAPPINGS_FILE_PATH,
				PASconnectPropertiesMigrator.PASCONNECT_NEW_DIRECTORY + "/"
						+ PASconnectPropertiesMigrator.PASCONNECT_MAPPINGS_FILE_PATH,
				false);
		_simpleNodesForMigration.add(pasconnectMappingInterfaceNode);

		SimpleProjectNodeData userManagementFile = new SimpleProjectNodeData(
				USERMANAGEMENT_FILE_PATH, USERMANAGEMENT_NEW_DIRECTORY + "/" + USERMANAGEMENT_FILE_PATH, false);
		_simpleNodesForMigration.add(userManagementFile);

		// As with diagnostics, a network configuration file is moved only when exactly one file
		// with that extension exists.
		File[] networkconfigFiles = projectSrcFolder
				.listFiles(((dir, name) -> name.endsWith(NETWORKCONFIG_FILE_EXT)));
		if (networkconfigFiles != null && networkconfigFiles.length == 1) {
			File networkconfigFile = networkconfigFiles[0];
			SimpleProjectNodeData networkConfigFile = new SimpleProjectNodeData(networkconfigFile.getName(),
					NETWORKCONFIG_NEW_DIRECTORY + "/" + networkconfigFile.getName(), true);
			_simpleNodesForMigration.add(networkConfigFile);
		}

		// NonCRC related
		SimpleProjectNodeData projectCreditFile = new SimpleProjectNodeData(
				"NonCRC/" + CREDIT_FILE_PATH, "NonCRC/" + CREDIT_NEW_DIRECTORY + "/" + CREDIT_FILE_PATH,
				false);
		_simpleNodesForMigration.add(projectCreditFile);
	}

	private FilenameFilter getUserDiagnosticsFileFilter() {
		FilenameFilter userDiagsFilter = (dir, name) -> {
			// Any .diag file whose name contains "UsedDID" is excluded, so only the user
			// diagnostics file can match.
			if (name.endsWith(DIAG_FILE_EXT) && !name.contains(USED_DID_FILENAME_PART)) {
				return true;
			}
			return false;
		};
		return userDiagsFilter;
	}

	/**
	 * Paths are relative to the target source folder. requiresLastModKey makes the move loop look
	 * up the file's model for a modification date.
	 */
	private class SimpleProjectNodeData {

		protected String srcRelativeOldLocation;
		protected String srcRelativeNewLocation;
		protected boolean requiresLastModKey;

		public SimpleProjectNodeData(String srcRelativeOldLocation, String srcRelativeNewLocation,
				boolean requiresLastModKey) {

			this.srcRelativeOldLocation = srcRelativeOldLocation;
			this.srcRelativeNewLocation = srcRelativeNewLocation;
			this.requiresLastModKey = requiresLastModKey;
		}
	}
}
