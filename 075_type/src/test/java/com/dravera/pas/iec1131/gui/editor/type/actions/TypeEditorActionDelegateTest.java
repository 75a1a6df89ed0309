package com.dravera.pas.iec1131.gui.editor.type.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.eclipse.jface.action.Action;
import org.junit.Test;

/**
 * New Data Types: an action run looks up the active project as the command does; without an active
 * project both stop at the project manager's error.
 */
public class TypeEditorActionDelegateTest {

	@Test
	public void actionRunLooksUpTheActiveProject() {
		try {
			new TypeEditorActionDelegate().run(new Action("New Data Types...") {
			});
			fail("no project is active");
		} catch (NullPointerException e) {
			assertEquals("No project is active.", e.getMessage());
		}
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
