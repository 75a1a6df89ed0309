package com.dravera.pas.platform.library.logic;

/**
 * 
 * Contains the Ids of the extension points of the plugin.
 * 
 *
 */
public class IExtensionIDs {
	/**
	 * The extension point of the plugin.
	 */
	public static String LIBRARY_CONTRIBUTORS_EXTENSION_POINT= "com.dravera.pas.platform.library.logic.libraryContributors";
	/**
	 * The element in the extension point defined for the drag and drop actions.
	 */
	public static String LIBRARY_CONTRIBUTORS_EXTENSION_POINT_DAndD_CLASS = "dragAndDropNotificationClass";
	/**
	 * The element in the extension point defined for library element provider.
	 */
	public static String LIBRARY_CONTRIBUTORS_EXTENSION_POINT_LIBRARY_ELEMENT_PROVIDER_CLASS = "libraryElementProviderClass";
	/**
	 * The element in the extension point defined for the adapter factory class.
	 */
	public static String LIBRARY_CONTRIBUTORS_EXTENSION_POINT_ATTRIBUTE_CLASS = "adapterFactoryClass";

}
