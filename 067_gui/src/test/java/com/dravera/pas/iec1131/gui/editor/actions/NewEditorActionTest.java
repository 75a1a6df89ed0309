package com.dravera.pas.iec1131.gui.editor.actions;

import static org.junit.Assert.assertFalse;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.text.TextSelection;
import org.junit.Test;

/**
 * As a window or editor action, the New POU delegate hears the text selections of an active text
 * editor; they leave its enabled state as it was.
 */
public class NewEditorActionTest {

	@Test
	public void aTextSelectionLeavesTheActionAsItWas() {
		IAction action = new Action() {
		};
		action.setEnabled(false);
		new NewEditorAction().selectionChanged(action, new TextSelection(0, 3));
		assertFalse(action.isEnabled());
	}
}
