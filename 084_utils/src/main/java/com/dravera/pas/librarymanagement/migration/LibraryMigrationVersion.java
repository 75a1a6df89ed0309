package com.dravera.pas.librarymanagement.migration;

/**
 * The format of a library element folder, as LibraryMigrationUtil tells it from the folder.
 */
public enum LibraryMigrationVersion {
	/**
	 * A folder without the element descriptor (element.xml) at its root: no format this release
	 * knows, so nothing can be migrated from it.
	 */
	VERSION_UNKNOWN,
	/**
	 * The format this release reads: element.xml beside the element's content (platform.xml), its
	 * texts and icons under resources.
	 */
	VERSION_LATEST
}
