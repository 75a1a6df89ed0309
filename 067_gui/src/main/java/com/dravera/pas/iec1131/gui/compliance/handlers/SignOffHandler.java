/*
 * Forwards the sign-off command to the active editor's signOff method when that editor is a
 * compliance check editor; any other editor is ignored.
 */
package com.dravera.pas.iec1131.gui.compliance.handlers;

import com.dravera.pas.iec1131.gui.compliance.editor.ComplianceCheckEditor;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.handlers.HandlerUtil;

public class SignOffHandler extends AbstractHandler {

	@Override
	public Object execute(final ExecutionEvent event) throws ExecutionException {
		// Unlike the expand and collapse handlers, the checked lookup throws ExecutionException
		// when no editor is active.
		final IEditorPart activeEditor = HandlerUtil.getActiveEditorChecked(event);
		if (activeEditor instanceof ComplianceCheckEditor)
		{
			((ComplianceCheckEditor)activeEditor).signOff();
		}
		return null;
	}

}
