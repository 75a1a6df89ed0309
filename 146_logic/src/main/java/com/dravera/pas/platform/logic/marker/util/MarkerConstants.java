package com.dravera.pas.platform.logic.marker.util;

/**
 * The Class MarkerConstants.
 */
public class MarkerConstants
{

	/** The Constant INFORMATION. */
	public static final int INFORMATION = 0;

	/** The Constant WARNING. */
	public static final int WARNING = 1;

	/** The Constant ERROR. */
	public static final int ERROR = 2;

	/** The Constant MARKER_FOR_PROJECT. */
	public static final String MARKER_FOR_PROJECT = "markerForProject";

	/** The Constant MARKER_IN_DOMAIN. */
	public static final String MARKER_IN_DOMAIN = "markerInDomain";

	/** The Constant MARKER_FILTER. */
	public static final String MARKER_FILTER = "markerFilter";

	/**
	 * Attribute key whose value is one of the MARKER_CATEGORY_KEY_VALUE_* strings below. Build
	 * markers get the build results category, or the PASconnect export category when no build is
	 * running. deleteAnyExportMarkers selects markers by this key.
	 */
	public static final String MARKER_CATEGORY_KEY = "platformCategory";

	/**
	 * Holds the expand-dialog name that makes a build marker suppressable.
	 * createSupressableBuildMarker sets it together with the description key.
	 */
	public static final String MARKER_ERROR_TYPE = "errorType";

	/**
	 * Receives the same value as MARKER_ERROR_TYPE; the two are always written as a pair.
	 */
	public static final String MARKER_ERROR_TYPE_DESCRIPTION = "errorTypeDesc";


	/** All generic pas markers are listed in this category. */
	public static final String MARKER_CATEGORY_KEY_VALUE_GENERAL = "GeneralMarker";

	/** All IEC61131 error markers are listed in this category. */
	public static final String MARKER_CATEGORY_KEY_VALUE_1131 = "IEC61131EditorMarker";

	/** All MultiEditor error markers are listed in this category. */
	public static final String MARKER_CATEGORY_KEY_VALUE_MULTI = "MultiEditorMarker";

	/** All Device Mapping error markers are listed in this category. */
	public static final String MARKER_CATEGORY_KEY_VALUE_MAPPING = "MappingMarker";

	/** All Export/Deployment error markers are listed in this category. */
	public static final String MARKER_CATEGORY_KEY_VALUE_EXPORT_PASCONNECT = "PASconnectExportMarker";

	/** All Deployment outside of the build error markers are listed in this category. */
	public static final String MARKER_CATEGORY_KEY_VALUE_DEPLOYMENT = "DeploymentMarker";

	/** All Device Editor error markers are listed in this category. */
	public static final String MARKER_CATEGORY_KEY_VALUE_DEVICE = "DeviceMarker";

	/** All Device Editor Diagnostics error markers are listed in this category. */
	public static final String MARKER_CATEGORY_KEY_VALUE_DIAG = "DiagMarker";

	/** All build result markers are listed in this category. */
	public static final String MARKER_CATEGORY_KEY_VALUE_BUILD_RESULTS = "BuildResultMarker";
	
	public static final String MARKER_CATEGORY_KEY_VALUE_BUILD_RESULTS_SUB_CATEGORY = "DomainSubCategory";


	/** The Constant MARKER_DEPLOYED_KEY. */
	public static final String MARKER_DEPLOYED_KEY = "markerDeployedKey";

	/** The Constant MARKER_DEPLOYED_KEY_VALUE. */
	public static final String MARKER_DEPLOYED_KEY_VALUE = "markerDeployedValue";

	/** The Constant MARKER_BUILD_GENERATED_KEY. */
	public static final String MARKER_BUILD_GENERATED_KEY = "markerBuildGeneratedKey";

	/** The Constant MARKER_BUILD_GENERATED_VALUE. */
	public static final String MARKER_BUILD_GENERATED_VALUE = "markerBuildGeneratedValue";

	/** The Constant BLOCK_INSTANCE_ID. */
	public static final String BLOCK_INSTANCE_ID = "blockInstanceId";

	/** The Constant BLOCK_INSTANCE_PARENT_PAGE_DEF. */
	public static final String BLOCK_INSTANCE_PARENT_PAGE_DEF = "blockInstsanceParentPageDef";
	/** The Constant MARKER_LICENSE_STATE_KEY. */
	public static final String MARKER_LICENSE_STATE_KEY = "markerLicenseStateKey";

	/** The Constant MARKER_LICENSE_STATE_VALUE. */
	public static final String MARKER_LICENSE_STATE_VALUE = "markerLicenseStateValue";

	public static final String MARKER_EXPANDABLE = "Expandable";

	public static final String MARKER_GOTO = "GOTO";

	public static final String CODE_SECTION_LINE_NUMBER = "CODELINE";

	/** The Constant MARKER_TAGS. */
	public static final String MARKER_TAGS = "markerTags";
	
	/** The Constant MARKER_MESSAGES. */
	public static final String MARKER_MESSAGES = "message";
	
	public static final String TAG_SEPARATOR = ",";
	
	/** The Constant MARKER_MISSING_SNTP. */
	public static final String MARKER_MISSING_SNTP = "com.dravera.pas.device.gui.markers.missingSNTP";

}
