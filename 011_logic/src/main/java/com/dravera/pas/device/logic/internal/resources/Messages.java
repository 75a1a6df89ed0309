/*
 * Holds the localized texts of the device logic as public static String fields; NLS fills each
 * field from the key of the same name in the messages bundle when the class is first loaded.
 */
package com.dravera.pas.device.logic.internal.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.dravera.pas.device.logic.internal.resources.messages"; //$NON-NLS-1$

	public static String DeployResource_Progress_Message;
	public static String DeployResource_Progress_Of;
	public static String DeviceErrorMarker_GenericMutualExclusivity;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
