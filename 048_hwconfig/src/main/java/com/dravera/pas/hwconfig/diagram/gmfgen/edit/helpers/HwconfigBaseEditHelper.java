package com.dravera.pas.hwconfig.diagram.gmfgen.edit.helpers;

import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.AbstractEditHelper;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;

/**
 * The edit helper of the hardware configuration's element types: the command an edit policy
 * left in the request (EDIT_POLICY_COMMAND) runs before the helper's own.
 */
public class HwconfigBaseEditHelper extends AbstractEditHelper {

	public static final String EDIT_POLICY_COMMAND = "edit policy command"; //$NON-NLS-1$

	public ICommand getEditCommand(IEditCommandRequest req) {
		ICommand epCommand = (ICommand) req.getParameter(EDIT_POLICY_COMMAND);
		req.setParameter(EDIT_POLICY_COMMAND, null);
		ICommand ehCommand = super.getEditCommand(req);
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
