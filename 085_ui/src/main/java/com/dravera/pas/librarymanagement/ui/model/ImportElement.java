package com.dravera.pas.librarymanagement.ui.model;

import com.dravera.pas.librarymanagement.LibraryElement;

import java.util.HashSet;
import java.util.Set;

/**
 * This class represents an entry on the import dialog which shows the element
 * to be imported and the status of the import.
 */
public class ImportElement {

	/** the library element to import */
	private LibraryElement element;
	
	/** the status of the import */
	private ImportStatus status = ImportStatus.PENDING;
	
	/** the impact of the import */
	private ImportElementImpact impact = ImportElementImpact.NEW_VERSION;
	
	/** the list of warnings for the import */
	private Set<ImportElementWarning> warnings = null;

	/**
	 * Constructor for ImportElement.
	 * 
	 * @param element a library element
	 */
	public ImportElement(LibraryElement element) {
		this.element = element;
	}

	/**
	 * Returns the library element.
	 * 
	 * @return a library element
	 */
	public LibraryElement getElement() {
		return element;
	}

	/**
	 * Returns the status of the import.
	 * 
	 * @return the status of the import
	 */
	public ImportStatus getStatus() {
		return status;
	}

	/**
	 * Returns the impact of the import.
	 * 
	 * @return the impact of the import
	 */
	public ImportElementImpact getImpact() {
		return impact;
	}

	/**
	 * Sets the impact of the import. See also {@link ImportElementImpact ImportElementImpact} for further information.
	 * 
	 * @param impact the impact of the import
	 */
	public void setImpact(ImportElementImpact impact) {
		this.impact = impact;
	}

	/**
	 * Removes all warnings.
	 */
	public void clearWarnings() {
		// Warnings go back to null, not to an empty set, so getWarnings returns null until the
		// next addWarning.
		this.warnings = null;		
	}
	
	/**
	 * Adds a warning. See also {@link ImportElementWarning ImportElementWarning} for further information.
	 * 
	 * @param warning the warning to add
	 */
	public void addWarning(ImportElementWarning warning) {
		if (warnings == null) {
			warnings = new HashSet<ImportElementWarning>();
		}
		
		// The set collapses duplicates. A program conflict and a reserved name both add
		// CONFLICTS_WITH_LIBRARY and give a single entry.
		warnings.add(warning);
	}
	
	/**
	 * Returns the list of warnings. See also {@link ImportElementWarning ImportElementWarning} for further information.
	 * 
	 * @return the list of warnings
	 */
	public Set<ImportElementWarning> getWarnings() {
		// Returns the internal set itself, not a copy, and may return null. Callers must check for
		// null.
		return warnings;
	}
	
	/**
	 * Sets the status of the import. See also {@link ImportStatus ImportStatus} for further information.
	 * 
	 * @param status the status of the import
	 */
	public void setStatus(ImportStatus status) {
		this.status = status;
	}
	
}
