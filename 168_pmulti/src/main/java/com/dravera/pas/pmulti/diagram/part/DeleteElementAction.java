/*
 * Builds one delete-from-model command for the current selection. Each selected edit part is asked
 * for its REQ_DELETE command, and the answers are joined into one composite transactional command
 * on the editor's editing domain. The action gets an unexecutable command when the selection is
 * empty or when any selected part gives no command, so a delete never covers only part of the
 * selection.
 */
package com.dravera.pas.pmulti.diagram.part;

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
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.WorkbenchMessages;

/**
 * Deletes the selected elements of the multi diagram from the model: the delete commands of all
 * selected edit parts in one transaction, or nothing when one of them gives none.
 */
public class DeleteElementAction extends AbstractDeleteFromAction {

	public DeleteElementAction(IWorkbenchPart part) {
		super(part);
	}

	public void init() {
		super.init();
		setId("deleteFromModelAction"); //$NON-NLS-1$
		setText(WorkbenchMessages.Workbench_delete);
		setToolTipText(WorkbenchMessages.Workbench_deleteToolTip);
		ISharedImages workbenchImages = PlatformUI.getWorkbench().getSharedImages();
		setHoverImageDescriptor(workbenchImages.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE));
		setImageDescriptor(workbenchImages.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE));
		setDisabledImageDescriptor(workbenchImages.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE_DISABLED));
	}

	@Override
	protected Command getCommand(Request request) {
		List<?> operationSet = getOperationSet();
		if (operationSet.isEmpty()) {
			return UnexecutableCommand.INSTANCE;
		}
		CompositeTransactionalCommand command = new CompositeTransactionalCommand(getEditingDomain(), getCommandLabel());
		for (Iterator<?> editParts = operationSet.iterator(); editParts.hasNext();) {
			// A fresh GroupRequest is made for each part, and the part's own getCommand decides
			// what its deletion involves; a null answer is simply not composed.
			Command curCommand = ((EditPart) editParts.next()).getCommand(new GroupRequest(org.eclipse.gef.RequestConstants.REQ_DELETE));
			if (curCommand != null) {
				command.compose(new CommandProxy(curCommand));
			}
		}
		// This size check makes the delete all or nothing. For example, with three parts selected
		// and one returning null, the composite holds two commands; 2 != 3, so the result is
		// unexecutable and nothing is deleted.
		if (command.isEmpty() || command.size() != operationSet.size()) {
			return UnexecutableCommand.INSTANCE;
		}
		// The GMF composite is wrapped back into a GEF Command, which is the type this method must
		// return.
		return new ICommandProxy(command);
	}
}
