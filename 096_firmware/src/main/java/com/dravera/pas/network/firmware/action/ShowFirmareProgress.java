/*
 * Opens the workbench's standard Eclipse progress view, and can be reached either as a command
 * handler through execute or as a window action delegate through run. Both paths call one private
 * method. Only the command path logs a user action first, and the delegate lifecycle methods do
 * nothing. If the view cannot be opened, the error is logged and rethrown as an unchecked
 * exception.
 */
package com.dravera.pas.network.firmware.action;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * 
 * Shows the progress view with the current running picconnect flashing jobs
 * 
 */
public class ShowFirmareProgress extends AbstractHandler implements
		IWorkbenchWindowActionDelegate {

	/**
	 * Created lazily by the first getLogger call and reused after that.
	 */
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ShowFirmareProgress.class);
		}
		return logger;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#dispose()
	 */
	@Override
	public void dispose() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IWorkbenchWindowActionDelegate#init(org.eclipse.ui.IWorkbenchWindow
	 * )
	 */
	@Override
	public void init(IWorkbenchWindow window) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	@Override
	public void run(IAction action) {
		openFirmwareProgressView();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action
	 * .IAction, org.eclipse.jface.viewers.ISelection)
	 */
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		// Only the command path logs this; run opens the view without logging.
		getLogger()
				.log(UserActions.USER_ACTION,
						"Opening the network online editor");
		openFirmwareProgressView();
		return null;
	}

	private void openFirmwareProgressView() {
		try {
			// showView opens the view, or brings it to the front if it is already open in the
			// active page.
			PlatformUI.getWorkbench().getActiveWorkbenchWindow()
					.getActivePage().showView("org.eclipse.ui.views.ProgressView");
		} catch (PartInitException e) {
			ExceptionLogger.logException(e);
			// Wrapping is needed because run's signature cannot throw checked exceptions, so both
			// entry points fail the same way.
			throw new RuntimeException(e);
		}
	}


	/* (non-Javadoc)
	 * @see org.eclipse.core.commands.AbstractHandler#isEnabled()
	 */
	@Override
	public boolean isEnabled() {
		// Keeps AbstractHandler's default enabled state.
		return super.isEnabled();
	}
}
