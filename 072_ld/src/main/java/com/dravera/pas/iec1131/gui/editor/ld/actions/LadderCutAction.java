package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.model.Program;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Edit > Cut (Ctrl+X) of the ladder editor: the selected rungs and comments, or the minimal rung of
 * the selected elements, go to the clipboard and are deleted (the LadderCutRequest's CutCommand).
 * Greyed where the command cannot copy the selection.
 */
public class LadderCutAction extends AbstractModelChangeAction {

	public LadderCutAction(IWorkbenchPart part) {
		super(part);
		setText(ResourceMessages.Ladder_Cut_Action);
	}

	@Override
	public Request createRequest() {
		return new CreateRequest("LadderCutRequest");
	}

	@Override
	protected boolean calculateEnabled() {
		if (!LadderUtility.isAllowed(_ladderEditor.getPou()) || LadderUtility.isProtected((Program) _ladderEditor.getPou())) {
			return false;
		}
		Command command = getCommand();
		return command != null && command.canExecute();
	}

	@Override
	public void run() {
		execute(getCommand());
		// the clipboard changed: the paste actions follow it
		_ladderEditor.updateActions();
	}
}
