/*
 * Base for template suppliers: subclasses return their templates and may record an indent string
 * and a contribution template store for callers to read.
 */
package com.dravera.pas.platform.gui.texteditor.format.templates;

import org.eclipse.jface.text.templates.Template;
import org.eclipse.ui.editors.text.templates.ContributionTemplateStore;

/**
 * 
 *	Abstract SSPTemplateProvider  
 *
 */

public abstract class ASSPTemplateProvider {
	
	/**
	 * Static, so all providers of every subclass share one store; the instance setter writes this
	 * shared field and the last call wins.
	 */
	private static ContributionTemplateStore _contributionTemplateStore;
	private String _indentWhitespace = "";
	
	/**
     * @return -  The array of templates or null if none set.
     */
	public abstract Template[] getTemplates();
	
	/**
	 * 
	 * @return _indentWhitespace
	 */
	public String getIndentWhitespace(){
		return _indentWhitespace;
	}
	
	/**
	 * 
	 * @return contributionTemplateStore
	 */
	public ContributionTemplateStore getContributionTemplateStore() {
		return _contributionTemplateStore;
	}

	/**
	 * 
	 * @param contributionTemplateStore
	 */
	protected void setContributionTemplateStore(ContributionTemplateStore contributionTemplateStore) {
		this._contributionTemplateStore = contributionTemplateStore;
	}
	
	/**
	 * 
	 * @param indentWhitespace
	 */
	protected void setIndentWhitespace(String indentWhitespace){
		
		// Null is stored as an empty string, so getIndentWhitespace never returns null.
		if (indentWhitespace == null) {
	        _indentWhitespace = "";
	     }
	    else {
	        _indentWhitespace = indentWhitespace;
	    }
	}
}
