/*
 * Gives rename support for devices that hold a HardwareDevice configuration. getRenameOperation
 * returns an operation that saves the resource holding that hardware device when run in the
 * project's transactional editing domain. A device without that configuration gets an identity
 * command instead. refreshGUI looks for an open hardware-configuration editor of the active
 * project that shows the renamed device. Only when none is found does it validate the device
 * without an editor.
 */
package com.dravera.pas.hwconfig.diagram.internal.editor;

import com.dravera.pas.hwconfig.diagram.utils.HwconfigGMFEditorUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.gui.internal.control.IPasDeviceRenameServiceAdapter;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.services.core.model.services.IPasDevice;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.gmf.runtime.common.core.command.IdentityCommand;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;

public class PASHwConfigDeviceRenameHandler extends IPasDeviceRenameServiceAdapter {
	public IUndoableOperation getRenameOperation(IPasProject iPasProject, IPasDevice iPasDevice, final String newName, boolean isRename) {
		ISSPDeviceService service = PASServicePlugin.getPASService(ISSPDeviceService.class);
		ISSPDevice isspDevice = service.adaptWithAssertion(iPasDevice);
		final HardwareDevice hwDevice = isspDevice.getConfigurationOnDevice(HardwareDevice.class);
		if (hwDevice != null) {
			// The save is deferred until the operation executes; hwDevice is final so the
			// anonymous operation can capture it.
			return new PASAbstractEMFOperation(iPasProject.getTransactionalEditingDomain(), "update...") {
        @Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)	throws ExecutionException {
					PlatformLogicPlugin.getProjectManager().saveResourceOf(hwDevice);
					return Status.OK_STATUS;
				}
			};
		} else {
			// Returned instead of null, so callers always receive an operation to execute.
			return IdentityCommand.INSTANCE;
		}
	}

	public void refreshGUI(IPasDevice renamedDevice) {
	  boolean isInOpenEditor = false;
		ISSPDeviceService deviceService = PASServicePlugin.getPASService(ISSPDeviceService.class);
		ISSPDevice sspDevice = deviceService.adapt(renamedDevice);
		// This requires an active workbench window and an active page; the editor references are
		// read before the configuration check.
		IEditorReference[] editorRefs = PlatformUI.getWorkbench()
			.getActiveWorkbenchWindow().getActivePage().getEditorReferences();

		HardwareDevice renamedHardwareDevice = sspDevice.getConfigurationOnDevice(HardwareDevice.class);
		// A device without hardware configuration needs neither an editor search nor validation.
		if (renamedHardwareDevice == null) {
		    return;
		}

		for (IEditorReference editorRef : editorRefs) {
			// getEditor(false) does not restore editors that were never instantiated, so such
			// references yield null and are skipped.
			IEditorPart editorPart = editorRef.getEditor(false);
			if (editorPart instanceof HwconfigMultiPageEditor) {
				HwconfigMultiPageEditor hwconfigMultiPageEditor = (HwconfigMultiPageEditor)editorPart;
				HardwareDevice editorHardwareDevice = HwconfigGMFEditorUtils.getHardwareDeviceFromEditor(hwconfigMultiPageEditor.getHardwareDeviceEditor());

				// Equality and active-project membership must both hold; the first match ends the
				// search.
				if (renamedHardwareDevice.equals(editorHardwareDevice) &&
					PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(editorHardwareDevice)) {
	        isInOpenEditor = true;
	        break;
				}
			}
		}
		// Validation without an editor runs only when no open editor shows the device.
		if (!isInOpenEditor) {
		  IPasProject pasProject = sspDevice.getIPasProject();
			HwconfigGMFEditorUtils.validateHardwareDeviceNoEditor(renamedHardwareDevice, pasProject, true);
		}
	}
}
