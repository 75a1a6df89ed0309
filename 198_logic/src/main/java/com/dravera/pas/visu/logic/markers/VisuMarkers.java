package com.dravera.pas.visu.logic.markers;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.visu.logic.utils.VisuDeploymentUtils;
import com.dravera.pas.visu.model.VisuEngModel.VisuResource;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;

/**
 * A marker counts as a Visu marker only if it carries the VISU_UNSUPPORTED attribute, whatever its
 * value.
 */
public final class VisuMarkers {

	private static final String VISU_UNSUPPORTED = "VISU_UNSUPPORTED"; 

	/**
	 * Creates a marker to show that the Visu functionality is not supported
	 * by the device. The marker is set on the semantic resource file of the
	 * Visu resource.
	 * @param pasProject The project this marker is for.
	 * @param message The message of the marker.
	 * @param semanticResourceFile The file of the semantic resource on which the marker is set.
	 * @return The marker created.
	 */
	public static IMarker createVisuMarker(
			IPasProject pasProject, String message, IFile semanticResourceFile) {

		try {
			// Error-severity problem marker on the .visu file. All attributes are applied in one
			// setAttributes call after creation.
			IMarker marker = semanticResourceFile.createMarker(
					IMarker.PROBLEM);  
			
			Map<String, Object> attributes = new HashMap<String, Object>();  
			attributes.put(IMarker.MESSAGE, message);  
			attributes.put(IMarker.SEVERITY, IMarker.SEVERITY_ERROR);  
			attributes.put(IMarker.LINE_NUMBER, "");
			attributes.put("markerInDomain", "visu_marker");		
			attributes.put("markerFilter",
					"visu_marker");		
			attributes.put("markerForProject", pasProject.getName());
			attributes.put(VISU_UNSUPPORTED, "Visu not supported");
			attributes.put("DO_NOT_DELETE_MARKER",
					"Visu not supported");
			attributes.put("platformCategory",
					"GeneralMarker");
			
			marker.setAttributes(attributes);
			
			return marker;
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			// Failures are logged and rethrown unchecked, so callers get either a marker or an
			// exception.
			throw new RuntimeException(e);
		}
		
	}
	
	/**
	 * Finds the markers that indicate that the device currently configured
	 * with the Visu resource does not support Visu.
	 * @param semanticResourceFile The file of the semantic resource on which the markers are searched.
	 * @return The list of markers found, or an empty list, if no marker was found. 
	 */
	private static List<IMarker> findVisuMarkers(IResource semanticResourceFile) {
		List<IMarker> markers = new LinkedList<IMarker>();
		try {
			// Subtypes are excluded, so only plain PROBLEM markers on the file are checked for the
			// Visu attribute.
			for (IMarker marker : 
				semanticResourceFile.findMarkers(IMarker.PROBLEM, false, IResource.DEPTH_ONE)) {
				if (marker.getAttribute(VISU_UNSUPPORTED) != null) {
					markers.add(marker);
				}
			}
			return markers;
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Finds the markers that indicate that the device currently configured
	 * with the Visu resource does not support Visu.
	 * @param vRes  The Visu resource of the device.
	 * @return The list of markers found, or an empty list, if no marker was found. 
	 */
    public static List<IMarker> findVisuMarkers(VisuResource vRes) {
		// Returns an empty list when the resource has no device or when its .visu file does not
		// exist in the workspace.
		Device device = VisuDeploymentUtils.getDevice(vRes);
		if (device != null) {
			IPasProject pasProject = 
				PlatformLogicPlugin.getProjectManager().getPasProject(device);
			URI sdrURI = VisuDeploymentUtils.getSemanticResourceURI(pasProject, vRes);
			IWorkspaceRoot myWorkspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
			if (myWorkspaceRoot.exists(new Path(sdrURI.toPlatformString(true)))) {
				Resource r = VisuDeploymentUtils.getSemanticResource(pasProject, vRes);
				IFile file = WorkspaceSynchronizer.getFile(r);
				return findVisuMarkers(file);
			}
		}
		return new LinkedList<IMarker>();
	}
    
	/**
	 * Clears the markers that indicate that the device being currently configured
	 * with the Visu resource does not support Visu.
	 * @param semanticResourceFile The file of the semantic resource on which the markers are searched.
	 */
	public static void clearVisuMarkers(IResource semanticResourceFile) {
		List<IMarker> allMarkers = findVisuMarkers(semanticResourceFile);
		
		// The markers are deleted from a copied array. The first delete that fails stops the loop,
		// and the error is rethrown unchecked, leaving the remaining markers in place.
		Object[] myIFileArray = allMarkers.toArray();
		
		try {
			//IMarkers clean up !
			for (int i = myIFileArray.length - 1; i >= 0; i--) {
				((IMarker)myIFileArray[i]).delete();
			}

		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}
	
}
