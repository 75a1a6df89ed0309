/*
 * Prepares a project for ICM removal. It builds one shared context from the project, makes sure
 * the migration folder exists, and runs a fixed, ordered list of migrators on that context. The
 * run stops at the first exception or failure flag. Once every migrator has succeeded, the CRCs
 * they recorded are written, grouped by domain, into a checksum map file in the migration folder.
 * ensureEmptyMigrationFolder separately wipes that folder and creates it again.
 */
package com.dravera.pas.platform.migration.icmremoval.prepare;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.migration.icmremoval.Domain;
import com.dravera.pas.platform.migration.icmremoval.FileCRC;
import com.dravera.pas.platform.migration.icmremoval.ICMRemovalUtils;
import com.dravera.pas.platform.migration.icmremoval.fscrc.ChecksumMapFile;
import com.dravera.pas.platform.migration.icmremoval.prepare.deployment.DeploymentICMRemovalProjectMigrator;
import com.dravera.pas.platform.migration.icmremoval.prepare.device.DeviceICMRemovalMigrator;
import com.dravera.pas.platform.migration.icmremoval.prepare.device.DeviceOrderPrepareMigration;
import com.dravera.pas.platform.migration.icmremoval.prepare.diagnostics.DiagnosticsR11Preparer;
import com.dravera.pas.platform.migration.icmremoval.prepare.iec1131.IEC1131ICMRemovalProjectMigrator;
import com.dravera.pas.platform.migration.icmremoval.prepare.mapping.MappingICMRemovalProjectMigrator;
import com.dravera.pas.platform.migration.icmremoval.prepare.multi.MultiICMRemovalProjectMigrator;
import com.dravera.pas.platform.model.Project;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.EObject;

public class ICMRemovalProjectMigrator {
    private static Logger logger = PlatformCorePlugin.getLogger(ICMRemovalProjectMigrator.class); 
	/**
	 * Shared by all calls and filled once when the class loads; list order is the order in which
	 * doMigrate is invoked.
	 */
	private static List<IICMRemovalProjectMigrator> migrators = new ArrayList<IICMRemovalProjectMigrator>();
	
	static {
	  
	  // Added first, so it runs before the device migrator and all the others.
	  migrators.add(new DeviceOrderPrepareMigration());
	  
		// order is important
		migrators.add(new DeviceICMRemovalMigrator());
		migrators.add(new IEC1131ICMRemovalProjectMigrator());
		migrators.add(new MultiICMRemovalProjectMigrator());
		migrators.add(new MappingICMRemovalProjectMigrator());
		migrators.add(new DeploymentICMRemovalProjectMigrator());
		migrators.add(new DiagnosticsR11Preparer());
	}
	
	public static void prepareForMigration(Project project, EObject r11Proj) throws ICMRemovalException {
		ICMRemovalProjectMigrationContext context = new ICMRemovalProjectMigrationContext();
		context.project = project;
		context.pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(
				project);
		// The project must resolve to a PAS project, because the result is dereferenced here
		// straight away.
		context.projectPath = context.pasProject.getProjectParentFolderLocation().append(context.pasProject.getName());
		context.projectMigrationPath = ICMRemovalUtils
				.getICMRemovalMigrationPath(project);
		context.r11Project = r11Proj;
		
		logger.debug("Started ICM migration");
		
		File migrationPathAsFile = context.projectMigrationPath.toFile();
		// A regular file sitting at the folder path is rejected rather than left to make mkdirs
		// fail.
		if ( migrationPathAsFile.exists() && migrationPathAsFile.isDirectory() == false) {
			throw new ICMRemovalException("Cannot create the ICM removal folder because it exists as some other kind of file - " + context.projectMigrationPath.toOSString());
		}
		
		// ensure that the folder for the migration exists
		if (migrationPathAsFile.exists() == false && context.projectMigrationPath.toFile().mkdirs() == false) {
			// mkdirs runs only when nothing exists at the path, so reaching here means the folder
			// could not be created.
			throw new ICMRemovalException("Cannot create the ICM removal folder " + context.projectMigrationPath.toOSString() );
		}
		
	
		
		
		// Every migrator gets the same context, so it sees the files and any replaced r11Project
		// left by the migrators before it.
		for (IICMRemovalProjectMigrator m : migrators) {
		  logger.debug("Calling migrator " + m);
			try {
				m.doMigrate(context);
			} catch (Exception e) {
			  logger.error("ICM migrator caught exception during migration of " + m, e);
			  
			  // it should be reported also to stdout
			  System.out.println("Caught an exception during invoking migrator " + m.toString());
			  e.printStackTrace(System.out);
				// Any exception aborts the run: the remaining migrators are skipped and no
				// checksum map is written.
				throw new ICMRemovalException(e);
			}
			
			// Checked after each migrator returns, so a failMigration call ends the run with its
			// description as the message.
			if (context.failed) {
				throw new ICMRemovalException(context.failDescription);
			}
			logger.debug("Finished calling migrator " + m);
		}
		logger.debug("Finished ICM migration");
		
		ChecksumMapFile csMapFile = new ChecksumMapFile();
		// Domains come out in the order they were first added, and each file is recorded under the
		// domain's name() and its bare file name, without its directory.
		for (Domain d : context.domainMigrationFileMap.keySet()) {
		  List<FileCRC> crcList = context.domainMigrationFileMap.get(d);
		  for (FileCRC crc : crcList) {
		    csMapFile.addChecksum(d.name(), crc.file.getName(), crc.crc);
		  }
		}
		
		// Called even when no migrator recorded any files.
		csMapFile.writeMapFile(context.projectMigrationPath.append("checksums.crcmap"));
	}
	
	
	/**
	 * Deletes an existing migration folder with all its contents, then creates it again. Throws
	 * IOException if the path is a regular file or if any deletion fails.
	 */
	public static void ensureEmptyMigrationFolder(Project project) throws IOException {

		File folder = ICMRemovalUtils.getICMRemovalMigrationPath(project).toFile();

		if (folder.exists()) {
			if (folder.isDirectory() == false) {
				throw new IOException("Migration folder " + folder + " is not a folder!");
			}
			delete(folder);
		}

		folder.mkdirs();
	}
	
	
	/**
	 * Removes children depth-first before their parent, since File.delete only removes empty
	 * directories. The first failure stops the walk, leaving whatever was already deleted gone.
	 */
	private static void delete(File f) throws IOException {
		if (f.isDirectory()) {
			for (File c : f.listFiles()) {
				delete(c);
			}
		}
		if (!f.delete()) {
			throw new FileNotFoundException("Failed to delete file: " + f);
		}
	}
}
