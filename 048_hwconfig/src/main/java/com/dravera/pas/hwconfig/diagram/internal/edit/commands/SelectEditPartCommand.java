/*
 * Selects and reveals, in the diagram of the active hardware configuration editor, the module at a
 * given position of a module container. The constructor takes the editing domain from the
 * container and checks the position. Execution finds the module's node edit part through its proxy
 * ID. The command changes only the viewer selection, so both undo and redo are disabled.
 */
package com.dravera.pas.hwconfig.diagram.internal.edit.commands;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditor;
import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.ui.editparts.INodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramGraphicalViewer;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.core.util.EMFCoreUtil;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

public class SelectEditPartCommand extends AbstractTransactionalCommand {
	private ModuleContainer _moduleContainer = null;

	/**
	 * Requested module index; it must be zero or more. It may lie past the end of the module list,
	 * in which case execution falls back to the last module.
	 */
	private int _pos;

	public SelectEditPartCommand(ModuleContainer modulecontainer, int position) {
		super(HwconfigWEDUtils
				.getInstance().getTransactionalEditingDomain(modulecontainer), "Select Edit Part",
				Collections.EMPTY_LIST);
		// Assert.isNotNull and Assert.isLegal throw at construction, so a null container or a
		// negative position never reaches execution.
		Assert.isNotNull(modulecontainer);
		_moduleContainer = modulecontainer;
		Assert.isLegal(position >= 0);
		_pos = position;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		IEditorPart activeEditor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();

		// If any other kind of editor is active, nothing is selected and the result is still OK.
		if(activeEditor instanceof HwconfigMultiPageEditor) {
			HwconfigDiagramEditor part=((HwconfigMultiPageEditor)activeEditor).getHardwareDeviceEditor();
			IDiagramGraphicalViewer diagramGraphicalViewer=part.getDiagramGraphicalViewer();
			EditPart actualSelection = null;
			EObject selectedObject = null;
			if (_moduleContainer.getModules().size() == 0) {
				return CommandResult.newOKCommandResult();
			}
			// Example: with three modules, position 1 selects the second module, while position 5
			// falls back to index 2, the last one.
			if (_pos < _moduleContainer.getModules().size()) {
				selectedObject = (EObject) _moduleContainer.getModules().get(_pos);
			} else {
				selectedObject = (EObject) _moduleContainer.getModules().get(_moduleContainer.getModules().size() - 1);
			}

			String elementID = EMFCoreUtil.getProxyID(selectedObject);

			List editParts = diagramGraphicalViewer.findEditPartsForElement(elementID, INodeEditPart.class);

			// Only the first matching node edit part is used; if the element has no node in the
			// diagram, the selection stays as it was.
			if (!editParts.isEmpty() && editParts.get(0) != null) {
				actualSelection = (EditPart) editParts.get(0);

				// deselectAll before appendSelection makes this module the only selected part, and
				// reveal then scrolls the viewer to it.
				diagramGraphicalViewer.deselectAll();
				diagramGraphicalViewer.appendSelection(actualSelection);
				diagramGraphicalViewer.reveal(actualSelection);
			}

		}

		return CommandResult.newOKCommandResult();
	}

	public boolean canRedo() {
		return false;
	}

	public boolean canUndo() {
		return false;
	}
}
