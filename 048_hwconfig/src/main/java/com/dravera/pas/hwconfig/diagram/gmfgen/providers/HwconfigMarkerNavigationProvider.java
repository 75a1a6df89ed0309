package com.dravera.pas.hwconfig.diagram.gmfgen.providers;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorUtil;
import com.dravera.pas.hwconfig.model.ocl.Messages;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Arrays;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
import org.eclipse.gmf.runtime.emf.ui.providers.marker.AbstractModelMarkerNavigationProvider;

/**
 * @generated
 */
public class HwconfigMarkerNavigationProvider extends AbstractModelMarkerNavigationProvider {

	/**
	 * @generated
	 */
	private static final String SHORT_NON_PARAMETIZED = "_Short_NonParameterized";//$NON-NLS-1$

	/**
	 * @generated
	 */
	public static final String MARKER_TYPE = "com.dravera.pas.hwconfig.diagram.diagnostic";//$NON-NLS-1$

	/**
	 * @generated
	 */
	protected void doGotoMarker(IMarker marker) {
		String elementId = marker.getAttribute("elementId", null);//$NON-NLS-1$
		if (elementId == null || false == getEditor() instanceof DiagramEditor) {
			return;
		}
		DiagramEditor editor = (DiagramEditor) getEditor();
		Map editPartRegistry = editor.getDiagramGraphicalViewer().getEditPartRegistry();
		EObject targetView = editor.getDiagram().eResource().getEObject(elementId);
		if (targetView == null) {
			return;
		}
		EditPart targetEditPart = (EditPart) editPartRegistry.get(targetView);
		if (targetEditPart != null) {
			HwconfigDiagramEditorUtil.selectElementsInDiagram(editor, Arrays.asList(new EditPart[] { targetEditPart }));
		}
	}

	public static void deleteMarkers(IResource resource) {
		try {
			resource.deleteMarkers(MARKER_TYPE, true, IResource.DEPTH_ZERO);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		}
	}

	public static IMarker addMarker(IFile resource, String elementId, String location, String message,
			int statusSeverity) {
		IMarker marker = null;
		try {
			marker = resource.createMarker(MARKER_TYPE);
			marker.setAttribute(IMarker.MESSAGE, message);
			marker.setAttribute("platformCategory", "DeviceMarker");
			marker.setAttribute(IMarker.LOCATION, location);
			marker.setAttribute("elementId", elementId);
			int markerSeverity = 0;
			if (statusSeverity == IStatus.WARNING)
				markerSeverity = IMarker.SEVERITY_WARNING;
			else if (statusSeverity == IStatus.ERROR || statusSeverity == IStatus.CANCEL)
				markerSeverity = IMarker.SEVERITY_ERROR;
			marker.setAttribute(IMarker.SEVERITY, markerSeverity);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		}
		return marker;
	}

	public static IMarker addMarker(IPasProject project, IFile resource, String elementId, String modelResource,
			String modelPath, String location, String message, int columnNumber, int statusSeverity, String slid,
			String value, String deviceName) {
		IMarker marker = null;
		try {

			marker = resource.createMarker(MARKER_TYPE);
			marker.setAttribute("markerInDomain", HwconfigMarkerConstants.HWCONFIG_PROBLEM_VIEW_MARKER);
			marker.setAttribute("markerFilter", HwconfigMarkerConstants.HWCONFIG_PROBLEM_VIEW_MARKER);
			marker.setAttribute(IMarker.MESSAGE, message);
			marker.setAttribute("platformCategory", "DeviceMarker");
			marker.setAttribute("org.eclipse.ui.views.markers.name", modelResource);
			marker.setAttribute("org.eclipse.ui.views.markers.path", modelPath);
			marker.setAttribute(IMarker.LOCATION, location);
			marker.setAttribute(IMarker.LINE_NUMBER, columnNumber);
			marker.setAttribute("elementId", elementId);
			marker.setAttribute("DEVICE_NAME", deviceName);

			// only warnings carry the error type and its short description
			int markerSeverity = 0;
			if (statusSeverity == IStatus.WARNING) {
				markerSeverity = IMarker.SEVERITY_WARNING;
				marker.setAttribute("errorType", value);
				marker.setAttribute("errorTypeDesc",
						Messages.getString(value + SHORT_NON_PARAMETIZED));
			} else if (statusSeverity == IStatus.ERROR || statusSeverity == IStatus.CANCEL) {
				markerSeverity = IMarker.SEVERITY_ERROR;
			}
			marker.setAttribute(IMarker.SEVERITY, markerSeverity);
			if (project != null) {
				marker.setAttribute("markerForProject", project.getName());
			}
			marker.setAttribute(HwconfigMarkerConstants.SLID, slid);

		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		}
		return marker;
	}
}
