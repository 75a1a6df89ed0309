/*
 * Command handler that starts a refactoring rename on the POU of the active editor, taken from
 * either a split editor or a standalone text editor. Any other active editor, including none,
 * leaves it doing nothing, and it always returns null.
 */
package com.dravera.pas.iec1131.gui.editor.split.commands;

import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditorMain;
import com.dravera.pas.iec1131.gui.refactoring.actions.RefactorRenameAction;
import com.dravera.pas.iec1131.model.POU;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.internal.Workbench;

/**
 * This class gets called on selection of rename for refactoring
 * 
 */
public class RenameHandler extends AbstractHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {

		// The chain assumes an active window and page. A null editor matches neither instanceof
		// test below.
		Object part = Workbench.getInstance().getActiveWorkbenchWindow()
				.getActivePage().getActiveEditor();
		POU currentPOU = null;
		if (part instanceof SplitEditorMain) {
			currentPOU = ((SplitEditorMain) part).getPOU();
			// A fresh rename action is created for each execution.
			RefactorRenameAction action = new RefactorRenameAction();
			action.run(currentPOU);
		} else if (part instanceof A1131TextEditor) {
			// A standalone text editor provides its POU directly.
			currentPOU = (POU) ((A1131TextEditor) part).getPOU();
			RefactorRenameAction action = new RefactorRenameAction();
			action.run(currentPOU);
		}
		return null;
	}
}
