package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.CopyCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.MinimalRungUtility;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Edit > Copy (Ctrl+C) of the ladder editor: copies of the selected rungs and comments, or of the
 * minimal rung of the selected elements, go to the clipboard (CopyCommand; the model is unchanged, so
 * nothing goes on the undo stack). Greyed where the command cannot copy the selection.
 */
public class LadderCopyAction extends SelectionAction {

	public LadderCopyAction(IWorkbenchPart part) {
		super(part);
		setText(ResourceMessages.Ladder_Copy_Action);
	}

	/** The objects the cut request takes from the same selection. */
	private CopyCommand createCommand() {
		List<?> selected = getSelectedObjects();
		List<Object> models = new ArrayList<Object>();
		if (LadderUtility.topLevelObjectSelected(selected)) {
			models.addAll(LadderUtility.getRungs(selected));
		} else {
			models.addAll(MinimalRungUtility.getMinimalRung(selected));
		}
		return new CopyCommand(models);
	}

	@Override
	protected boolean calculateEnabled() {
		return createCommand().canExecute();
	}

	@Override
	public void run() {
		createCommand().execute();
		((LadderEditor) getWorkbenchPart()).updateActions();
	}
}
