/*
 * Provides localized strings for system entity instance names, logical device application IDs and
 * ID types. NLS fills each public static String field from the bundle when the class first loads.
 */
package com.dravera.pas.network.runtime.model;

import org.eclipse.osgi.util.NLS;

public class SystemEntityMessages extends NLS {

	 /**
	  * Bundle base name. It must match where the properties file sits on the class path, or the
	  * fields stay unresolved.
	  */
	 private static final String BUNDLE_NAME = "com.dravera.pas.network.runtime.model.SystemEntityMessages"; //$NON-NLS-1$
	 
	 /**
	  * Each field name doubles as its bundle key, so renaming a field means renaming that key too.
	  */
	 public static String EventBrokerSystemEntityImpl_EventBroker_IntanceName;
	 public static String NetworkManagerSystemEntityImpl_InstanceName;
	 public static String IccSystemEntityImpl_InstanceName;
	 public static String ModbusTCPSystemEntityImpl_InstanceName;
	 
	 public static String EventBrokerSystemEntityImpl_LogicalDeviceApplicationID;
	 public static String NetworkManagerSystemEntityImpl_LogicalDeviceApplicationId;
	 public static String IccSystemEntityImpl_LogicalDeviceApplicationId;
	 
	 public static String NetworkManagerSystemEntityImpl_SystemEntitySTIDType;
	 public static String NetworkManagerSystemEntityImpl_SystemEntityFSIDType;
	 public static String IccSystemEntityImpl_SystemEntityIDType;
	 public static String ModbusTCPSystemEntityImpl_SystemEntityIDType;
	 
	 /**
	  * Private constructor, because the class is used only through its static fields.
	  */
	 private SystemEntityMessages() {
		// empty
	 }
	 
	 static {
		// initializing the NLS class
		NLS.initializeMessages(BUNDLE_NAME, SystemEntityMessages.class);
	 }
}
