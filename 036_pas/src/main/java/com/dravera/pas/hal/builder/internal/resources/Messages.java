/*
 * Supplies the builder's localized texts and maps numeric online change result codes to them. At
 * class load, Eclipse NLS fills the public static String fields from the messages bundle, while
 * getString reads keys from the same bundle directly. Four maps link integer result codes to
 * bundle keys: two for online change requests (overall and per resource) and two for active online
 * change queries. Each public lookup passes its map to getErrorString, which goes from code to key
 * to text and falls back to fixed English text for an unmapped code.
 */
package com.dravera.pas.hal.builder.internal.resources;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.dravera.pas.hal.builder.internal.resources.messages"; //$NON-NLS-1$
	
	/**
	 * Loaded during static initialization, before the NLS block below; if the bundle cannot be
	 * found, getBundle throws MissingResourceException and the class fails to initialize.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);
	
	/**
	 * Each String field is assigned by NLS.initializeMessages from the bundle entry whose key
	 * equals the field name, so a field renamed without its key loses its text.
	 */
	public static String MSG_BUILDER_DEVICE;
	public static String MSG_BUILDER_FAILED_1131;
	public static String MSG_BUILDER_FAILED_MULTI;
	public static String MSG_BUILDER_FAILED_ST;
	public static String MSG_BUILDER_FAILED_LD;
	public static String MSG_BUILDER_FAILED_ST_REAL;
	public static String MSG_BUILDER_FAILED_ST_REAL_DEPLOYED_TO_FS;
	public static String MSG_COMPILERSNOTFOUND_BUILDMARKER;
	public static String MSG_BUILDER_FAILED_EXTENSION_DEPLOYMENT;
	public static String MSG_BUILDER_FAILED_GLOBAL_NOT_DEPLOYMENT;
	public static String MSG_BUILDER_FAILED_GLOBAL_DEPLOYMENT;
	public static String ConfigIdCalculationFailed;
	public static String MSG_BUILDER_FAILED_LIBRARY_VERIFICATION;
	public static String MSG_BUILDER_FAILED_LIBRARY_VERIFICATION_LOGMESSAGE;
	public static String MSG_BUILDER_FAILED_CERTIFIED_VERIFICATION;
	public static String MSG_BUILDER_FAILED_CERTIFIED_VERIFICATION_LOGMESSAGE;
	public static String MSG_BUILDER_FAILED_LIBRARY_INVALID;
	public static String MSG_BUILDER_DUPLICATE_IDS_EXIST;
	public static String MSG_BUILDER_FAILED_LIBRARY_INVALID_LOGMESSAGE;
	
	public static String HAL_NO_GLOBAL_VARS_CONSISTENCY_RANGE_NAME;
	public static String HAL_GLOBAL_VARS_CONSISTENCY_RANGE_NAME;
	public static String HAL_FS_BUILD_MESSAGE;
	public static String HAL_ST_BUILD_MESSAGE;
	public static String HAL_FS_BUILD_MESSAGE_MAX;
	public static String HAL_FS_BUILD_MESSAGE_MIN;
	public static String HAL_ST_BUILD_MESSAGE_MAX;
	public static String HAL_ST_BUILD_MESSAGE_MIN;
	public static String MSG_BUILDER_ST_EMPTY_TASK;
	public static String MSG_BUILDER_FS_EMPTY_TASK;
	public static String MSG_EMPTY_TASK;
	public static String MSG_DEVICE_NOT_SUPPORT_ONLINE_CHANGE;	
	public static String MSG_ONLINE_CHANGE_UNEXPECTED_ERROR;	
	public static String MSG_ONLINE_CHANGE_POU_NOT_DEPLOYED;
	public static String MSG_ONLINE_CHANGE_POU_NOT_FOUND;
	public static String MSG_ACTIVE_ONLINE_CHANGE_UNEXPECTED_ERROR;
	
	public static String MSG_BUILDER_FAILED_ONLINE_CHANGE;
	public static String MSG_POU_DEPLOYMENT_ERRROR;
	public static String ONLINE_CHANGE_RESPONSE_MESSAGE;
	public static String MSG_DEVICE_PROJ_NOT_REACHABLE;
	public static String MSG_GET_ACTIVE_ONLINE_CHANGE_NO_VALID_RESOURCES;
	/**
	 * The int constants are compile-time values that NLS does not touch; several of them also
	 * appear as keys in the maps below, e.g. 1028 and 1030.
	 */
	public static final int CC_ONLINECHANGE_SUCCESS = 1025;
	public static final int CC_ERROR_ONLINE_CHANGE_FAILED = 1028;
	public static final int CC_ERROR = 1;
	public static final int CC_ERROR_NOT_REACHABLE = 1039;
	public static final int CC_NON_ONLINE_CHANGE_ACTIVE = 1026;
	public static final int CC_ONLINE_CHANGE_ACTIVE = 1027;
	public static final int CC_ERROR_ONLINE_CHANGE_FAILED_DEVICE_NOT_REACHABLE = 1030;
	public static String PAS_ONLINE_CHANGE_BUILD_SUCEEDED;
	public static String PAS_ONLINE_CHANGE_BUILD_FAILED;
	public static String PAS_ONLINE_CHANGE_DOWNLOAD_FAILED;
	public static String PAS_SHOW_ACTIVE_ONLINE_CHANGES_SUCEEDED;
	public static String PAS_SHOW_ACTIVE_ONLINE_CHANGES_FAILED;
	public static String PAS_DEVICE_PROJ_NOT_REACHABLE;
	public static String PAS_INTERNAL_SYNC_FAIL; 
	public static String POU_ACTIVE_ONLINE_INFO_PER_RESOURCE;
	public static String MSG_BUILDER_FAILED_APPLICATION_PARAMETER;
	
	public final static int CC_OK = 0;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

	/**
	 * For a missing key the exception is logged and the key is returned wrapped in exclamation
	 * marks, e.g. "!CC_ERROR!", so absent text shows up visibly instead of failing the caller.
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			ExceptionLogger.logException(e);
			return '!' + key + '!';
		}
	}
	
	/**
	 * Overall result codes of an online change request mapped to bundle keys; code 14 appears only
	 * in this map.
	 */
	private static final Map<Integer, String> _oc_OverallResultToPropStr = new HashMap<Integer, String>(){{
		put(14, "CC_ERROR_IN_USE");
		put(1025, "CC_ONLINE_CHANGE_OK");
		put(1028, "CC_ERROR_ONLINE_CHANGE_FAILED");		
	}};
	
	public static String getOnlineChangeOverallResultString(int errorID) {
		
		return getErrorString(_oc_OverallResultToPropStr, errorID);
	}

	/**
	 * Returns the map's key set view, not a copy, so removing from it changes lookups for every
	 * caller.
	 */
	public static Set<Integer> getOnlineChangeOverallResultToPropertyStrings() {
		return _oc_OverallResultToPropStr.keySet();
	}
	
	/**
	 * Per-resource result codes of an online change request; ComfortClientOnlineChangeResult
	 * resolves its result code through this map.
	 */
	private static final Map<Integer, String> _oc_ResourceResultToPropStr = new HashMap<Integer, String>(){{
		put(0, "CC_OK");
		put(1, "CC_ERROR");
		put(3, "CC_ERROR_OUT_OF_MEMORY");
		put(1029, "CC_ERROR_NOT_EXECUTED");		
		put(1030, "CC_ERROR_ONLINE_CHANGE_FAILED_DEVICE_NOT_REACHABLE");
		put(1031, "CC_FS_LOGIN_REQUIRED");		
		put(1032, "CC_ERROR_DEVICE_FIRMWARE_VERSION_IN_PROJECT_DOES_NOT_SUPPORT_ONLINE_CHANGE");		
		put(1033, "CC_ERROR_POU_TYPE_UNKNOWN");		
		put(1035, "CC_ERROR_UNSUPPORTED_DATA_CHANGE");		
		put(1037, "CC_ERROR_ONLINE_CHANGE_DOWNLOAD_FAILED");		
		put(1038, "CC_ERROR_CLEAN_UP_FAILED");		
		put(1040, "CC_ERROR_NO_OC_AVAILABLE_FOR_DEVICE_FW_VERSION_IN_PROJECT");		
		put(1041, "CC_ERROR_INVALID_DATA");		
		put(1045, "CC_ERROR_OC_DISABLED");		
		put(1046, "CC_ERROR_OC_TERMINATED_TASK");		
		
	}};
	
	/**
	 * Overall result codes of an active online changes query; only 0 and 1 are mapped.
	 */
	private static final Map<Integer, String> _aoc_OverallResultToPropStr = new HashMap<Integer, String>(){{		
		put(0, "CC_OK");
		put(1, "CC_ERROR");		
	}};
	
	/**
	 * Per-resource result codes of an active online changes query, including whether a resource
	 * has an online change active (1027) or not (1026).
	 */
	private static final Map<Integer, String> _aoc_ResourceResultToPropStr = new HashMap<Integer, String>(){{
		put(0, "CC_OK");
		put(1, "CC_ERROR");
		put(1039, "CC_ERROR_NOT_REACHABLE");
		put(1026, "CC_NON_ONLINE_CHANGE_ACTIVE");
		put(1027, "CC_ONLINE_CHANGE_ACTIVE");
		
	}};
	
	
	public static String getOnlineChangeResourceResultString(int errorID) {		
		return getErrorString(_oc_ResourceResultToPropStr, errorID);
	}	

	public static Set<Integer> getOnlineChangeResourceResultToPropertyStrings() {
		return _oc_ResourceResultToPropStr.keySet();
	}
	
	public static Set<Integer> getActiveOnlineChangesOverallToPropertyStrings() {
		return _aoc_OverallResultToPropStr.keySet();
	}

	public static Set<Integer> getActiveOnlineResourceChangesToPropertyStrings() {
		return _aoc_ResourceResultToPropStr.keySet();
	}
	

	public static String getActiveOnlineChangesOverallResultString(int errorID) {
		return getErrorString(_aoc_OverallResultToPropStr, errorID);
	}

	public static String getActiveOnlineResourceChangeString(int errorID) {
		return getErrorString(_aoc_ResourceResultToPropStr, errorID);
	}	
	
	/**
	 * The int code is boxed for the HashMap lookup. For example, 1030 in the resource map gives
	 * the key "CC_ERROR_ONLINE_CHANGE_FAILED_DEVICE_NOT_REACHABLE", whose bundle text is returned.
	 * An unmapped code such as 9999 gives "Could not get Error Message for Error ID :9999". A
	 * mapped key that is absent from the bundle comes back from getString in the "!KEY!" form.
	 */
	private static String getErrorString(Map<Integer, String> errMap, Integer errorID)
	{
		String errorPropString = errMap.get(errorID);
		if (errorPropString == null) {			
			return "Could not get Error Message for Error ID :" + errorID;
		}

		String errStr = Messages.getString(errorPropString);
		if (null == errStr) {
			return "Could not get Error Message for Message Key :" + errorPropString;
		}

		return errStr;
	}
	
}//EOF Messages
