package com.dravera.pas.librarymanagement.ui.model;

import com.dravera.pas.librarymanagement.ui.internal.resources.PluginTexts;

/**
 * This enumeration defines the possible impacts of an element import.
 * 
 */
public enum ImportElementImpact {

	/** element does not exist yet */
	NEW_VERSION(PluginTexts.ImportElement_IMPACT_NewVersion),

	/** element already exists and will be updated */
	UPDATE_VERSION(PluginTexts.ImportElement_IMPACT_UpdateVersion);
	
	/** text */
	private String text;
	
	/**
	 * Constructor for ImportElementImpact.
	 * 
	 * @param text of the enum
	 */
	ImportElementImpact(String text) {
		// The text is copied once, when the enum is initialised. Later changes to the PluginTexts
		// field are not seen here.
		this.text = text;
	}
	
	/**
	 * Return the text of the enum.
	 * 
	 * @return text of the enum
	 */
	public String getText() {
		return text;
	}
}
