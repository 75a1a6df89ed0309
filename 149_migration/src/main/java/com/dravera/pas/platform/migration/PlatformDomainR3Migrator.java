/*
 * Forward migration step that removes unwanted files from the destination project folder and then
 * records the new model version. Eclipse Assert checks the context first. A post-order recursive
 * walk then deletes each regular file whose path ends with one of a fixed set of suffixes, and
 * PlatformDomainMigrator writes the version afterwards. Backward migration and both pre-steps do
 * nothing.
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

class PlatformDomainR3Migrator implements IProjectMigrator{

		@Override
		public void preMigrateForward(MigrationContext context) {
				
		}
		
		@Override
		public Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion modelVersion) {
				Map<URI, URI> uris = null;
				
				uris = new HashMap<URI, URI>();
				// Each entry is a pair: index 0 becomes the key the model is referenced as, and
				// index 1 the location it is loaded from, both as platform plugin URIs with
				// encoding on. The modelVersion argument is not used, and a later entry with a
				// duplicate key replaces the earlier one.
				for (String[] ecoreFile : IEcoreFiles.ECORES_R2) {
						URI ecoreURI = URI.createPlatformPluginURI(
								ecoreFile[1], true);
						
						URI referencesAsURI = URI.createPlatformPluginURI(
								ecoreFile[0], true);
						
						uris.put(referencesAsURI, ecoreURI);
				}
				
				return uris;
		}
		
		
		@Override
		public void migrateForward(MigrationContext context) throws MigrationException {
				// Eclipse Assert throws an unchecked AssertionFailedException on null, so a
				// missing context or folder stops the step before any file is touched.
				Assert.isNotNull(context);
				
				Assert.isNotNull(context.getDestinationFolder());
				Assert.isNotNull(context.getDestinationFolder().getAbsolutePath());
				
				// Deletion runs before the version is written, and its boolean result is not
				// looked at here.
				this.deleteFilesThatAreNotPartOfProject(context.getDestinationFolder().getAbsolutePath());
				
				PlatformDomainMigrator.writeVersionToPropertiesFile(context);
				
		}
		
		/**
		 * Recursively deletes all files below the given path that are not part of the project.
		 * @param destinationFolderPath
		 * 
		 * 
		 */
		private boolean deleteFilesThatAreNotPartOfProject(String destinationFolderPath){
				File f = new File(destinationFolderPath);
				if(f.isDirectory()){
						File[] fileList = f.listFiles();
						// Children are handled before the folder itself, and folders survive
						// because isNotPartOfProject returns false for them.
						for(File file : fileList){
								deleteFilesThatAreNotPartOfProject(file.getAbsolutePath());
						}
				}
				
				if(this.isNotPartOfProject(f)){
						return f.delete();
				}else{
						return true;
				}
		}
		
		/**
		 * 
		 * @param fileToCheck
		 * @return true if file should be deleted from project
		 * 
		 */
		private boolean isNotPartOfProject(File fileToCheck) {
				boolean returnValue = false;
				String absolutePath = fileToCheck.getAbsolutePath();
				if(fileToCheck.isDirectory()){
						return false;
				}
				if(absolutePath != null){
						// Matches the end of the whole path, not a dot extension: a/b.uai,
						// a/backuai and a/notes.txt all return true.
						if (absolutePath.endsWith("uai")) {
								return true;
						}
						
						if (absolutePath.endsWith("modbusconfig")) {
								return true;
						}
						
						if (absolutePath.endsWith("device_config")) {
								return true;
						}
						
						if (absolutePath.endsWith("hwconfig_semantic")) {
								return true;
						}
						
						if (absolutePath.endsWith("interfaceModel")) {
								return true;
						}
						
						if (absolutePath.endsWith("connectionModel")) {
								return true;
						}
						
						if (absolutePath.endsWith("diag")) {
								return true;
						}
						
						if (absolutePath.endsWith("HAL_VALIDBITS")) {
								return true;
						}
						
						if(absolutePath.endsWith("txt")){
								return true;
						}
						
				}
				return returnValue;
		}
		
		
		@Override
		public void migrateBackwards(MigrationContext context) throws MigrationException {
				
				
		}


		@Override
		public void preMigrateBackwards(MigrationContext context) {
				
				
		}
		
		
		
		
		
}
