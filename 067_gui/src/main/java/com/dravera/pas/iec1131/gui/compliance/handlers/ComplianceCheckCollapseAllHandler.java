/*
 * Asks the active compliance check editor to collapse by calling setExpanded(false). It does
 * nothing if another kind of editor is active or no editor is open.
 */
package com.dravera.pas.iec1131.gui.compliance.handlers;

import com.dravera.pas.iec1131.gui.compliance.editor.ComplianceCheckEditor;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Handler for the collapse all trigger
 */
public class ComplianceCheckCollapseAllHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IEditorPart editor = HandlerUtil.getActiveEditor(event);
		// The instanceof test is false for a null editor, so running the command with no editor
		// open does nothing.
		if (editor instanceof ComplianceCheckEditor) {
			((ComplianceCheckEditor) editor).setExpanded(false);
		}

		// The handler produces no result value.
		return null;
	}

}
