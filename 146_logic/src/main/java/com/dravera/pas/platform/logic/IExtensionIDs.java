/*
 * Collects the string keys used to find plug-in extensions: full extension point IDs, each paired
 * with the attribute names read from the configuration elements contributed to it. A reader looks
 * up an extension point by its ID, then calls getAttribute or createExecutableExtension with the
 * matching attribute name, as BuildSystemProviderModel does with ATTR_CLASS. As interface fields,
 * all of these are implicitly public, static and final.
 */
package com.dravera.pas.platform.logic;

public interface IExtensionIDs {
	
	// Aspects Model
	public static final String INITIALISE_ASPECTS_MODEL = "com.dravera.pas.platform.logic.initializeaspectsmodel";
	/**
	 * These attribute names are read from each element contributed to INITIALISE_ASPECTS_MODEL,
	 * not from the extension point ID itself.
	 */
	public static final String ASPECTS_MODEL_NAME = "aspectname";
	public static final String ASPECTS_MODEL_ASPECTION = "aspecticon";
	/**
	 * PROJECT_NOTIFIER_CLASS, BUILD_SYSTEM_PROVIDER_EXTENSION_POINT_CLASS and ATTR_CLASS hold this
	 * same value "class", so all of them read the same attribute.
	 */
	public static final String ASPECTS_MODEL_CLASS = "class";

	// Aspect editor provider
	public static final String ASPECTS_ADAPTER_PROVIDERS = "com.dravera.pas.platform.gui.aspectadapterprovider";
	/**
	 * This element's class attribute is named "adapterproviderclass", so the plain "class"
	 * constants do not apply to it.
	 */
	public static final String ASPECTS_ADAPTER_PROVIDERS_CLASS = "adapterproviderclass";
	
	// ProjectProvider
	public static final String PROJECT_PROVIDER_EXTENSION_POINT = "com.dravera.pas.platform.logic.projectProvider";
	public static final String PROJECT_PROVIDER_EXTENSION_POINT_ATTRIBUTE_NAME = "providerName";
	public static final String PROJECT_PROVIDER_EXTENSION_POINT_ATTRIBUTE_ICON = "providerIcon";
	public static final String PROJECT_PROVIDER_EXTENSION_POINT_ATTRIBUTE_CLASS = "providerClass";
	
	// ProjectTypeContributer
	public static final String PROJECT_TYPE_CONTRIBUTOR_CLASS = "contributorClass";
	/**
	 * This ID uses the gui namespace although it is declared here; extension point lookups match
	 * the ID string exactly.
	 */
	public static final String PROJECT_TYPE_CONTRIBUTOR = "com.dravera.pas.platform.gui.projectTypeContributor";
	
	public static final String PROJECT_NOTIFIER = "com.dravera.pas.platform.logic.projectNotifier";
	
	public static final String PROJECT_LISTENER = "com.dravera.pas.platform.logic.projectListener";
	
	/**
	 * Pairs with PROJECT_NOTIFIER; PROJECT_LISTENER has no attribute constant of its own in this
	 * interface.
	 */
	public static final String PROJECT_NOTIFIER_CLASS = "class";
	
	// Build System Provider
	public static final String BUILD_SYSTEM_PROVIDER_EXTENSION_POINT = "com.dravera.pas.platform.logic.buildsystemprovider";
	
	/** define extension points attributes*/
	public static final String BUILD_SYSTEM_PROVIDER_EXTENSION_POINT_CLASS = "class";
	public static final String TECHINFO_PROVIDER = "com.dravera.pas.platform.logic.techinfoprovider";
	/**
	 * This attribute name uses an underscore rather than camel case, so the contributing
	 * plugin.xml must spell it exactly this way.
	 */
	public static final String TECHINFO_PROVIDER_CLASS = "techinfo_class";
	
	public static final String TEAM_MARKER_MANAGER = "com.dravera.pas.platform.logic.teamMarkerManager";
	/**
	 * The name of the attribute for the teamMarkerManager extension point
	 * that defines the class under which the registered team marker manager service
	 * can be found.
	 */
	public static final String TEAM_MARKER_MANAGER_CLASS_NAME = "teamMarkerManagerClass";
	
	/**
	 * No attribute constant is declared alongside this ID.
	 */
	public static final String ONLINE_ACTIVITY_VALIDATOR = "com.dravera.pas.platform.logic.onlineActivityValidator";
	
	public static final String RECONCILE_PROJECT_PROVIDER = "com.dravera.pas.platform.logic.reconcileProject";
	public static final String RECONCILE_PROJECT_PROVIDER_CLASS_NAME = "reconcileProjectClass";
	
	public static final String MODEL_PROJECT_DATA_LOADED_PROVIDER = "com.dravera.pas.platform.logic.modelProjectDataLoaded";
	public static final String MODEL_PROJECT_DATA_LOADED_PROVIDER_CLASS_NAME = "modelProjectDataLoadedClass";
	/** Interface class*/
	public static final String ATTR_CLASS = "class";

	/**
	 * Both validation IDs use the gui namespace, and NAME_VALIDATION_PROVIDER_CLASS_NAME names the
	 * class attribute for the second one.
	 */
	public static final String IEC1131_NAME_VALIDATION_PROVIDER = "com.dravera.pas.platform.gui.1131syntaxprovider";
	public static final String NAME_VALIDATION_PROVIDER = "com.dravera.pas.platform.gui.nameValidationProvider";
	public static final String NAME_VALIDATION_PROVIDER_CLASS_NAME = "nameValidationProviderClass";

	/**
	 * Member types of an interface are implicitly public and static, so callers reach the constant
	 * as IExtensionIDs.Attribute.META_DATA_READER_PROVIDER_CLASS_NAME.
	 */
	static interface Attribute {
		public static final String META_DATA_READER_PROVIDER_CLASS_NAME = "metaDataReaderProviderClass";
	}
}
