package com.dravera.pas.motion.unitwizard.gui.keys;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The unit wizard's own texts; a key it does not know comes back as itself.
 */
public class InternalKeyRetriever implements IKeyRetriever {

	private static final String BUNDLE_NAME = "com.dravera.pas.motion.unitwizard.gui.keys.messages"; //$NON-NLS-1$

	@Override
	public String getResource(String key) {
		try {
			return ResourceBundle.getBundle(BUNDLE_NAME).getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}
}
