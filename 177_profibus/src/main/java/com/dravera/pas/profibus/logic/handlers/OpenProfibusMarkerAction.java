/*
 * Runs "go to" for a Profibus problem marker by reading the first selected problem marker and
 * choosing a path by which attribute it carries. A mutual-exclusion marker leads to the device's
 * Profibus configuration: it is selected in the project tree and its page editor is opened. An
 * unsupported-device marker leads to the device itself being revealed and selected. Both paths
 * find the project through the marker's "markerForProject" attribute and the device through
 * "DEVICE_NAME". They do nothing when the device or configuration cannot be found. Failures while
 * opening views or reading attributes are logged, not rethrown.
 */
package com.dravera.pas.profibus.logic.handlers;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.markers.internal.ActionOpenMarker;
import org.eclipse.ui.views.markers.internal.ConcreteMarker;
import org.eclipse.ui.views.markers.internal.ProblemMarker;

/**
 * Action to navigate to the erroneous profibus configuration 
 */
public class OpenProfibusMarkerAction extends ActionOpenMarker {

	/**
	 * 
	 * @param part	the workbench part
	 * @param provider	the selection provider
	 */
	public OpenProfibusMarkerAction(IWorkbenchPart part, ISelectionProvider provider) {
		super(part, provider);
	}

	/**
	 * Action to navigate to the configuration page of the profibus
	 */
	public void run() {
		// Null unless the first selected element is a problem marker; anything else makes the
		// action do nothing.
		IMarker selectedMarker = getSelectedMarkerLocal();
		// Markers on resources other than files are ignored.
		if (selectedMarker != null 
				&& selectedMarker.getResource() instanceof IFile) {

			try {

				// The mutual-exclusion attribute is checked first, so a marker carrying both
				// attributes only takes the editor path.
				if (selectedMarker.getAttribute("com.dravera.pas.device.logic.deviceMutExProblemMarker") != null) {
					openEditorAndSelectInTree(selectedMarker);
				}
				else if (selectedMarker.getAttribute("PROFIBUS_UNSUPPORTED") != null) {
					// Reached only for unsupported-device markers; any other Profibus marker falls
					// through with no effect.
					expandToConfigAndSelectDevice(selectedMarker);
				}

			} catch (PartInitException pie) {
				// Thrown when a view or editor cannot be opened; it is logged and the user gets no
				// further feedback.
				ExceptionLogger.logException(pie);
			} catch (CoreException ce) {
				ExceptionLogger.logException(ce);
			}

		}
	}	

	/**
	 * Handling of an unsupported device: selects the device in the project view 
	 *  
	 * @param selectedMarker
	 * @throws CoreException
	 */
	private void expandToConfigAndSelectDevice(final IMarker selectedMarker) throws CoreException {

		// The project is identified by the name stored on the marker, not by the marker's
		// resource.
		String projectName = (String) selectedMarker.getAttribute("markerForProject");
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
		DeviceContainer deviceContainer = DeviceModelUtils.getDeviceContainerFromProject(pasProject.getModel());

		String deviceName = (String) selectedMarker.getAttribute("DEVICE_NAME");

		// If no device with that name exists in the project, nothing in the UI changes.
		Device deviceElement = DeviceServiceUtils.getDevice(pasProject, deviceName);
		if (deviceElement != null) {
			// The project and then the device container are expanded one level each, so the device
			// node exists in the tree before it is selected.
			ProjectViewManager.getCommonViewer().expandToLevel(pasProject, 1);			
			ProjectViewManager.getCommonViewer().expandToLevel(deviceContainer, 1);										
			// showView activates the view it opens, so showing the project view after the property
			// sheet leaves the project view active for the selection that follows.
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView("org.eclipse.ui.views.PropertySheet");
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView(ProjectViewManager.ID);
			// Selecting the device also drives what the property sheet shows; the device is then
			// expanded so its children, such as its configuration, are visible.
			ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(deviceElement));
			ProjectViewManager.getCommonViewer().expandToLevel(deviceElement, 1);
		}
	}	

	/**
	 * Selects the profibus configuration of the device in the project view and opens its editor
	 * 
	 * @param selectedMarker
	 * @throws CoreException
	 */
	private void openEditorAndSelectInTree(final IMarker selectedMarker) throws CoreException {
		String projectName = (String) selectedMarker.getAttribute("markerForProject");
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
		DeviceContainer deviceContainer = DeviceModelUtils.getDeviceContainerFromProject(pasProject.getModel());

		String deviceName = (String) selectedMarker.getAttribute("DEVICE_NAME");

		Device deviceElement = DeviceServiceUtils.getDevice(pasProject, deviceName);
		if (deviceElement != null) {
			// The configuration is looked up by its class on the device; a device without one
			// leaves the tree and editors untouched.
			ProfibusConfiguration pconfig = (ProfibusConfiguration) DeviceServiceUtils.getConfigurationOnDevice(deviceElement, ProfibusConfiguration.class);
			if(pconfig != null) {
				// Each level on the path project, container, device, configuration is expanded in
				// order, so every parent is in the tree before its child is expanded and selected.
				ProjectViewManager.getCommonViewer().expandToLevel(pasProject, 1);			
				ProjectViewManager.getCommonViewer().expandToLevel(deviceContainer, 1);										
				ProjectViewManager.getCommonViewer().expandToLevel(deviceElement, 1);
				ProjectViewManager.getCommonViewer().expandToLevel(pconfig, 1);		
				ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(pconfig));
				// The editor is opened only after the tree selection, so the configuration is
				// selected in the tree when its page appears.
				ProfibusDomainLogic.openProfibusPageEditor(pconfig);
			}
		}
	}	

	/**
	 * @return IMarker
	 */
	private IMarker getSelectedMarkerLocal() {
		IMarker m = null;
		// Only ProblemMarker entries are accepted; since ProblemMarker extends ConcreteMarker, the
		// cast that follows cannot fail.
		if (this.getStructuredSelection().getFirstElement() instanceof ProblemMarker) {
			ConcreteMarker cmr = (ConcreteMarker) this.getStructuredSelection().getFirstElement();
			m = cmr.getMarker();
		}
		return m;
	}
}
