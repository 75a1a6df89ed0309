/*
 * Returns true for error markers that are group markers, or whose source link points to a deployed
 * global variable or a deployed POU root. Markers of any other severity, including those with no
 * severity attribute (read as -1), give false.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.iec1131.aparameters.model.util.APModelUtil;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.function.Predicate;

import org.eclipse.core.resources.IMarker;

public class IsDeployedOrGroupInErrorPredicate implements Predicate<IMarker> {

	private IPasProject _pasProject;

	public IsDeployedOrGroupInErrorPredicate(IPasProject pasProject) {
		_pasProject =pasProject;
	}
	
	@Override
	public boolean test(IMarker marker) {
		int severity = marker.getAttribute(IMarker.SEVERITY, -1);
		if ( severity == IMarker.SEVERITY_ERROR){
			Boolean isGroupMarker = marker.getAttribute("IS_GROUP_MARKER", false);
			if (isGroupMarker){
				return true;
			}
			// A missing source link attribute yields an empty link text.
			String linktxt = marker.getAttribute("MARKER_SOURCE_LINK", "");
			Link sourceLink = new Link(linktxt);
			if(sourceLink.isGlobalVariable()){
				return DeploymentUtilities.isGlobalVariableDeployed(_pasProject, sourceLink);
			}
			// Links that are not global are reduced to their rooted POU link before the deployment
			// check.
			return DeploymentUtilities.isDeployed(_pasProject, APModelUtil.getRootedPOULink(sourceLink));
		}
		return false;
	}
	
}
