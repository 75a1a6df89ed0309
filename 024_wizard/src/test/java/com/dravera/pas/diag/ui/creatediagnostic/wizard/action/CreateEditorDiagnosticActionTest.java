package com.dravera.pas.diag.ui.creatediagnostic.wizard.action;

import static org.junit.Assert.assertFalse;

import java.util.Collections;

import org.junit.Test;

/**
 * In a function POU the text editor gives the word at the caret a TYPE_DIAG attribute without a
 * value: Create Diagnostic is then offered greyed out (isEnabled threw while the menu filled).
 */
public class CreateEditorDiagnosticActionTest {

	@Test
	public void isDisabledForAWordWithoutDiagnosticType() {
		CreateEditorDiagnosticAction action = new CreateEditorDiagnosticAction();
		action.setActionAttributes(Collections.<String, Object> singletonMap("TYPE_DIAG", null)); //$NON-NLS-1$
		assertFalse(action.isEnabled());
	}
}
