/*
 * Workbench action that saves the active PAS project in two steps. First the shared
 * PASSaveAllAction for the active window runs if it is enabled, then the project is told to save
 * all its resources. With no active project it does nothing, and save failures are logged, not
 * rethrown.
 */
package com.dravera.pas.platform.tools.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASSaveAllAction;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.IOException;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PlatformUI;

public class SaveAllResourceAction implements IWorkbenchWindowActionDelegate {
	
	private static Logger logger = null;
	
	public static Logger getLogger() {
		if (SaveAllResourceAction.logger == null) {
			SaveAllResourceAction.logger = PlatformCorePlugin.getLogger(SaveAllResourceAction.class);
		}
		return SaveAllResourceAction.logger;
	}
	
	public SaveAllResourceAction() {
	}
	
	public void run(IAction action) {
		IPasProject iPasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();

		if (iPasProject != null) {
			try {
				PASSaveAllAction saveAllAction = PASSaveAllAction.getInstance(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
				
				// The shared save-all action runs only when it reports itself enabled. When it is
				// disabled, the run goes straight on to the project save.
				if (saveAllAction.isEnabled()) {
					saveAllAction.run();
				}
				
				// As the trace text says, after the step above the project save is expected to
				// find nothing left to persist.
				if (SaveAllResourceAction.getLogger().isTraceEnabled()) {
					SaveAllResourceAction.getLogger().trace("==================================================");
					SaveAllResourceAction.getLogger().trace("== This should not have to persist any resource ==");
					SaveAllResourceAction.getLogger().trace("==================================================");
				}
				
				iPasProject.saveAllResources();
			}
			catch (IOException e) {
				ExceptionLogger.logException(e);
				System.err.println("Failed to save all resources!");
			}
		}
	}

	/**
	 * The selection is not used, and the target is always the project manager's active project.
	 */
	public void selectionChanged(IAction action, ISelection selection) {
	}
	
	public void dispose() {
	}

	public void init(IWorkbenchWindow window) {
	}

}
