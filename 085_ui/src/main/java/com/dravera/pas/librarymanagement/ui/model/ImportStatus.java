package com.dravera.pas.librarymanagement.ui.model;

import com.dravera.pas.librarymanagement.ui.internal.resources.PluginTexts;

/**
 * This enumeration defines the possible status of an element import.
 * 
 */
public enum ImportStatus {

	/** element import not started */
	PENDING(""),
	
	/** element import completed */
	COMPLETE(PluginTexts.ImportElement_STATUS_Complete),
	
	/** element import failed */
	FAILED(PluginTexts.ImportElement_STATUS_Failed);
	
	/** text */
	private String text;
	
	/**
	 * Constructor for ImportStatus.
	 * 
	 * @param text of the enum
	 */
	ImportStatus(String text) {
		// The text is copied at enum initialisation. PENDING carries an empty text, so nothing is
		// shown before an import runs.
		this.text = text;
	}
	
	/**
	 * Returns the text of the enum.
	 * 
	 * @return text of the enum
	 */
	public String getText() {
		return text;
	}

}
