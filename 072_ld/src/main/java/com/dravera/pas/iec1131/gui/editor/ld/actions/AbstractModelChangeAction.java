package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;

import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.ui.IWorkbenchPart;

/**
 * An action of the ladder editor that changes the model: it sends its request to the selected
 * edit parts and runs the commands they return as one command on the editor's command stack.
 */
public abstract class AbstractModelChangeAction extends SelectionAction {

	protected LadderEditor _ladderEditor;

	public AbstractModelChangeAction(IWorkbenchPart part) {
		super(part);
		_ladderEditor = (LadderEditor) part;
	}

	/** The request the selected edit parts are asked for their commands with. */
	public abstract Request createRequest();

	protected CompoundCommand getCommands(List<?> selectedObjects) {
		CompoundCommand cmds = new CompoundCommand();
		Request request = createRequest();
		for (Object o : selectedObjects) {
			if (o instanceof EditPart) {
				Command c = ((EditPart) o).getCommand(request);
				if (c != null) {
					cmds.add(c);
				}
			}
		}
		return cmds;
	}

	/**
	 * The command of the first selected part, or of the nearest of its parents that answers the
	 * request (a rung for its elements): for requests whose policy takes the viewer's whole
	 * selection. Null when none answers.
	 */
	protected Command getCommand() {
		Request request = createRequest();
		List<?> selected = getSelectedObjects();
		for (Object o = selected.isEmpty() ? null : selected.get(0); o instanceof EditPart; o = ((EditPart) o).getParent()) {
			Command c = ((EditPart) o).getCommand(request);
			if (c != null) {
				return c;
			}
		}
		return null;
	}

	@Override
	public void run() {
		execute(getCommands(getSelectedObjects()));
	}
}
