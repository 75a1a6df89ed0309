/*
 * Opens EtherNet/IP problem markers from the markers view. run() takes the first selected element
 * and accepts it only if it is a ProblemMarker on a file. It then picks an action from the
 * marker's attributes. A marker with the deviceMutExProblemMarker attribute selects the device's
 * EthipConfiguration in the project tree and opens its editor. An ETHIP_UNSUPPORTED marker expands
 * the project view down to the device and selects it. Both paths find the project and device from
 * the markerForProject and DEVICE_NAME attributes.
 */
package com.dravera.pas.ethip.gui.action;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.ethip.gui.utils.EthIpGuiUtils;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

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
 * Open Ethip project view or editors, if needed.
 *
 */
public class OpenEthipMarkerAction extends ActionOpenMarker {

  public OpenEthipMarkerAction(IWorkbenchPart part, ISelectionProvider provider) {
    super(part, provider);
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.ui.views.markers.internal.ActionOpenMarker#run()
   */
  @Override
  public void run() {
    IMarker problemMarker = getSelectedMarkerLocal();
    if (problemMarker != null && problemMarker.getResource() instanceof IFile) {
      try {
        // The deviceMutExProblemMarker attribute is tested first, so a marker with both attributes
        // opens the editor. A marker with neither attribute does nothing.
        if (problemMarker.getAttribute("com.dravera.pas.device.logic.deviceMutExProblemMarker") != null) {
          openEditorAndSelectInTree(problemMarker);
        } else if (problemMarker.getAttribute("ETHIP_UNSUPPORTED") != null) {
          expandToConfigAndSelectDevice(problemMarker);
        }
      } catch (PartInitException pie) {
        ExceptionLogger.logException(pie);
      } catch (CoreException ce) {
        ExceptionLogger.logException(ce);
      }
    }
  }

  /*
   * Special attribute required to perform requested action.
   */
  private void expandToConfigAndSelectDevice(IMarker problemMarker)
      throws CoreException, PartInitException {
    // Repeats the check made in run(), so a call for a marker without this attribute does nothing.
    if (problemMarker.getAttribute("ETHIP_UNSUPPORTED") != null) {
      String projectName = (String) problemMarker.getAttribute("markerForProject");
      IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
      DeviceContainer deviceContainer = DeviceModelUtils.getDeviceContainerFromProject(pasProject.getModel());
      String deviceName = (String) problemMarker.getAttribute("DEVICE_NAME");
      // A device name that matches no device in the project gives null, and the view is then left
      // untouched.
      Device device = DeviceServiceUtils.getDevice(pasProject, deviceName);
      if (device != null) {
        // Expands the project and then its device container by one level each, so the device node
        // is in the tree before it is selected below.
        ProjectViewManager.getCommonViewer().expandToLevel(pasProject, 1);
        ProjectViewManager.getCommonViewer().expandToLevel(deviceContainer, 1);
        // Sometimes they may be hidden so, open them
        PlatformUI.getWorkbench()
            .getActiveWorkbenchWindow()
            .getActivePage()
            .showView("org.eclipse.ui.views.PropertySheet");
        // Both views are brought up before the selection is set on the project viewer.
        PlatformUI.getWorkbench()
            .getActiveWorkbenchWindow()
            .getActivePage()
            .showView(ProjectViewManager.ID);
        ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(device));
        ProjectViewManager.getCommonViewer().expandToLevel(device, 1);
      }
    }
  }

  /*
   * Special attribute required to perform requested action.
   */
  private void openEditorAndSelectInTree(IMarker problemMarker) throws CoreException {
    String projectName = (String) problemMarker.getAttribute("markerForProject");
    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
    String deviceName = (String) problemMarker.getAttribute("DEVICE_NAME");
    Device decentdevice = DeviceServiceUtils.getDevice(pasProject, deviceName);
    if (decentdevice != null) {
      EthipConfiguration ethipConfig =
        DeviceServiceUtils.getConfigurationOnDevice(decentdevice,
          EthipConfiguration.class);
      // Devices without an EthipConfiguration are skipped. Otherwise the tree selection is made
      // before the editor opens.
      if (ethipConfig != null) {
        EthIpGuiUtils.selectEthIpInProjectManager(ethipConfig);
        EthIpGuiUtils.openEthIpEditor(ethipConfig);
      }
    }
  }

  private IMarker getSelectedMarkerLocal() {
    // Only the first selected element is used. Any other element type yields null, which makes
    // run() do nothing.
    if (getStructuredSelection().getFirstElement() instanceof ProblemMarker) {
      ConcreteMarker problemMarker = (ConcreteMarker) getStructuredSelection().getFirstElement();
      return problemMarker.getMarker();
    }
    return null;
  }
}
