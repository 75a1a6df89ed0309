package com.dravera.pas.platform.gui.internal.marker.actions;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.IMarkerResolutionGenerator2;

/**
 * A marker resolution generator whose quick fixes change the project: a marker has resolutions
 * only while it exists and no other user holds the lock of its project.
 */
public abstract class UserAccessMarkerResolution implements IMarkerResolutionGenerator2 {

	@Override
	public abstract IMarkerResolution[] getResolutions(IMarker marker);

	@Override
	public boolean hasResolutions(IMarker marker) {
		if (!marker.exists()) {
			return false;
		}
		IResource resource = marker.getResource();
		return resource.getProject() == null
				|| !PlatformLogicPlugin.getProjectManager().isProjectLocked(resource.getProject().getName());
	}
}
