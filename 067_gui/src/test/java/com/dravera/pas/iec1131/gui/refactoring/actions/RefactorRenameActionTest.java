package com.dravera.pas.iec1131.gui.refactoring.actions;

import static org.junit.Assert.assertFalse;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.text.TextSelection;
import org.junit.Test;

/**
 * As an editor action on a split editor, the rename delegate hears the editor's text selections;
 * they leave its enabled state as it was.
 */
public class RefactorRenameActionTest {

	@Test
	public void aTextSelectionLeavesTheActionAsItWas() {
		IAction action = new Action() {
		};
		action.setEnabled(false);
		new RefactorRenameAction().selectionChanged(action, new TextSelection(0, 3));
		assertFalse(action.isEnabled());
	}
}
