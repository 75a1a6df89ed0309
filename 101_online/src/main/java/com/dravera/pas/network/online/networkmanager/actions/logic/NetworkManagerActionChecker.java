/*
 * Decides whether a network-manager action is enabled for the current tree selection, sets that
 * state on the IAction and returns it. The overloads form a chain. The base check needs exactly
 * one selected element, no firmware update running, and communication allowed on that device. The
 * mustBeProjectScan overload also blocks actions while network-scan mode is active and needs the
 * device to run the active project. The OnlineAction overloads add a capability check based on the
 * device's order number and firmware version.
 */
package com.dravera.pas.network.online.networkmanager.actions.logic;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.actions.OnlineActionCapabilityManager;
import com.dravera.pas.network.online.networkmanager.actions.ScanNetworkAction;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.IFirmwareManager;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;

public class NetworkManagerActionChecker {

  /**
   * A null selection or one with zero or several elements gives false.
   */
  public static boolean singleElementSelected(StructuredSelection structuredSel) {
    if (structuredSel != null && structuredSel.size() == 1)
      return true;
    else
      return false;
  }

  /**
   * Asks the firmware manager service each time it is called, so the answer reflects the current
   * update state.
   */
  public static boolean isUpdateFirmwareInProgress() {
	  IFirmwareManager firmwareUpdateService = PASServicePlugin.getPASService(IFirmwareManager.class);
	  
	  boolean isRunning = firmwareUpdateService.isUpdateFirmwareInProgress();
	  
	  return isRunning;
  }

  /**
   * Expects the first element to be a NetworkOnlineDeviceEntry; another type throws
   * ClassCastException. An empty selection has no first element and gives false.
   */
  public static boolean isCommunicationAllowed(StructuredSelection structuredSel) {
    NetworkOnlineDeviceEntry currDevice = (NetworkOnlineDeviceEntry) structuredSel.getFirstElement();
    if (currDevice != null && currDevice.isCommunicationAllowed()) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * A null selection returns null; otherwise the first element is cast to a device entry.
   */
  static NetworkOnlineDeviceEntry deviceFromSelection(ISelection selection) {
    NetworkOnlineDeviceEntry device = null;
    StructuredSelection structuredSel = (StructuredSelection) selection;
    if (structuredSel != null) {
      device = (NetworkOnlineDeviceEntry) structuredSel.getFirstElement();
    }
    return device;
  }

  /**
   * Returns an empty string when no project is active, and that never matches a device's non-empty
   * project name.
   */
  public static String getCurrentProjectName() {
    String activeProjectName = "";
    if (PlatformLogicPlugin.getProjectManager().getActivePasProject() != null) {
      activeProjectName = PlatformLogicPlugin.getProjectManager().getActivePasProject().getModel().getName();
    }
    return activeProjectName;
  }

  public static String getProjectOnDevice(NetworkOnlineDeviceEntry device) {
    return device.getProjectInformation().getProjectName();
  }

  /**
   * The selection must hold a device, since the device's project information is read without a
   * null check.
   */
  public static boolean isActiveProjectOnDevice(ISelection selection) {
    NetworkOnlineDeviceEntry currentDevice = deviceFromSelection(selection);

    String activeProjectName = NetworkManagerActionChecker.getCurrentProjectName();
    String projectOnDevice = getProjectOnDevice(currentDevice);

    // A device reporting "NO_PROJECT_ACTIVE" never counts as a match. Active "Line1" against
    // device project "Line1" gives true.
    if (!projectOnDevice.equals("NO_PROJECT_ACTIVE") && projectOnDevice.length() != 0) {
      if (projectOnDevice.equals(activeProjectName)) {
        return true;
      }
    }
    return false;
  }

  public static boolean setActionEnabledState(IAction action, ISelection selection) {

    StructuredSelection structuredSel = (StructuredSelection) selection;
    // The && operators stop at the first false value, so the device cast in isCommunicationAllowed
    // only runs for a single-element selection.
    boolean isEnabled = singleElementSelected(structuredSel) && !isUpdateFirmwareInProgress() && isCommunicationAllowed(structuredSel);

    action.setEnabled(isEnabled);
    return isEnabled;
  }

  public static boolean setActionEnabledState(IAction action, ISelection selection,
      OnlineActionCapabilityManager.DeviceOnlineAction deviceOnlineAction, boolean mustBeProjectScan) {

    // Its return value is ignored; the outcome is read back from the action's enabled state.
    setActionEnabledState(action, selection, mustBeProjectScan);
    if (!action.isEnabled()) {
      return false;
    }
    NetworkOnlineDeviceEntry currDevice = deviceFromSelection(selection);

    // A device counts as capable only if the capability manager allows this device action for its
    // order number and firmware version.
    if (currDevice == null || !OnlineActionCapabilityManager.getInstance().isActionEnabled(deviceOnlineAction, currDevice.getDeviceOrderNumber(),
        currDevice.getProductInformation().getFirmwareVersion())) {
      action.setEnabled(false);
    }
    return action.isEnabled();
  }

  public static boolean setActionEnabledState(IAction action, ISelection selection,
      IDDFService.OnlineAction resourceOnlineAction, boolean mustBeProjectScan) {

    // Same chain as the device-action overload, but the capability check uses a resource online
    // action.
    setActionEnabledState(action, selection, mustBeProjectScan);
    if (!action.isEnabled()) {
      return false;
    }
    NetworkOnlineDeviceEntry currDevice = deviceFromSelection(selection);

    if (currDevice == null
        || !OnlineActionCapabilityManager.getInstance().isActionEnabled(resourceOnlineAction, currDevice.getDeviceOrderNumber(), currDevice.getProductInformation().getFirmwareVersion())) {
      action.setEnabled(false);
    }
    return action.isEnabled();
  }

  /**
   * Builds on the base check and then, when mustBeProjectScan is true, adds the scan-mode and
   * active-project conditions.
   */
  public static boolean setActionEnabledState(IAction action, ISelection selection, boolean mustBeProjectScan) {

    setActionEnabledState(action, selection);
    if (!action.isEnabled()) {
      return false;
    }

    if (mustBeProjectScan) {
      // While network-scan mode is active, every action that needs the project scan is disabled,
      // whatever the device runs.
      if (ScanNetworkAction.NETSCAN_MODE_ACTIVE) {
        action.setEnabled(false);
        return false;
      }
    }

    // If only devices of the current project shall be handled:
    if (!mustBeProjectScan || isActiveProjectOnDevice(selection)) {
      // Reached when the project condition is not required, or the device runs the active project;
      // the base check's state is kept.
      return action.isEnabled();
    } else {
      action.setEnabled(false);
      return false;
    }
  }

  /**
   * Resource-action check without the scan-mode or active-project conditions, because
   * mustBeProjectScan is false.
   */
  public static boolean setActionEnabledState(IAction action, ISelection selection, IDDFService.OnlineAction resourceOnlineAction) {

    return setActionEnabledState(action, selection, resourceOnlineAction, false);

  }

}
