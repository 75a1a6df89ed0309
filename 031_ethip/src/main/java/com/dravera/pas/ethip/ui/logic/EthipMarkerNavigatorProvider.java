/*
 * Creates, lists and deletes the markers that flag an Ethip configuration as unsupported on a
 * device's semantic resource file. createUnsupportedEthipMarker tags each marker with an
 * ETHIP_UNSUPPORTED attribute and the ETHIP_MARKER domain. getUnsupportedErrorMarkers finds
 * markers of the same type that carry that attribute, and removeUnsupportedEthipMarkers deletes
 * exactly those. CoreExceptions are logged rather than thrown, except by
 * getUnsupportedErrorMarkers.
 */
package com.dravera.pas.ethip.ui.logic;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.ethip.model.provider.EthipEditPlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;

public class EthipMarkerNavigatorProvider {

	public EthipMarkerNavigatorProvider() {
	}

	public static void removeUnsupportedEthipMarkers(IFile semanticResourceFile) {
		try {
			List<IMarker> markersToClear = getUnsupportedErrorMarkers(semanticResourceFile);
			// Deletes from an array copy, last to first, so removing markers never disturbs the
			// list being walked.
			Object[] markerarray = markersToClear.toArray();
			for (int i = markerarray.length - 1; i >= 0; i--) {
				IMarker marker = (IMarker) markerarray[i];
				marker.delete();
			}

		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		}
	}

	public static List<IMarker> getUnsupportedErrorMarkers(IFile semanticResourceFile) throws CoreException {
		List<IMarker> markersToClear = new ArrayList<IMarker>();
		// Searches the file for this marker type, subtypes included, and keeps only markers that
		// have any ETHIP_UNSUPPORTED value. Other markers of the same type are left alone.
		IMarker[] markers = semanticResourceFile.findMarkers("com.dravera.pas.ethip.ui.deleteEthipConfigMarker", true, IResource.DEPTH_ONE);
		for (IMarker marker : markers) {
			if (marker.getAttribute("ETHIP_UNSUPPORTED") != null) {
				markersToClear.add(marker);
			}
		}
		return markersToClear;
	}

	public static void createUnsupportedEthipMarker(IPasProject pasProject, final Device device, final int severity, final String message, final int errorLineNo,
			IFile semanticResourceFile) {
		try {
			// Newlines become spaces so that the marker message stays on one line.
			String messageTemp = message.replace('\n', ' ');
			final IFile file = semanticResourceFile;
			Map<String, Object> map = new HashMap<String, Object>();
			map.put(IMarker.MESSAGE, messageTemp);
			map.put(IMarker.SEVERITY, Integer.valueOf(severity));
			// Line number and location are empty strings; the device is identified through
			// DEVICE_NAME and the path attribute below.
			map.put(IMarker.LINE_NUMBER, "");
			map.put("markerForProject", pasProject.getName());
			// Must match the value that isMarkerOurType in EthipMarkerActionProvider checks, or
			// the Ethip marker actions will not claim the marker.
			map.put("markerInDomain", "ETHIP_MARKER");
			map.put("markerFilter", "ETHIP_MARKER");
			map.put(IMarker.LOCATION, "");
			// getUnsupportedErrorMarkers filters on this attribute, so later removal depends on
			// it.
			map.put("ETHIP_UNSUPPORTED", "ETHIP_UNSUPPORTED");
			map.put("DEVICE_NAME", device.getName());
			// The path is the hierarchy path, the platform file separator and the device name. For
			// example, hierarchy "Plant/Line1" and device "Drive" on a '/' system give
			// "Plant/Line1/Drive". String.valueOf turns a null hierarchy path into "null".
			String path = new StringBuilder(String.valueOf(device.getHierarchyPath())).append(File.separatorChar).append(device.getName()).toString();
			map.put("org.eclipse.ui.views.markers.path", path);
			// The display name is read from the Ethip edit plug-in's bundle resources under the
			// EthipNavigatorName key.
			String capabilityname = Platform.getResourceString(EthipEditPlugin.getPlugin().getBundle(), "%EthipNavigatorName");
			map.put("org.eclipse.ui.views.markers.name", capabilityname);
			map.put("platformCategory", "DeviceMarker");
			// The marker is created before its attributes are set. If setAttributes fails, a
			// marker without these attributes remains on the file, and getUnsupportedErrorMarkers
			// does not find it.
			IMarker marker = file.createMarker("com.dravera.pas.ethip.ui.deleteEthipConfigMarker");
			marker.setAttributes(map);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		}

	}
}
