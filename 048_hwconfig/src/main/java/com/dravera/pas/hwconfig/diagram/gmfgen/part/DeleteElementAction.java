/*
 * Builds one delete command for the current diagram selection. The selected edit parts are sorted
 * by an editor utility, each is asked for its REQ_DELETE command, and the results are wrapped in
 * one transactional composite. The action can run only if every selected part supplied a command.
 * init gives the action its id, its workbench delete label and tooltip, and the shared delete
 * icons.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.part;

import com.dravera.pas.hwconfig.diagram.utils.HwconfigGMFEditorUtils;

import java.util.Iterator;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gef.requests.GroupRequest;
import org.eclipse.gmf.runtime.diagram.ui.actions.AbstractDeleteFromAction;
import org.eclipse.gmf.runtime.diagram.ui.commands.CommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.emf.commands.core.command.CompositeTransactionalCommand;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.WorkbenchMessages;

public class DeleteElementAction extends AbstractDeleteFromAction {

	public DeleteElementAction(IWorkbenchPart part) {
		super(part);
	}

	public DeleteElementAction(IWorkbenchPage workbenchPage) {
		super(workbenchPage);
	}

	public void init() {
		super.init();
		setId("deleteFromModelAction"); //$NON-NLS-1$
		setText(WorkbenchMessages.Workbench_delete);
		setToolTipText(WorkbenchMessages.Workbench_deleteToolTip);

		ISharedImages workbenchImages = PlatformUI.getWorkbench()
				.getSharedImages();

		setHoverImageDescriptor(workbenchImages
				.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE));
		setImageDescriptor(workbenchImages
				.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE));
		setDisabledImageDescriptor(workbenchImages
				.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE_DISABLED));
	}
	
	@Override
	protected String getCommandLabel() {
		return super.getCommandLabel();
	}
	
	@Override
	protected Command getCommand(Request request) {
		// The operation set comes from the GMF base class; an empty selection returns an
		// unexecutable command at once.
		List operationSet = getOperationSet();
		if(operationSet.isEmpty()) {
			return UnexecutableCommand.INSTANCE;
		}
		// Sorting happens in place before the loop, so it fixes the order in which the delete
		// commands are composed and later run.
		HwconfigGMFEditorUtils.sortModuleEditParts(operationSet);
		Iterator editParts = operationSet.iterator();
		// One composite under the editing domain keeps all deletions in a single undoable
		// transaction.
		CompositeTransactionalCommand command = new CompositeTransactionalCommand(getEditingDomain(), getCommandLabel());	
		while (editParts.hasNext()) {
			EditPart part = (EditPart) editParts.next();
			Command curCommand = part.getCommand(new GroupRequest(
					org.eclipse.gef.RequestConstants.REQ_DELETE));
			// A part that returns null adds nothing here; the size check below catches that case.
			if (curCommand != null)
				command.compose(new CommandProxy(curCommand));
		}
		if (command.isEmpty()) { // any commands composed?
			return UnexecutableCommand.INSTANCE;
		}else if (command.size() == operationSet.size()) { // composition contains all nodes from operationsset?
			return new ICommandProxy(command);
		}
		// Example: three parts are selected and only two return commands, so size is 2, not 3. The
		// whole delete is refused instead of removing only part of the selection.
		return UnexecutableCommand.INSTANCE;
	}
}
