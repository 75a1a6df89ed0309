/*
 * Pastes a copied device from the project clipboard into the device container selected in the
 * project view, and returns the pasted copy or null. executePasteEvent drives the whole path: it
 * finds the destination and splits the clipboard into the first device and its other entries. It
 * checks the device against the project, copies it, strips its links and gives it new IDs. It asks
 * for a new name on a clash, adds and serialises the copy, runs a DeviceCopyAndPasteJob on the
 * copied children, renames if needed and refreshes the view.
 */
package com.dravera.pas.device.gui.cnf;

import com.dravera.pas.device.gui.actions.device.RenameDeviceHelper;
import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.logic.command.PASRenameDeviceCommand;
import com.dravera.pas.device.logic.controller.DeviceController;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.container.ContainerPackage;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.report.customize.dialog.NoCancelButtonProgressMonitor;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.Utils;
import com.dravera.pas.services.core.model.services.IPasDevice;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.emf.commands.core.command.CompositeTransactionalCommand;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

public class DevicePasteHandler {

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(DevicePasteHandler.class);
	}

	/**
	 * Returns null when there is no valid destination, no device in the clipboard, an incompatible
	 * device, or an unhandled rename dialog; the model is only changed once the rename step has
	 * passed.
	 */
	public IPasDevice executePasteEvent(ExecutionEvent event) {
		IProjectManager projectManager = PlatformLogicPlugin.getProjectManager();
		Collection<?> clipboard = projectManager.getClipboard();
		Device deviceCopy = null;

		// Null when nothing is selected, the first selected element is not a DeviceContainer, or
		// the clipboard is empty; the method then returns the still-null deviceCopy without
		// touching the model.
		DeviceContainer deviceContainer = getPasteDestinationContainer();

		if (deviceContainer != null) {
			IPasProject activePasProject = projectManager.getPasProject(deviceContainer);

			IStatus commandStatus = Status.OK_STATUS;

			Map<Device, EList<ChildSideOfReference>> clipboardDeviceMap = getDeviceInClipboard(clipboard);

			// get the exact device
			Device originalDevice = (Device) clipboardDeviceMap.keySet().toArray()[0];

			if (originalDevice != null) {
				// check whether the device is compatible with the project device list
				String productClass = originalDevice.getProductClass();
				List<Device> devices = DeviceModelUtils.getDevicesFromProject(activePasProject.getModel());
				// The copy is made only when the product class fits the devices already in the
				// project; otherwise an error dialog names the device and the status becomes
				// CANCEL_STATUS, which ends the paste below.
				if (DeviceModelUtils.isCompatible(productClass, devices, null)) {

					deviceCopy = EcoreUtil.copy(originalDevice);
					// The copy loses its interface links, config children, resource tasks and
					// entity-ID mappings before it gets fresh IDs, so it keeps none of the
					// original's structure.
					clearChildrenOf(deviceCopy);
					EcoreUtil.getURI(originalDevice);
					commandStatus = updateIds(deviceCopy, activePasProject);
				} else {
					MessageDialog.openError(HandlerUtil.getActiveShell(event), Messages.INCOMPATIBLE_DEVICE_TITLE,
							NLS.bind(Messages.INCOMPATIBLE_DEVICE_ERROR, originalDevice.getName()));
					commandStatus = Status.CANCEL_STATUS;
				}

			}

			// CANCEL_STATUS is compared by identity, so only that exact constant stops the paste
			// here.
			if (deviceCopy == null || clipboardDeviceMap.size() > 1 || commandStatus == Status.CANCEL_STATUS) {
				getLogger().error("Could not determine device from copied information.");
				return null;
			}

			// A null name means the rename dialog was not handled or gave no name; nothing has
			// been added to the model yet, so returning here leaves the project unchanged.
			String newDeviceName = renameCopiedDevice(activePasProject, deviceCopy);
			if (newDeviceName == null) {
				return null;
			}
			
			// The device is attached to the container and its resource serialised before the
			// children are copied; the assertion then requires the copy's config container to be a
			// ParentSideOfReference.
			DeviceServiceUtils.addChildToParent(activePasProject, deviceCopy, deviceContainer);
			DeviceServiceUtils.createAndSerialiseSemanticResource(activePasProject, deviceCopy);

			Assert.isTrue(FrameworkPackage.eINSTANCE.getParentSideOfReference()
					.isInstance(deviceCopy.getDeviceConfigContainer()));

			EList<ChildSideOfReference> deviceChildren = clipboardDeviceMap.get(originalDevice);
			// Each child gets its own copy with new IDs; an empty list comes back when the last
			// child's ID update reported cancel.
			EList<ChildSideOfReference> childrenCopies = copyDeviceChildren(activePasProject, deviceChildren);

			DeviceCopyAndPasteJob copyPasteJob = new DeviceCopyAndPasteJob(deviceCopy, childrenCopies);
			runPasteProgressDialog(copyPasteJob);

			// The rename command runs only when the device's current name differs from the chosen
			// name ignoring case; for example 'Dev1' against 'DEV1' skips it.
			if (!newDeviceName.equalsIgnoreCase(deviceCopy.getName())) {
				runDeviceRenamePasteOperation(activePasProject, deviceCopy, newDeviceName);
			}

			ProjectViewManager.getCommonViewer().refresh();

		}
		return deviceCopy;

	}

	private Map<Device, EList<ChildSideOfReference>> getDeviceInClipboard(Collection<?> clipboard) {

		Map<Device, EList<ChildSideOfReference>> deviceMap = new HashMap<Device, EList<ChildSideOfReference>>();

		Device clipboardDevice = getOriginalDevice(clipboard);
		EList<ChildSideOfReference> clipboardChildren = getChildernOfCopiedDevice(clipboard);

		deviceMap.put(clipboardDevice, clipboardChildren);

		return deviceMap;
	}

	/**
	 * Returns the first object, in the collection's iteration order, that is a Device; null for a
	 * null or empty clipboard or one without a device.
	 */
	public Device getOriginalDevice(Collection<?> clipboard) {
		Device originalDevice = null;
		// first device found in the clipboard
		if (clipboard != null && !clipboard.isEmpty()) {
			for (Object obj : clipboard) {
				if (DevicePackage.eINSTANCE.getDevice().isInstance(obj)) {
					originalDevice = (Device) obj;
					break;
				}
			}
		}

		return originalDevice;
	}

	/*
	 * This method separates the copied source device children
	 */
	private EList<ChildSideOfReference> getChildernOfCopiedDevice(Collection<?> clipboard) {
		// Devices are themselves ChildSideOfReference instances, so the copied device itself is
		// skipped here.
		EList<ChildSideOfReference> list = new BasicEList<ChildSideOfReference>();
		if (clipboard != null && !clipboard.isEmpty()) {
			Device originalDevice = getOriginalDevice(clipboard);
			for (Object obj : clipboard) {

				// The device is excluded by identity; when the clipboard holds no device,
				// originalDevice is null and every ChildSideOfReference entry is kept.
				if (obj != originalDevice && FrameworkPackage.eINSTANCE.getChildSideOfReference().isInstance(obj)) {
					ChildSideOfReference csor = (ChildSideOfReference) obj;
					list.add(csor);
				}
			}
		}
		return list;
	}

	/*
	 * This method copies the children from clipboard along with new ID's and adds them to the output list
	 */

	private EList<ChildSideOfReference> copyDeviceChildren(IPasProject activePasProject,
			EList<ChildSideOfReference> deviceChildren) {
		EList<ChildSideOfReference> list = new BasicEList<ChildSideOfReference>();
		IStatus commandStatus = Status.OK_STATUS;
		// Each child is copied separately and given new IDs; commandStatus is overwritten on every
		// pass, so the check below sees only the last child's status.
		for (ChildSideOfReference deviceChild : deviceChildren) {
			ChildSideOfReference csorCopy = EcoreUtil.copy(deviceChild);

			commandStatus = updateIds(csorCopy, activePasProject);
			list.add(csorCopy);
		}

		if (commandStatus == Status.CANCEL_STATUS) {
			list.clear();
		}
		return list;
	}

	/**
	 * Keeps the copy's name when no device in the project shows the same display name. Otherwise
	 * opens the rename dialog and returns null if it was not handled; else applies the dialog's
	 * name as both display name and name. A handled dialog with a null name also yields null.
	 */
	private String renameCopiedDevice(IPasProject activePasProject, Device deviceCopy) {
		String newDeviceName = deviceCopy.getName();

		if (isRenameRequired(deviceCopy.getDisplayName(), activePasProject)) {

			RenameDeviceHelper renameDevice = new RenameDeviceHelper();

			renameDevice.openRenameDialog(Display.getDefault().getActiveShell(), deviceCopy,
					activePasProject.getModel(), true);
			if (!renameDevice.isHandled()) {
				return null;
			}

			newDeviceName = renameDevice.getNewName();

			if (newDeviceName != null) {
				deviceCopy.setDisplayName(newDeviceName);
				deviceCopy.setName(newDeviceName);
			}
		}

		return newDeviceName;
	}

	/**
	 * Wraps PASRenameDeviceCommand in an operation executed through the project's operation
	 * history on its editing domain. A failing command or history call is only logged, and the GUI
	 * refresh runs in every case.
	 */
	private void runDeviceRenamePasteOperation(IPasProject project, final Device deviceCopy, final String newName) {
		PASAbstractEMFOperation operation = new PASAbstractEMFOperation(project.getTransactionalEditingDomain(),
				"RenameObject") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				CompositeTransactionalCommand ccommand = new PASRenameDeviceCommand(deviceCopy, newName, false);

				try {
					IStatus sfd = ccommand.execute(monitor, null);
					Assert.isTrue(sfd.isOK());
				} catch (ExecutionException e) {
					ExceptionLogger.logException(e);
				}

				setResult(deviceCopy);

				return Status.OK_STATUS;
			}
		};

		try {
			IStatus x = project.getOperationHistory().execute(operation, null, null);

			Assert.isTrue(x.isOK());
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
		DeviceController.refreshGUIpostDeviceRename(deviceCopy);
	}

	/*
	 * This function checks whether the paste can be performed on the selected container object
	 */
	private DeviceContainer getPasteDestinationContainer() {
		DeviceContainer deviceContainer = null;
		// The cast assumes the common viewer's selection is structured; the selection is logged as
		// a user action before any check.
		IStructuredSelection selection = (IStructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
		getLogger().log(UserActions.USER_ACTION, "Pasting Device: " + selection);
		if (selection == null || selection.size() == 0) {
			getLogger().warn("no object selected for paste, exit");
			return null;
		}

		IProjectManager projectManager = PlatformLogicPlugin.getProjectManager();

		Collection<?> clipboard = projectManager.getClipboard();

		// With an empty clipboard deviceContainer stays null, so the paste is refused even when a
		// valid container is selected.
		if (clipboard != null && !clipboard.isEmpty()) {
			// Only the first selected element is considered; the cast assumes it is a PObject.
			PObject parentToPasteInto = (PObject) selection.getFirstElement();

			if (ContainerPackage.eINSTANCE.getDeviceContainer().isInstance(parentToPasteInto)) {
				deviceContainer = (DeviceContainer) parentToPasteInto;
			} else {
				getLogger().error("Could not determine parent to paste into.");
				return null;
			}
		}

		return deviceContainer;
	}

	private void runPasteProgressDialog(DeviceCopyAndPasteJob copyPasteJob) {
		Shell shell = Display.getDefault().getActiveShell();
		try {
			// Forked (true) and not cancelable (false); the call blocks until the job ends. Job
			// failures arrive as InvocationTargetException and are rethrown, while an interruption
			// is logged and shown, taking the cause's message when the exception has none.
			new NoCancelButtonProgressMonitor(shell).run(true, false, copyPasteJob);
		} catch (InvocationTargetException e) {
			ExceptionLogger.rethrow(e);
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
			String errorMessage = null;
			if (e.getMessage() == null) {
				if (e.getCause() != null) {
					errorMessage = e.getCause().getLocalizedMessage();
				}
			} else {
				errorMessage = e.getLocalizedMessage();
			}
			MessageDialog.openError(shell, "Paste", errorMessage);
		}
	}

	/**
	 * Runs directly on the workspace editing domain rather than through an operation history, and
	 * an execution failure is only logged, leaving the copy as it was.
	 */
	private static void clearChildrenOf(final Device device) {
		final IUndoableOperation emfOperation = new PASAbstractEMFOperation(
				PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "") {
			@Override
			protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info)
					throws ExecutionException {
				device.setContainingICMInterface(null);
				device.getDeviceConfigContainer().getChildrenLink().clear();

				for (Resource resource : device.getResources()) {
					resource.setContainingICMInterface(null);
					resource.getTasks().clear();
				}
				if (device.getEntityIdToLnsIdMap() != null) {
					device.getEntityIdToLnsIdMap().clear();
				}

				return Status.OK_STATUS;
			}
		};
		try {
			emfOperation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Clears the project's resource-to-read-only map, then regenerates the object's IDs inside an
	 * operation on the project's domain, which must be an AdapterFactoryEditingDomain for the cast
	 * to hold. Any failure is logged and rethrown unchecked, so callers get either the operation's
	 * status or an exception.
	 */
	private static IStatus updateIds(final PBaseObject pObj, IPasProject activePasProject) throws RuntimeException {
		TransactionalEditingDomain ed = activePasProject.getTransactionalEditingDomain();
		AdapterFactoryEditingDomain afed = (AdapterFactoryEditingDomain) ed;
		afed.setResourceToReadOnlyMap(null);

		IUndoableOperation operation = new PASAbstractEMFOperation(ed, "Update Ids") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				// regenerate the IDs of the copied object
				Utils.populateNewIDs(pObj);
				return Status.OK_STATUS;
			}
		};
		try {
			return operation.execute(new NullProgressMonitor(), null);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * True as soon as one device in the project has exactly the same display name, case-sensitive;
	 * pasting 'Pump' when 'Pump' exists needs a rename, 'pump' does not. Each container child is
	 * cast to Device.
	 */
	private static boolean isRenameRequired(String deviceName, IPasProject pasProject) {
		EList<ChildSideOfReference> listOfDevices = getDevices(pasProject);
		ListIterator<ChildSideOfReference> listOfDevicesIterator;
		int count = 0;
		if (!listOfDevices.isEmpty()) {
			listOfDevicesIterator = listOfDevices.listIterator();
			while (listOfDevicesIterator.hasNext()) {
				Device deviceInList = (Device) listOfDevicesIterator.next();
				if (deviceInList.getDisplayName().equals(deviceName)) {
					count++;
				}
			}

		}
		if (count >= 1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Gathers the children of only the project model's direct DeviceContainer children into a new
	 * list; containers nested deeper are not searched.
	 */
	private static EList<ChildSideOfReference> getDevices(IPasProject pasProject) {
		Project activeProject = pasProject.getModel();
		Object deviceContainer;
		// collected in a separate list so the containers' own lists are not modified
		EList<ChildSideOfReference> deviceList = new BasicEList<ChildSideOfReference>();
		Iterator<PBaseObject> projectComponents = activeProject.getChildren().iterator();
		while (projectComponents.hasNext()) {
			deviceContainer = projectComponents.next();
			if (deviceContainer instanceof DeviceContainer) {
				deviceList.addAll(((DeviceContainer) deviceContainer).getChildrenLink());
			}
		}
		return deviceList;
	}
}
