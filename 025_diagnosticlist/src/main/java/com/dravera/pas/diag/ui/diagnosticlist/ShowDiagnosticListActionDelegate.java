/*
 * Workbench window action that opens the diagnostic list view. It first asks ProjectSyncUtil to
 * sync the local runtime, and it opens the view by its ID only when that call returns true. A
 * PartInitException is logged and printed, not rethrown. The init, dispose and selectionChanged
 * callbacks do nothing.
 */
package com.dravera.pas.diag.ui.diagnosticlist;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class ShowDiagnosticListActionDelegate implements
		IWorkbenchWindowActionDelegate {

	public ShowDiagnosticListActionDelegate() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#dispose()
	 */
	public void dispose() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IWorkbenchWindowActionDelegate#init(org.eclipse.ui.IWorkbenchWindow
	 * )
	 */
	public void init(IWorkbenchWindow window) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {

		try {
			// A false result ends the action without opening the view.
			if(!ProjectSyncUtil.syncLocalRuntimeIfNecessaryAllowMultipleOnlineActions())
			{
				return;
			}
			IWorkbench workbench = PlatformUI.getWorkbench();
			IWorkbenchPage page = workbench.getActiveWorkbenchWindow()
					.getActivePage();
			// showView opens the view if it is missing, otherwise it brings the existing view to
			// the front.
			page.showView(DiagnosticListView.ID);
		} 
		catch (PartInitException pex) 
		{
			ExceptionLogger.logException(pex);
			pex.printStackTrace();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action
	 * .IAction, org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
	}
}
