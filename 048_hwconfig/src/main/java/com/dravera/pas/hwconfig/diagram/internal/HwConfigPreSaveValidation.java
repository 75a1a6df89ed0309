package com.dravera.pas.hwconfig.diagram.internal;

import com.dravera.pas.device.gui.cnf.DeviceUiUtils;
import com.dravera.pas.device.model.utils.DeviceResourceUtils;
import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.platform.core.transactions.PASOperationHistory;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.validation.IPreSaveValidation;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;

import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.ui.IEditorPart;

/**
 * Pre-save hook for hardware configuration editors. It never blocks or reorders a save, and only
 * acts when a save has failed, by rolling the affected editors back to the state on disk.
 */
public class HwConfigPreSaveValidation implements IPreSaveValidation {

	/**
	 * No validation is performed before saving.
	 */
	@Override
	public Map<IEditorPart, List<IACConnection>> validateSave(final List<IEditorPart> editorParts) {
		return null;
	}

	/**
	 * Saving may always continue.
	 */
	@Override
	public boolean okToContinueSave(final List<IEditorPart> editors) {
		return true;
	}

	/**
	 * Return the map of each editor to the list of other editors ( ProjectId + DeviceName)
	 * to be saved to avoid dead lock.
	 */
	@Override
	public Map<IEditorPart, List<String>> getDependentEditorList(final List<IEditorPart> editors) {
		// No dependencies for hardware configuration
		return null;
	}

	@Override
	public void noftifyOfSave(final boolean status, final List<IEditorPart> editorParts) {
		// A successful save leaves the editors untouched. Only a failed save discards their state.
		if (!status) {
			// Discard unsaved changes: drop the undo history and reload the resource from disk
			for (final IEditorPart editorPart : editorParts) {
				if (editorPart instanceof HwconfigMultiPageEditor) {
					final HwconfigMultiPageEditor hwconfigEditor = (HwconfigMultiPageEditor) editorPart;
					final Resource restoreResource = hwconfigEditor.getHardwareDeviceEditor().getResource();
					// Assumes the resource's first root object is the HardwareDevice. An empty
					// resource would throw here.
					final HardwareDevice hardwareDevice = (HardwareDevice) restoreResource.getContents().get(0);
					// The device is read before the reload, so the tree removal targets the
					// instance currently shown.
					ProjectViewManager.getCommonViewer().remove(hardwareDevice);
					final IOperationHistory history = PlatformTransactionUtils.getWorkspaceOperationHistory();
					((PASOperationHistory) history).clearStack(hwconfigEditor.getUndoContext());
					DeviceResourceUtils.reloadResourceFromDisk(restoreResource);
					// the Project view shows the reloaded hardware device below its device
					DeviceUiUtils.refreshDeviceTree(null);
				}
			}
		}

	}

	/**
	 * @param editorParts
	 *            to be checked
	 * @return always null, no editor is reported as having errors.
	 */
	@Override
	public List<IEditorPart> getEditorsWithErrors(final IEditorPart[] editorParts) {
		return null;
	}

	@Override
	public void continueWithoutSave(final List<IEditorPart> editor) {
	}

	@Override
	public void notifyOfCancel(final List<IEditorPart> editor) {
	}
}
