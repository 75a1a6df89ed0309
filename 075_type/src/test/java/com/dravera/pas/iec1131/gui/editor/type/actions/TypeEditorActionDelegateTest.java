package com.dravera.pas.iec1131.gui.editor.type.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.eclipse.jface.action.Action;
import org.junit.Test;

/**
 * New Data Types: an action run (not the command) looks up no project and opens no dialog; the
 * command without an active project stops at the project manager's error.
 */
public class TypeEditorActionDelegateTest {

	@Test
	public void actionRunOpensNoDialog() {
		new TypeEditorActionDelegate().run(new Action("New Data Types...") {
		});
	}

	@Test
	public void commandWithoutActiveProjectFails() throws Exception {
		try {
			new TypeEditorActionDelegate().execute(null);
			fail("no project is active");
		} catch (NullPointerException e) {
			assertEquals("No project is active.", e.getMessage());
		}
	}
}
