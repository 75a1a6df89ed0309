package com.dravera.pas.librarymanagement.ui.util;

/**
 * Constants used for Library Export/Import feature
 */
public final class LibraryExportImportConstants
{

	/**
	 * The library exporter extension point id.
	 */
	public static final String LIB_EXPORTER_EXTENTION_POINT_ID = "com.dravera.pas.platform.library.exporter";

	/**
	 * Library Export Wizard - preferred height
	 */
	public static final int EXPORT_WIZARD_PREFERRED_HEIGHT = 360;
	/**
	 * Library Export Wizard - preferred width
	 */
	public static final int EXPORT_WIZARD_PREFERRED_WIDTH = 570;

	/**
	 * Unlike the other constants, the value repeats the constant's own name followed by " = ", so
	 * any text built from it starts with that.
	 */
	public static final String MSG_TOOL_INTERFACE_NAME = "MSG_TOOL_INTERFACE_NAME = ";

	// Never used.
	private LibraryExportImportConstants()
	{

	}
}
