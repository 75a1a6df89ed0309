/*
 * Forward migration to r2 deletes files matching a list of name endings from the destination
 * folder, writes the version properties file and marks the POU files under src as modified.
 * Backward migration sets the project's active flag from the migrator data map. The cleanup walks
 * the folder recursively through deleteFilesThatAreNotPartOfProject, which asks isNotPartOfProject
 * about each entry. Resource loading uses ECORES_R2.
 */
package com.dravera.pas.platform.migration;

import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;

class PlatformDomainR2Migrator implements IProjectMigrator {

	@Override
	public void preMigrateForward(MigrationContext context) {
		//do nothing
	}

	@Override
	public Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion modelVersion) {
		Map<URI, URI> uris=null;

		uris = new HashMap<>();
		for (String[] ecoreEntry : IEcoreFiles.ECORES_R2) {
			URI ecoreURI = URI.createPlatformPluginURI(ecoreEntry[1], true);
			URI referencesAsURI = URI.createPlatformPluginURI(ecoreEntry[0], true);
			uris.put(referencesAsURI, ecoreURI);
		}
		return uris;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.platform.logic.migration.IProjectMigrator#migrateForward(
	 * com.dravera.pas.platform.logic.migration.MigrationContext)
	 */
	@Override
	public void migrateForward(MigrationContext context) throws MigrationException {

		Assert.isNotNull(context);
		Assert.isNotNull(context.getDestinationFolder());
		Assert.isNotNull(context.getDestinationFolder().getAbsolutePath());
		// Runs before the reverse-migration check below, so the cleanup also happens when
		// isReverseMigration is true; the boolean result is not checked.
		deleteFilesThatAreNotPartOfProject(context.getDestinationFolder().getAbsolutePath());
		// write version to properties file.
		PlatformDomainMigrator.writeVersionToPropertiesFile(context);

		//mark all the POU files to be modified:
		if(!context.isReverseMigration()){
			// Only direct children of src are listed, so POU files in subfolders are not marked.
			// The match ignores case, so "Main.pou" and "MAIN.POU" both count, and the marked path
			// starts with the separator, e.g. "/src/Main.pou" on Unix. The assertion fails if src
			// is not a directory.
			File sourceDir = new File(context.getDestinationFolder() + File.separator + "src");
			Assert.isTrue(sourceDir.isDirectory());
			File[] sourceFiles = sourceDir.listFiles();
			for (File oFile : sourceFiles) {
				if(oFile.getName().toLowerCase().endsWith(".pou")){
					context.markFileAsModified(File.separator+"src"+File.separator+oFile.getName());
				}
			}

		}
	}

	/**
	 * Recurses depth-first, visiting children before the entry itself. Each call returns only its
	 * own delete result, and the results of the recursive calls are dropped.
	 */
	private boolean deleteFilesThatAreNotPartOfProject(String destinationFolderPath) {
		boolean returnValue = true;

		File file = new File(destinationFolderPath);
		if(file.isDirectory()) {
			File[] files = file.listFiles();
			for (File oFile : files) {
				deleteFilesThatAreNotPartOfProject(oFile.getAbsolutePath());
			}
		}

		if(isNotPartOfProject(file)) {
			returnValue = file.delete();
		}

		return returnValue;
	}

	/**
	 * Directories never match, so folders survive even once emptied. Files match on the raw end of
	 * the absolute path, not on an extension after a dot: "notes.txt", "readme_txt" and a file
	 * named "diag" all match, while "Main.pou" does not.
	 */
	private boolean isNotPartOfProject(File oFile) {
		String aPath = oFile.getAbsolutePath();
		boolean returnValue = false;

		if(oFile.isDirectory()) {
			return returnValue;
		}

		if(aPath != null) {
			if(aPath.endsWith("uai")) {
				returnValue = true;
			}
			else if(aPath.endsWith("modbusconfig")) {
				returnValue = true;
			}
			else if(aPath.endsWith("device_config")) {
				returnValue = true;
			}
			else if(aPath.endsWith("hwconfig_semantic")) {
				returnValue = true;
			}
			else if(aPath.endsWith("interfaceModel")) {
				returnValue = true;
			}
			else if(aPath.endsWith("connectionModel")) {
				returnValue = true;
			}
			else if(aPath.endsWith("diag")) {
				returnValue = true;
			}
			else if(aPath.endsWith("HAL_VALIDBITS")) {
				returnValue = true;
			}
			else if(aPath.endsWith("txt")) {
				returnValue = true;
			}
		}

		return returnValue;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.platform.logic.migration.IProjectMigrator#
	 * migrateBackwards(com.dravera.pas.platform.logic.migration.MigrationContext)
	 */
	@Override
	public void migrateBackwards(MigrationContext context) throws MigrationException {
		// restore the project's active flag stored during forward migration
		EObject destinationProject = context.getDestinationProject();
		destinationProject.eSet(destinationProject.eClass().getEStructuralFeature("active"), context.getMigratorDataMap().get("IS_ACTIVE"));
	}

	@Override
	public void preMigrateBackwards(MigrationContext context) {
		// do nothing
	}

}
