/*
 * Template that matches only when the prefix is non-empty, the base context check passes and the
 * pattern starts with the prefix, ignoring case.
 */
package com.dravera.pas.platform.gui.texteditor.format.templates;

import org.eclipse.jface.text.templates.Template;

/**
 * SSPTextTemplate used to resolve matched template prefixes
 * 
 *
 */
public class SSPTextTemplate extends Template {
	private static final boolean ALLOW_MATCH_ON_EMPTY_PREFIX = false;

	/**
	 * Constructor.
	 * 
	 * @param name
	 * @param description
	 * @param contextID
	 * @param pattern
	 * @param isAutoInsertable
	 */
	public SSPTextTemplate(String name, 
                           String description, 
                           String contextID, 
                           String pattern, 
                           boolean isAutoInsertable) {
	   
        super(name, description, contextID, pattern, isAutoInsertable);
	}
	

	public boolean matches(String prefix, String contextTypeName) {
		String pattern;
		
		// With the flag false an empty prefix never matches; a null prefix throws a
		// NullPointerException here.
		if (!ALLOW_MATCH_ON_EMPTY_PREFIX)
			if (prefix.length() == 0)
				return false;
		
		pattern = this.getPattern().toUpperCase();
		
		// Example: prefix "wh" against the pattern "while x do" becomes "WH" at index 0 and
		// matches, while "ile" is found at index 2 and does not.
		if (super.matches(prefix, contextTypeName))
			
			if (pattern.indexOf(prefix.toUpperCase()) == 0)
			
				return true;
	
			return false;
	}

}
