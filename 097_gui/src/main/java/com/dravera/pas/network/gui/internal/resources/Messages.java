/*
 * Holds the translatable texts of the network GUI as public static String fields. The static
 * initializer hands the class to NLS, which fills each field from the messages bundle in this
 * package by matching the property key to the field name. The private constructor leaves the
 * fields as the only way to use the class.
 */
package com.dravera.pas.network.gui.internal.resources;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {

	 /**
	  * NLS resolves this base name to messages.properties in this package, with locale variants
	  * such as messages_de.properties chosen for a German locale.
	  */
	 private static final String BUNDLE_NAME = "com.dravera.pas.network.gui.internal.resources.messages"; //$NON-NLS-1$
    
	 /**
	  * Each field name must match a key in the bundle exactly; if a field is renamed without its
	  * key, the field no longer receives its text.
	  */
	 public static String NetworkManager_Tab_Name;
	 public static String RuntimeFormTitle;
	 public static String DeviceViewTitle;
	 public static String DeviceViewDescription;
	 public static String ResourceFormTitle;
	 public static String ResourceViewDescription;
	 public static String ResourceFSSectionTitle;
	 public static String ResourceSTSectionTitle;
	 public static String ResourceTable_Name_Column;
	 public static String ResourceTable_Device_Column;
	 public static String ResourceTable_TaskName_Column;
	 public static String ResourceTable_Priority_Column;
	 public static String ResourceTable_Interval_Column;
	 public static String ResourceTable_SafetyType_Column;
	 public static String RuntimeDeviceName;
	 public static String RuntimeDeviceType;
	 public static String RuntimeDeviceIPAddress;
	 public static String Create_Device_TITLE;
	 public static String ChangeDeviceWizard_LABEL_Title;
	 public static String CHANGE_DEVICE_DELAY_MESSAGE;
	 public static String REFRESH_DEVICE_DELAY_MESSAGE;
	 public static String BIND_TO_SD_CARD_DIALOG_TITLE;
	 public static String BIND_TO_SD_CARD_DIALOG_MESSAGE;
	 public static String BIND_TO_SD_CARD_FILTER_MESSAGE;
	 public static String BIND_TO_SD_CARD_DIALOG_TABLE_DEVICE_HEADER;
	 public static String BIND_TO_SD_CARD_PROGRESS_MESSAGE;
	 public static String BIND_TO_SD_CARD_DIALOG_RESULT_MESSAGE;
	
	 static {
	        // initialize resource bundle
	        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	    }

	    /**
	     * The Constructor.
	     * 
	     * No one should instantiate this class.
	     */
	    private Messages() {
	    }

}
