package com.dravera.pas.iec1131.debug.logic.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * The texts of the debug logic (value validation, watch/force/control errors, tree folder names).
 * Each field is filled from the key of the same name in messages.properties.
 */
public class ResourceMessages extends NLS {

	private static final String BUNDLE_NAME = "com.dravera.pas.iec1131.debug.logic.internal.resources.messages"; //$NON-NLS-1$

	public static String BooleanValueLiteralFalse_LABEL;
	public static String BooleanValueLiteralTrue_LABEL;
	public static String GLOBAL_VARIABLES;
	public static String MSG_ControlTooManyVariables;
	public static String MSG_ForceTooManyVariables;
	public static String MSG_InvalidFormat;
	public static String MSG_NoVariablesToWatchInList;
	public static String MSG_OutOfBounds;
	public static String MSG_Overflow;
	public static String MSG_WatchTooManyVariables;
	public static String SHOW_500_VARIABLES;
	public static String Variable_Watch_List;
	public static String VariableControlManager_ControlError;
	public static String VariableForceManager_ForceError;

	static {
		NLS.initializeMessages(BUNDLE_NAME, ResourceMessages.class);
	}

	private ResourceMessages() {
	}
}
