/*
 * Handles the command that opens the library editor. It logs the user action, then opens the
 * editor with the id given below for the shared LibraryEditorInput instance in the active
 * workbench page.
 */
package com.dravera.pas.librarymanagement.ui.handlers;

import com.dravera.pas.librarymanagement.ui.LibraryEditorInput;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class ViewLibraryHandler extends AbstractHandler {

	/**
	 * Created lazily on the first getLogger call.
	 */
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ViewLibraryHandler.class);
		}
		return logger;
	}

	/**
	 * Opens the library editor in the active workbench page.
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		getLogger().log(UserActions.USER_ACTION, "Opening the library"); //$NON-NLS-1$
		try {
			// If an editor for an equal input is already open, the workbench activates it instead
			// of opening a second one.
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
					.openEditor(LibraryEditorInput.getInstance(), "com.dravera.pas.library.gui.LibraryEditor"); //$NON-NLS-1$
		} catch (PartInitException e) {
			// A part init failure is logged and printed, and the command still returns null.
			ExceptionLogger.logException((Exception) e);
			e.printStackTrace();
		}
		return null;
	}
}
