/*
 * Save hook that acts only when a save was not validated. In that case, for each open Ethip
 * editor, it removes the editor's configuration from the project viewer, clears its undo history
 * and reloads its resource from disk. It then re-checks the device's mutual exclusivity and
 * refreshes the device tree. The query methods return null, okToContinueSave always allows the
 * save, and the cancel and continue hooks do nothing.
 */
package com.dravera.pas.ethip.ui.logic;

import com.dravera.pas.device.gui.cnf.DeviceUiUtils;
import com.dravera.pas.device.logic.utils.DeviceMutExValidationUtil;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceResourceUtils;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.gui.editor.EthipEditor;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.platform.core.transactions.PASOperationHistory;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.validation.IPreSaveValidation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.ui.IEditorPart;

public class EthipPreSaveValidation implements IPreSaveValidation {

	@Override
	public Map<IEditorPart, List<String>> getDependentEditorList(List<IEditorPart> input) {

		return null;
	}

	@Override
	public Map<IEditorPart, List<com.dravera.pas.platform.interaspect.connection.model.IACConnection>> validateSave(List<IEditorPart> parts) {
		return null;
	}

	@Override
	public void continueWithoutSave(List<IEditorPart> editors) {

	}

	@Override
	public List<IEditorPart> getEditorsWithErrors(IEditorPart[] editorParts) {

		return null;
	}

	@Override
	public void noftifyOfSave(boolean isOpValidatedSave, List<IEditorPart> editorPartList) {

		// Nothing happens for a validated save; otherwise, editors that are not Ethip editors are
		// skipped.
		if (!isOpValidatedSave) {
			for (IEditorPart editorPart : editorPartList) {
				if (editorPart instanceof EthipEditor) {
					EthipEditor ethipEditor = (EthipEditor) editorPart;
					Resource resource = ethipEditor.getResource();
					// Assumes the first root object of the editor's resource is the Ethip
					// configuration; an empty resource or another root type makes this line throw.
					EthipConfiguration ethipConfiguration = (EthipConfiguration) resource.getContents().get(0);
					Device device = EthipModelUtils.getDevice(ethipConfiguration);
					IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(device);
					// Removes the current configuration object from the project viewer; the device
					// tree is refreshed at the end.
					ProjectViewManager.getCommonViewer().remove(ethipConfiguration);

					// The workspace history is cast to PASOperationHistory so that only this
					// editor's undo context is cleared, leaving no undoable operations that refer
					// to the objects about to be reloaded.
					IOperationHistory iOperationHistory = PlatformTransactionUtils.getWorkspaceOperationHistory();
					((PASOperationHistory) iOperationHistory).clearStack(ethipEditor.getUndoContext());

					DeviceResourceUtils.reloadResourceFromDisk(resource);

					// Mutual exclusivity is checked after the reload, against the device's
					// reloaded state, and the tree refresh comes last so that it shows the result.
					DeviceMutExValidationUtil.validateMutualExclusivityAcross(device);

					DeviceUiUtils.refreshDeviceTree(pasProject);
				}
			}
		}

	}

	@Override
	public void notifyOfCancel(List<IEditorPart> parts) {

	}

	@Override
	public boolean okToContinueSave(List<IEditorPart> editorParts) {

		return true;
	}

}
