/*
 * Builds one delete command from the current selection: every selected edit part is asked for its
 * command for a single shared delete request. The combined command decides both whether the action
 * is enabled and what run executes. It is rebuilt on each call, so it always follows the current
 * selection.
 */
package com.dravera.pas.hwconfig.diagram.internal.action;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.requests.GroupRequest;
import org.eclipse.gmf.runtime.diagram.ui.actions.AbstractDeleteFromAction;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.actions.ActionFactory;

/**
 * Edit > Delete in the hardware configuration editor: deletes the selected modules from the
 * model, through the delete commands of their edit parts.
 */
public class HwconfigGlobalDeleteAction extends AbstractDeleteFromAction {

	public HwconfigGlobalDeleteAction(IWorkbenchPage workbenchPage) {
		super(workbenchPage);
		// Taking the workbench's standard delete id lets this action stand in for the global
		// Delete.
		setId(ActionFactory.DELETE.getId());
	}

	/**
	 * The request argument is never read; the delete request is built here from the selection,
	 * which is why the callers below pass null.
	 */
	protected Command getCommand(Request request) {
		List selection = getSelectedObjects();
		if (selection.isEmpty()) {
			return null;
		}
		CompoundCommand command = new CompoundCommand(getCommandLabel());
		List editParts = new ArrayList();
		// Selected objects that are not edit parts are skipped; if none are edit parts, the
		// compound stays empty and null is returned.
		for (Object selected : selection) {
			if (selected instanceof EditPart) {
				editParts.add(selected);
			}
		}
		// All parts share one request that names the whole selection, so each part sees the other
		// parts being deleted with it.
		GroupRequest deleteRequest = new GroupRequest(RequestConstants.REQ_DELETE);
		deleteRequest.setEditParts(editParts);
		for (Object editPart : editParts) {
			Command c = ((EditPart) editPart).getCommand(deleteRequest);
			// Parts that give no command for the request are left out, not treated as a failure.
			if (c != null) {
				command.add(c);
			}
		}
		// Null when nothing was collected; unwrap yields the single command itself when only one
		// was added, otherwise the compound.
		return command.isEmpty() ? null : command.unwrap();
	}

	public void run() {
		Command command = getCommand(null);
		// Executes only a command that exists and can execute; otherwise run does nothing.
		if (command != null && command.canExecute()) {
			execute(command);
		}
	}

	/**
	 * The action is disabled for an empty selection, for a selection without edit parts, and when
	 * the gathered command cannot execute.
	 */
	protected boolean calculateEnabled() {
		Command command = getCommand(null);
		return command != null && command.canExecute();
	}
}
