package com.dravera.pas.pmulti.migration.export;

import com.dravera.pas.platform.model.Project;

/**
 * Exports a project's multi programs for their migration.
 */
public interface IExporter {

	/**
	 * Writes the multi programs of the project to the export file.
	 */
	void doExport(Project project);

	/**
	 * The file the export was written to (before doExport: the folder it goes to).
	 */
	String getExportPath();
}
