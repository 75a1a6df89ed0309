/*
 * Handles the select-all command by logging a user action and, when the active editor shows a
 * ProjectCompareEditorInput, asking that input to select all check sums. For any other editor
 * input it does nothing. The logger is created lazily and cached in a static field.
 */
package com.dravera.pas.platform.gui.compare.internal.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.compare.internal.project.ProjectCompareEditorInput;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Selects all Check Sums from the Check Sum view.
 */
public class SelectAllCheckSumsHandler extends AbstractHandler
{
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object execute(ExecutionEvent executionEvent)
			throws ExecutionException
	{
		String message = "Selecting all Check Sums from the Check Sum view"; //$NON-NLS-1$
		// Logged before any workbench lookup, so the action is recorded even when the editor input
		// is not a project compare input.
		getLogger().log(UserActions.USER_ACTION, message);

		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// Precondition: an active workbench window, page and editor must exist, since the chain is
		// not null-checked.
		IEditorInput editorInput = window.getActivePage().getActiveEditor().getEditorInput();
		if (editorInput instanceof ProjectCompareEditorInput)
		{
			((ProjectCompareEditorInput)editorInput).selectAllCheckSums();
		}
		return null;
	}
	
	/**
	 * @return the logger for this class
	 */
	private static Logger getLogger()
	{
		// Looked up on the first call only; later calls reuse the cached instance.
		if (_logger == null)
		{
			_logger = PlatformCorePlugin.getLogger(SelectAllCheckSumsHandler.class);
		}
		return _logger;
	}

	/**
	 * the logger for this class
	 */
	private static Logger _logger;
}
