package com.dravera.pas.pmulti.diagram.edit.helpers;

import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.AbstractEditHelper;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;

/**
 * Base of the edit helpers of the multi-program diagram: a command an edit policy put on the
 * request (EDIT_POLICY_COMMAND) runs before the helper's own.
 */
public class PmultiBaseEditHelper extends AbstractEditHelper {

	/** Request parameter holding the command of the edit policy. */
	public static final String EDIT_POLICY_COMMAND = "edit policy command"; //$NON-NLS-1$

	@Override
	protected ICommand getInsteadCommand(IEditCommandRequest req) {
		ICommand epCommand = (ICommand) req.getParameter(EDIT_POLICY_COMMAND);
		req.setParameter(EDIT_POLICY_COMMAND, null);
		ICommand ehCommand = super.getInsteadCommand(req);
		if (epCommand == null) {
			return ehCommand;
		}
		if (ehCommand == null) {
			return epCommand;
		}
		CompositeCommand command = new CompositeCommand(null);
		command.add(epCommand);
		command.add(ehCommand);
		return command;
	}
}
