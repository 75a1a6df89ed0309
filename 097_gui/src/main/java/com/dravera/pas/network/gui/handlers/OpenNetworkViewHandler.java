/*
 * Opens the offline network editor for the selected project as a multi-editor with two tabs, and
 * first deselects the item that is selected in the project tree. Any exception thrown while doing
 * so is logged and reported as a message on the status line instead of being passed on. The logger
 * is created on the first getLogger call and reused after that. isEnabled always returns true, so
 * a missing project or selection only shows up when the command runs.
 */
package com.dravera.pas.network.gui.handlers;

import com.dravera.pas.network.gui.utils.NetworkGUIUtils;
import com.dravera.pas.network.gui.view.NetworkMultiEditorInput;
import com.dravera.pas.network.gui.view.OpenDiagramAction;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.demo.EditorInput;
import com.dravera.pas.platform.model.Project;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * The Class OpenNetworkViewHandler.
 */
public class OpenNetworkViewHandler extends AbstractHandler {

	private static Logger logger = null;
	
	/**
	 * Gets the logger.
	 *
	 * @return the logger
	 */
	private static Logger getLogger() {
		if (logger == null) {
			 logger = PlatformCorePlugin.getLogger(OpenNetworkViewHandler.class);
		}
		return logger;
	}	
	
	/* (non-Javadoc)
	 * @see org.eclipse.core.commands.AbstractHandler#execute(org.eclipse.core.commands.ExecutionEvent)
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		getLogger().log(UserActions.USER_ACTION, "Opening the offline network editor");
		
		try
		{
			Project project = NetworkGUIUtils.getSelectedProject();
				// The tab names and editor inputs are parallel arrays: a project named "Plant"
				// gives the tabs "Plant.Editor1" and "Plant.Editor2", each backed by a new
				// EditorInput. A null project would fail here with a NullPointerException, which
				// the catch below handles.
				String tabNames[] = {project.getName() + "." +  "Editor1", project.getName() + "." +  "Editor2"};
				IEditorInput editors[] = {new EditorInput(), new EditorInput()};
				NetworkMultiEditorInput editorTabs =
					new NetworkMultiEditorInput(tabNames, editors, project);
				
				TreeItem treeItem[] = ProjectViewManager.getCommonViewer().getTree().getSelection(); 
				
				// The length check avoids an index error on an empty selection, and only the first
				// selected item is deselected.
				if (treeItem.length!=0) 
				{
					ProjectViewManager.getCommonViewer().getTree().deselect(treeItem[0]);
				}
				OpenDiagramAction.openDiagramEditor(editorTabs);
		}
		catch (Exception e)
		{
			ExceptionLogger.logException(e);
			// The user sees this status message in place of the exception.
			updateStatusBar("Active Project: Network Not Initialized.");
		}
		
		return null;
	}
	
	/**
	 * Returning true keeps the command available at all times; failures are handled inside
	 * execute.
	 */
	@Override
	public boolean isEnabled()
	{
		return true;
	}
	
	/**
	 * The active part's site is cast to IViewSite or IEditorSite, so this works while a view or an
	 * editor is the active part.
	 */
	private void updateStatusBar(final String validationResultObject) {

		IWorkbench wb = PlatformUI.getWorkbench();
		IWorkbenchWindow win = wb.getActiveWorkbenchWindow();
		IWorkbenchPage page = win.getActivePage();
		IWorkbenchPart part = page.getActivePart();
		IWorkbenchPartSite site = part.getSite();
		IActionBars actionBars = (site instanceof IViewSite) ? ((IViewSite) site).getActionBars()
				: ((IEditorSite) site).getActionBars();
		IStatusLineManager statusLineManager = actionBars.getStatusLineManager();

		// The message replaces whatever the status line was showing before.
		statusLineManager.setMessage(validationResultObject);
	}

}
