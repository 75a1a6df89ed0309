package com.dravera.pas.platform.deployment2.ui;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the deployment editor. NLS fills each field from the key of the same name in
 * messages.properties beside this class.
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.deployment2.ui.messages"; //$NON-NLS-1$

	public static String Deployment_Editor_PROJECT_TREE_LABEL;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
