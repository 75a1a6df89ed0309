/*
 * String keys and values that DeploymentMarkerUtils writes into and reads from deployment problem
 * markers: category and filter tags, display-name and type attribute keys, and the three type
 * values.
 */
package com.dravera.pas.platform.deployment2.logic.validation;

public class DeploymentMarkerConstants
{

	public static final String DEPLOYMENT_MARKER = "deploymentmarker";
	public static final String DEPLOYMENT_CATEGORY_MAPPING = "DeploymentMarker";

	public static final String DEPLOYMENT_MARKER_DISPLAY_NAME = "DEPLOYMENT_MARKER_DISPLAY_NAME";
	public static final String DEPLOYMENT_MARKER_TYPE = "DEPLOYMENT_MARKER_TYPE";
	public static final String DEPLOYMENT_MARKER_TYPE_RESOURCE = "DEPLOYMENT_MARKER_TYPE_RESOURCE";
	public static final String DEPLOYMENT_MARKER_TYPE_TASK = "DEPLOYMENT_MARKER_TYPE_TASK";
	public static final String DEPLOYMENT_MARKER_TYPE_DEPLOYMENT = "DEPLOYMENT_MARKER_TYPE_DEPLOYMENT";
}
