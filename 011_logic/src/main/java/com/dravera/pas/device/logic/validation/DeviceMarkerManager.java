/*
 * Builds the attribute maps of two kinds of device error marker, mutual exclusivity and SD card
 * binding, and passes them to shared helpers. Those helpers find the workspace file of the model
 * object and create or delete markers on it. Both helpers do nothing when the object is null, has
 * no EMF resource, maps to no workspace file, or the file does not exist. They log a CoreException
 * instead of passing it on, so none reaches the caller.
 */
package com.dravera.pas.device.logic.validation;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceMarkerAttributes;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.marker.util.MarkerConstants;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;

/**
 * Creates and deletes the device problem markers on the file of the object they concern.
 */
public class DeviceMarkerManager {

	/**
	 * Marks a capability of a device that is configured together with one it excludes.
	 */
	public void createGeneralMutualExlusivityMarker(EObject eObject, String markerType, String message,
			String capabilityName, String location, String deviceName, String markerDomain) {
		// Severity is fixed at error. The caller's markerDomain fills both the in-domain and the
		// filter attribute, the same pattern the SD card marker follows with the fixed device
		// domain.
		Map<String, Object> attributes = new HashMap<String, Object>();
		attributes.put(IMarker.MESSAGE, message);
		attributes.put(IMarker.SEVERITY, Integer.valueOf(IMarker.SEVERITY_ERROR));
		attributes.put(IMarker.LOCATION, location);
		attributes.put(DeviceMarkerAttributes.DEVICE_NAME, deviceName);
		attributes.put(DeviceMarkerAttributes.PROBLEM_FEATURE, capabilityName);
		attributes.put(MarkerConstants.MARKER_IN_DOMAIN, markerDomain);
		attributes.put(MarkerConstants.MARKER_FILTER, markerDomain);
		attributes.put(MarkerConstants.MARKER_CATEGORY_KEY, MarkerConstants.MARKER_CATEGORY_KEY_VALUE_DEVICE);
		// If the object's file cannot be found or does not exist, no marker is made and nothing is
		// reported.
		createMarker(getFile(eObject), markerType, attributes);
	}

	/**
	 * Deletes the mutual exclusivity markers (of every capability) on the object's file.
	 */
	public void deleteGeneralMutualExlusivityMarker(EObject eObject) {
		// Deletes only markers of the fixed mutual exclusivity type and its subtypes on that one
		// file, whatever markerType they were created with.
		deleteMarkers(getFile(eObject), DeviceMarkerAttributes.DEVICE_MUTUAL_EXCLUSIVE_ERROR);
	}

	/**
	 * Marks a device bound to its SD card although its version does not support it.
	 */
	public void createBindToSdCardMarker(Device device, String projectName) {
		Map<String, Object> attributes = new HashMap<String, Object>();
		attributes.put(IMarker.MESSAGE, String.format(
				"The device '%s' does not support binding the project to its SD card.", device.getName())); //$NON-NLS-1$
		attributes.put(IMarker.SEVERITY, Integer.valueOf(IMarker.SEVERITY_ERROR));
		// The device's hierarchy path becomes the marker location. Unlike the mutual exclusivity
		// marker, this one also records the project name under MARKER_FOR_PROJECT.
		attributes.put(IMarker.LOCATION, device.getHierarchyPath());
		attributes.put(DeviceMarkerAttributes.DEVICE_NAME, device.getName());
		attributes.put(MarkerConstants.MARKER_FOR_PROJECT, projectName);
		attributes.put(MarkerConstants.MARKER_IN_DOMAIN, DeviceMarkerAttributes.DEVICE_MARKER_DOMAIN);
		attributes.put(MarkerConstants.MARKER_FILTER, DeviceMarkerAttributes.DEVICE_MARKER_DOMAIN);
		attributes.put(MarkerConstants.MARKER_CATEGORY_KEY, MarkerConstants.MARKER_CATEGORY_KEY_VALUE_DEVICE);
		// The marker type is fixed, which lets deleteBindToSdCardMarkers remove these markers by
		// type alone.
		createMarker(getFile(device), DeviceMarkerAttributes.DEVICE_BIND_TO_SD_CARD_ERROR, attributes);
	}

	/**
	 * Deletes the SD card binding markers of the device.
	 */
	public void deleteBindToSdCardMarkers(Device device) {
		deleteMarkers(getFile(device), DeviceMarkerAttributes.DEVICE_BIND_TO_SD_CARD_ERROR);
	}

	private static IFile getFile(EObject eObject) {
		// Gives null for a null object, for an object held in no resource, and for a resource that
		// WorkspaceSynchronizer cannot map to a workspace file.
		return eObject == null || eObject.eResource() == null ? null : WorkspaceSynchronizer.getFile(eObject.eResource());
	}

	private static void createMarker(IFile file, String markerType, Map<String, Object> attributes) {
		// Creating a marker on a resource that does not exist raises a CoreException, so that case
		// is skipped quietly here.
		if (file == null || !file.exists()) {
			return;
		}
		try {
			// The marker exists before its attributes are set, and all of them are set in one call
			// from the map.
			file.createMarker(markerType).setAttributes(attributes);
		} catch (CoreException e) {
			// The error is only logged. The caller gets no result and cannot tell whether the
			// marker was made.
			ExceptionLogger.logException(e);
		}
	}

	private static void deleteMarkers(IFile file, String markerType) {
		if (file == null || !file.exists()) {
			return;
		}
		try {
			// Passing true also removes markers of subtypes. DEPTH_ZERO limits the deletion to the
			// file itself.
			file.deleteMarkers(markerType, true, IResource.DEPTH_ZERO);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		}
	}
}
