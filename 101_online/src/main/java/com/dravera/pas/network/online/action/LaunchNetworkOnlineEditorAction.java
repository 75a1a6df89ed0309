/*
 * Opens the network online editor, or brings it to the front if one is already open. The class
 * serves both as a command handler through execute and as a workbench window action delegate
 * through run. Both routes reach launchNetworkStatusEditor, and only the command route logs a user
 * action. The delegate's dispose, init and selectionChanged methods do nothing.
 */
package com.dravera.pas.network.online.action;

import com.dravera.pas.network.online.networkmanager.NetworkManagerOnlineEditorInput;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class LaunchNetworkOnlineEditorAction extends AbstractHandler implements
		IWorkbenchWindowActionDelegate {

	/**
	 * Created on the first getLogger call and reused afterwards.
	 */
	private static Logger logger = null;

	/**
	 * Getter for the Logger.
	 * 
	 * @return An instance of the logger.
	 */
	public static Logger getLogger() {

		if (logger == null) {
			logger = PlatformCorePlugin
					.getLogger(LaunchNetworkOnlineEditorAction.class);
		}
		return logger;
	}

	/**
	 * Will dispose all resources held by this instance. This object cannot be
	 * used after this call.
	 * 
	 * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#dispose()
	 */
	@Override
	public void dispose() {
	}

	/**
	 * Will initialize this instance.
	 * 
	 * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#init(org.eclipse.ui.IWorkbenchWindow)
	 */
	@Override
	public void init(IWorkbenchWindow window) {
	}

	/**
	 * Will run the action.
	 * 
	 * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	@Override
	public void run(IAction action) {
		// Unlike execute, this route writes no user-action log entry.
		launchNetworkStatusEditor();
	}

	/**
	 * Is called when the selection changes.
	 * 
	 * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#selectionChanged(org.eclipse.jface.action.IAction,
	 *      org.eclipse.jface.viewers.ISelection)
	 */
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		getLogger().log(UserActions.USER_ACTION,"Opening the network online editor");
		launchNetworkStatusEditor();
		return null;
	}

	private void launchNetworkStatusEditor() {
		try {
			IWorkbench workbench = PlatformUI.getWorkbench();
			IWorkbenchPage page= workbench.getActiveWorkbenchWindow().getActivePage();
			IEditorReference[] editorRefs = page.getEditorReferences();
		
			IEditorReference currEditorRef = null;
			boolean diagAspectOpen = false;
			for (int i = 0; i < editorRefs.length; i++) {
				currEditorRef = editorRefs[i];
				// The test compares the exact class of each editor's input, so a subclass of
				// NetworkManagerOnlineEditorInput would not be recognised. The first match ends
				// the search.
				if (currEditorRef.getEditorInput().getClass() == NetworkManagerOnlineEditorInput.class) {
					diagAspectOpen = true;
					break;
				}
			}
			// currEditorRef points at the matching editor only when the loop broke early, so it is
			// used only in the else branch.
			if (!diagAspectOpen) {
				// The editor id is the same one that NetworkStatusOnlineActivityValidator reports
				// as its open activity id.
				page.openEditor(new NetworkManagerOnlineEditorInput(),"com.dravera.pas.network.online.editor");
			} else {
				// activate the opened editor
				page.activate(currEditorRef.getEditor(true));
			}
		
		} catch (PartInitException piex) {
			// A failure to open the editor is logged to ExceptionLogger and to the class logger;
			// no message is shown to the user.
			ExceptionLogger.logException(piex);
			PlatformCorePlugin.getLogger(
					LaunchNetworkOnlineEditorAction.class)
					.error(piex.getMessage(), piex);
		}
	}
}
