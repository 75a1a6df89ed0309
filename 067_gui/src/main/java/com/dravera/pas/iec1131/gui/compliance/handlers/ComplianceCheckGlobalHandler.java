/*
 * Opens the compliance rules editor for the project that the project manager reports as active,
 * wrapped in a ComplianceCheckEditorInput. It needs an active workbench window and does nothing
 * when that window has no active page. A failure to open the editor is logged and rethrown
 * unchecked.
 */
package com.dravera.pas.iec1131.gui.compliance.handlers;

import com.dravera.pas.iec1131.gui.compliance.editor.ComplianceCheckEditorInput;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Handler for the global compliance checking trigger
 */
public class ComplianceCheckGlobalHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException
	{
		// The checked variant throws ExecutionException when there is no active window, so window
		// is never null below.
		IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindowChecked(event);
		IWorkbenchPage page = window.getActivePage();
		if (page != null)
		{
			// The active project is not checked for null here and is passed unchanged to the
			// editor input.
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			IEditorInput input = new ComplianceCheckEditorInput(pasProject);
			try
			{
				// The string is the editor's registered id; it is the same value as the help key
				// used by the rule widget.
				page.openEditor(input, "com.dravera.pas.iec1131.compliance.rules.editor");
			}
			catch (PartInitException e)
			{
				ExceptionLogger.logException(e);
				// The exception is logged first, then rethrown unchecked so the command fails
				// instead of returning normally.
				throw new RuntimeException(e);
			}
		}
		return null;
	}

}
