package com.dravera.pas.librarymanagement.ui.model;

import com.dravera.pas.librarymanagement.ui.internal.resources.PluginTexts;

/**
 * This enumeration defines the warnings an element of the import list can carry. Each comes from
 * a validation error of the import model, and each such error rejects the import of the element,
 * so each is an error.
 */
public enum ImportElementWarning {

	/** a program of the element has the name of a program of another element, or a reserved name */
	CONFLICTS_WITH_LIBRARY(PluginTexts.ImportElement_WARNING_NamingConflictsWithLibrary, true),

	/** the element has a user defined category that the library does not accept */
	INVALID_CATEGORY(PluginTexts.ImportElement_WARNING_InvalidCategory, true),

	/** a dependency is present with another checksum or signature */
	CRC_DEPENDENCIES_MISMATCH(PluginTexts.ImportElement_WARNING_CRCDependenciesMismatch, true),

	/** a dependency is neither in the library nor in the import list */
	MISSING_DEPENDENCIES(PluginTexts.ImportElement_WARNING_MissingDependencies, true),

	/** the element to update is used by the active project */
	USED_BY_ACTIVE_PROJECT(PluginTexts.ImportElement_WARNING_UsedByActiveProject, true),

	/** the element needs a newer PAS version */
	PAS_VERSION_TOO_LOW(PluginTexts.ImportElement_WARNING_PASVersionTooLow, true);

	private final String text;

	private final boolean error;

	ImportElementWarning(String text, boolean error) {
		this.text = text;
		this.error = error;
	}

	/**
	 * @return text of the warning
	 */
	public String getText() {
		return text;
	}

	/**
	 * @return true if the warning prevents the import of the element
	 */
	public boolean isError() {
		return error;
	}
}
