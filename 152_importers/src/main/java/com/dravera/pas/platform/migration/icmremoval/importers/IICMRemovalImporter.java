package com.dravera.pas.platform.migration.icmremoval.importers;

import com.dravera.pas.platform.migration.icmremoval.Domain;

/**
 *  An IICMRemovalImporter is able to import part of an ICMRemovalContent structure
 *  from the File system in a well known location. 
 *  
 *  These importers are only suitable for use within a project context
 *
 */
public interface IICMRemovalImporter {

	/**
	 * The project importer calls doImport on every importer before calling doValidate on any of
	 * them.
	 */
	Domain getDomain();
	
	void doImport(ICMRemovalImporterContext context);
	
	void doValidate(ICMRemovalImporterContext context);
	
}
