/*
 * Runs the whole migration for one project path. It builds a context holding the project and
 * migration paths and checks the migration folder. It then runs every registered importer's
 * doImport, then every doValidate, then upgrades the project library and deletes the migration
 * folder. Importers are static, shared and registered once in a fixed order that sets run order.
 * Failures before cleanup throw ICMRemovalProjectImportException and leave the migration folder in
 * place, while success always returns true.
 */
package com.dravera.pas.platform.migration.icmremoval.importers;

import com.dravera.pas.librarymanagement.migration.LibraryMigrationUtil;
import com.dravera.pas.librarymanagement.migration.LibraryMigrationVersion;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.migration.icmremoval.ICMRemovalUtils;
import com.dravera.pas.platform.migration.icmremoval.importers.iec1131.IEC1131ICMRemovalImporter;
import com.dravera.pas.platform.migration.icmremoval.importers.multi.MultiICMRemovalImporter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Path;

/**
 * ICMRemovalProjectImporter orchestrates the creation process. The meat is provided by the
 * individual importers, which are each responsible for importing their respective aspects
 * In a methodical manner.
 *
 */

public class ICMRemovalProjectImporter {
	
	private static Logger logger = PlatformCorePlugin.getLogger(ICMRemovalProjectImporter.class);
	
	
	/**
	 * Registration order sets run order: the IEC1131 importer runs before the multi importer in
	 * both the import and the validate pass.
	 */
	private static final List<IICMRemovalImporter> importers = new ArrayList<IICMRemovalImporter>();
	
	static {
		importers.add(new IEC1131ICMRemovalImporter());
		importers.add(new MultiICMRemovalImporter());
	}
	
	/**
	 * Import into the given path
	 * @param projectPath
	 * @return importSuccessful
	 * @throws ICMRemovalProjectImportException
	 */
	public static boolean importAndValidate(String projectPath) throws ICMRemovalProjectImportException{
		
		logger.info("ICMRemovalProjectImporter.importAndValidate has begun - " + projectPath);
		
		// The context is the only state handed to importers, and projectMigrationPath is derived
		// from projectPath.
		final ICMRemovalImporterContext context = new ICMRemovalImporterContext();
		context.projectPath = Path.fromOSString(projectPath);
		context.projectMigrationPath = ICMRemovalUtils.getICMRemovalMigrationPath(context.projectPath);
		
		logger.debug("validating project for import");
		if(!validateProjectForImport(context)){
			throw new ICMRemovalProjectImportException("The project was not suitable for migration");
		}
		
		for (final IICMRemovalImporter i : importers) {
			logger.info("doImport - " + i.toString());
			i.doImport(context);
			logger.debug("doImport finished - " + i.toString());
		}
		
		// Validation starts only after all imports finish, so each validator runs against the
		// output of every importer.
		for (final IICMRemovalImporter i : importers) {
			logger.info("doValidate - " + i.toString());
			i.doValidate(context);
			logger.debug("doValidate finished - " + i.toString());

		}
		

		try{
			logger.info("migrating existing R2 library (if any)");
			
			// A false result from the library migration and an IOException both become the checked
			// import exception; other exceptions propagate unchanged.
			if(!LibraryMigrationUtil.migrateProjectLibrary(context.projectPath, LibraryMigrationVersion.VERSION_LATEST)){
				logger.error("Could not migrate the project library to the new format");
				throw new ICMRemovalProjectImportException("The project library could not be migrated");
			}
			
		}catch(IOException e){
			throw new ICMRemovalProjectImportException("The project library could not be migrated, exception caught " + e.toString());
		}
		
		// Cleanup runs only when every step above succeeded.
		cleanup(context);
		logger.info("importAndValidate has completed - " + projectPath);
		
		return true;
	}
	
	/**
	 * An IOException while deleting is logged and rethrown unchecked, so importAndValidate does
	 * not return true in that case.
	 */
	private static void cleanup(ICMRemovalImporterContext context){
		try {
			ICMRemovalUtils.deleteDir(context.projectMigrationPath.toFile());
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Both checks must pass, and the folder check runs first, so a failing folder check skips the
	 * CRC map check.
	 */
	private static boolean validateProjectForImport(ICMRemovalImporterContext context){

		if (!ICMRemovalUtils.isProjectMigrationValid(context.projectMigrationPath)){
			logger.error("Project migration path is missing or not a directory");
			return false;
		}

		if(!ICMRemovalUtils.validateProjectCRCMap(context.projectMigrationPath)){
			logger.error("Project CRC map is missing or invalid");
			return false;
		}
		
		return true;
		
	}
	
}
