/*
 * Opens the hardware configuration multi-page editor for a model node picked in the Project view
 * and then selects a module in it. open reduces the node to a module and its hardware device:
 * modules, module containers, structures and I/O points go through the module, a hardware device
 * uses its head module, and a device is converted to its hardware device and fed back into open.
 * launchAndSelect opens the editor only when the device's order number and release cycle pass both
 * DDF checks. selectModule then finds the module by id in the active editor's diagram model. The
 * IActionDelegate methods do nothing.
 */
package com.dravera.pas.hwconfig.diagram.internal.action;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;
import com.dravera.pas.hwconfig.diagram.internal.utils.HwconfigMultiPageEditorUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.utils.HwconfigDDFUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.control.IDoubleClickOpenEditor;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

/**
 * Creates the actions to open diagram on various model nodes.
 */
public class OpenDiagramAction implements IDoubleClickOpenEditor, IActionDelegate {

	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(OpenDiagramAction.class);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see IDoubleClickOpenEditor#open(java. lang.Object)
	 */
	public boolean open(Object classObject) {
		// Stays false for null, for unhandled types, for devices without a parent and for devices
		// that fail the DDF checks.
		boolean retVal = false;
		if ((classObject instanceof ModuleContainer) || (classObject instanceof Module) ||
				(classObject instanceof Structure) || (classObject instanceof IOPoint)) {
			getLogger().log(UserActions.USER_ACTION, "opening " + classObject);
			Module moduleToBeSelected = null;
			// For a module container, the first module is selected
			if (classObject instanceof Module) {
				moduleToBeSelected = (Module) classObject;
			} else if (classObject instanceof ModuleContainer) {
				ModuleContainer moduleContainer = (ModuleContainer) classObject;
				// Takes the first module of the container; an empty container makes get(0) throw.
				moduleToBeSelected = moduleContainer.getModules().get(0);
			} else if (classObject instanceof IOPoint) {
				IOPoint ioPoint = (IOPoint) classObject;
				moduleToBeSelected = HwconfigModelUtils.getModule(ioPoint);
			} else if (classObject instanceof Structure) {
				// A structure is resolved first to its I/O point and then to the module that owns
				// that point.
				IOPoint ioPoint = HwconfigModelUtils.getIOPoint(((Structure) classObject));
				moduleToBeSelected = HwconfigModelUtils.getModule(ioPoint);
			}
			HardwareDevice hardwareDevice = HwconfigModelUtils.getHardwareDevice(moduleToBeSelected);
			// A hardware device without a parent is never opened, and open returns false.
			if (hardwareDevice != null && hardwareDevice.getParent() != null) {
				retVal = launchAndSelect(moduleToBeSelected, hardwareDevice);
			}
		} else if (classObject != null && HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(classObject)) {
			getLogger().log(UserActions.USER_ACTION, "Opening " + classObject);
			Module moduleToBeSelected = null;
			HardwareDevice hardwareDevice = (HardwareDevice) classObject;
			if (hardwareDevice.getParent() != null) {
				moduleToBeSelected = HwconfigModelUtils.getHeadModule(hardwareDevice);
				retVal = launchAndSelect(moduleToBeSelected, hardwareDevice);
			}
		} else if (classObject != null && DevicePackage.eINSTANCE.getDevice().isInstance(classObject)) {
			getLogger().log(UserActions.USER_ACTION, "Opening " + classObject);
			// Recursion: the device's config container gives its hardware device, which re-enters
			// open through the branch above. If that lookup yields null, no branch matches and the
			// inner call returns false.
			return open(HwconfigModelUtils.getHardwareDevice(((Device) classObject).getDeviceConfigContainer()));
		}
		return retVal;
	}

	private boolean launchAndSelect(Module moduleToBeSelected, final HardwareDevice hardwareDevice) {
		boolean retVal = false;
		Device device = HwconfigModelUtils.getDevice(hardwareDevice);
		String orderNumber = device.getOrderNo();
		int releaseCycle = device.getReleaseCycleNumber();
		// Both checks must pass for the device's order number and release cycle; otherwise the
		// editor is not opened and false is returned.
		if (HwconfigDDFUtils.isHardwareDevice(orderNumber, releaseCycle) && DeviceModelUtils.isDDFSupportedFor(orderNumber, releaseCycle)) {
			// The editor is opened for the project that owns the hardware device, which is not
			// necessarily the active project.
			retVal = HwconfigMultiPageEditorUtils
					.openMultiPageEditor(PlatformLogicPlugin.getProjectManager().getPasProject(hardwareDevice), hardwareDevice, true);
			// Selection is attempted only after a successful open, and it is skipped for a null
			// module.
			if (retVal && moduleToBeSelected != null) {
				selectModule(moduleToBeSelected);
			}
		}
		return retVal;
	}

	private void selectModule(Module moduleToBeSelected) {
		// Relies on the editor just opened being the active editor; if the active editor is of
		// another type, nothing is selected.
		IEditorPart editorPart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
		if (editorPart != null && editorPart instanceof HwconfigMultiPageEditor) {
			HwconfigMultiPageEditor hwEditor = (HwconfigMultiPageEditor) editorPart;
			// The editor's own hardware device is read from its diagram element, so the module
			// chosen for selection comes from the editor's model rather than from the caller.
			final HardwareDevice hardwareDevice = (HardwareDevice) hwEditor.getDiagram().getElement();
			List<ModuleContainer> moduleContainers = hardwareDevice.getDeviceParts();
			Module toSelect = null;
			for (ModuleContainer container : moduleContainers) {
				// Containers are searched in order, and the first one that holds a matching module
				// decides the selection; the break stops any further search.
				toSelect = getModule(container.getModules(), moduleToBeSelected);
				if (toSelect != null) {
					hwEditor.selectModule(toSelect);
					break;
				}
			}
		}

	}

	private Module getModule(EList<Module> modules, Module module) {
		Module retVal = null;
		for (Module moduleTmp : modules) {
			// Modules are compared by id, not by object identity, so a different instance with an
			// equal id still matches.
			if (moduleTmp.getId().equals(module.getId())) {
				retVal = moduleTmp;
				break;
			}
		}
		return retVal;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see IActionDelegate#run (IAction)
	 */
	public void run(IAction action) {
		// Do nothing
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see IActionDelegate# selectionChanged (IAction, ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		// Do nothing
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see IExecutableExtension#
	 * setInitializationData(IConfigurationElement ,
	 * String, Object)
	 */
	public void setInitializationData(IConfigurationElement config, String propertyName, Object data) throws CoreException {
		// Do nothing
	}

	/**
	 * Returns true for module containers, modules, structures, I/O points and devices; null gives
	 * false because instanceof fails.
	 */
	public boolean isHandled(Object classObject) {
		if ((classObject instanceof ModuleContainer) || (classObject instanceof Module) ||
				(classObject instanceof Structure) || (classObject instanceof IOPoint) || (classObject instanceof Device)) {
			return true;
		} else {
			return false;
		}
	}

}
