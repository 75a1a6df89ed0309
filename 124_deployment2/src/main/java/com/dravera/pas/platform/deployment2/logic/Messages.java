package com.dravera.pas.platform.deployment2.logic;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the deployment logic. NLS fills each field from the key of the same name in
 * messages.properties beside this class.
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.deployment2.logic.messages"; //$NON-NLS-1$

	public static String fsResourceDisplayName;
	public static String stResourceDisplayName;
	public static String GLOBAL_VARIABLES;

	public static String DeployableItems_SELECTION_HAS_NON_DEPLOYABLE_ITEMS_ERROR;
	public static String DeployableItems_SELECTION_HAS_DISABLED_ITEMS_ERROR;
	public static String DeployableItems_SELECTION_HAD_CHILDREN_AND_PARENTS_ERROR;
	public static String DeployableItems_CAN_ONLY_REDPLOY_EXPLICID_DEPLOYMENT_ERROR;
	public static String DeployableItems_CAN_ONLY_REDPLOY_ONE_SPLIT_DEPLOYMENT_AT_A_TIME_ERROR;

	public static String TaskProperties_TASK_NAME_ALREADY_EXISTS;
	public static String TaskProperties_CYCLE_TIME_MUST_BE_VALID_INTEGER;
	public static String TaskProperties_CYCLE_TIME_MUST_BE_WITHIN_RANGE;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
