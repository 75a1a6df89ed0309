package com.dravera.pas.platform.gui;

/**
 * Holds the ids of the extension points this plug-in declares (plugin.xml) and the attribute that
 * names the contributed class in each of them.
 */
public class IExtensionIDs {

	/**
	 * Id of the extension point for the items of the project view's shortcut bar; each
	 * contribution names its AbstractShortcutBarItem in the attribute "class".
	 */
	public static final String SHORTCUT_BAR_ITEMS_EXTENSION_POINT = "com.dravera.pas.platform.gui.shortcutBarItems"; //$NON-NLS-1$

	/**
	 * Id of the extension point for the actions of the instance tree (attribute
	 * "instanceTreeActionsClass").
	 */
	public static final String INSTANCE_TREE_ACTIONS = "com.dravera.pas.platform.gui.instanceTreeActions"; //$NON-NLS-1$

	/**
	 * Id of the extension point for the providers of the views a domain shows (attribute
	 * "viewProviderClass").
	 */
	public static final String VIEW_PROVIDER = "com.dravera.pas.platform.gui.viewProvider"; //$NON-NLS-1$

	/**
	 * Id of the extension point for the name validations of the aspects (attribute
	 * "nameValidationProviderClass").
	 */
	public static final String NAME_VALIDATION_PROVIDER = "com.dravera.pas.platform.gui.nameValidationProvider"; //$NON-NLS-1$

	/**
	 * Id of the extension point for the checks made before editors are saved (attribute
	 * PRE_SAVE_VALIDATION_CLASS, an IPreSaveValidation).
	 */
	public static final String PRE_SAVE_VALIDATION = "com.dravera.pas.platform.gui.preSaveValidation"; //$NON-NLS-1$

	public static final String PRE_SAVE_VALIDATION_CLASS = "preSaveValidationClass"; //$NON-NLS-1$

	/**
	 * Id of the extension point for the aspects that add their connections to a save (attribute
	 * PRE_SAVE_HELPER_VALIDATION_CLASS, an IPreSaveHelperValidation).
	 */
	public static final String PRE_SAVE_HELPER_VALIDATION = "com.dravera.pas.platform.gui.preSaveHelperValidation"; //$NON-NLS-1$

	public static final String PRE_SAVE_HELPER_VALIDATION_CLASS = "preSaveHelperValidationClass"; //$NON-NLS-1$

	/**
	 * Id of the extension point for the aspects that write their data into backup files (attribute
	 * BACKUP_FILE_VALIDATION_CLASS, an IBackupFileValidation).
	 */
	public static final String BACKUP_FILE_VALIDATION = "com.dravera.pas.platform.gui.backupFileValidation"; //$NON-NLS-1$

	public static final String BACKUP_FILE_VALIDATION_CLASS = "backupFileValidationClass"; //$NON-NLS-1$
}
