/*
 * Looks up message strings by key in the oclmessages resource bundle, which is loaded once when
 * the class initializes.
 */
package com.dravera.pas.hwconfig.model.ocl;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages{

	private static final String BUNDLE_NAME = "oclmessages"; //$NON-NLS-1$

	private static final ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_NAME);

	/**
	 * Returns the messages bundle string for a given key.
	 */
	
	public static String getString(String key){
		try{
			return bundle.getString(key);
		} catch(MissingResourceException e){
			// A missing key is logged and null is returned instead of throwing.
			ExceptionLogger.logException(e);
			return null;
		}
	}

}
