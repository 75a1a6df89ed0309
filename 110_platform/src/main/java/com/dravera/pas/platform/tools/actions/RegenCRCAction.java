/*
 * Workbench action that, when run with an active workbench window, passes that window to
 * ExternalUtilities.migrateR2, and its trace banner labels the run as regenerating the project's
 * CRCs. The other delegate callbacks are empty, so the action keeps no state and ignores the
 * selection.
 */
package com.dravera.pas.platform.tools.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.migration.ExternalUtilities;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PlatformUI;

public class RegenCRCAction implements IWorkbenchWindowActionDelegate {

	/**
	 * Created lazily by getLogger instead of at class load, and every use in this class goes
	 * through getLogger, so it is never read while null.
	 */
	private static Logger logger = null;
	
	public static Logger getLogger() {
		if (RegenCRCAction.logger == null) {
			RegenCRCAction.logger = PlatformCorePlugin.getLogger(RegenCRCAction.class);
		}
		return RegenCRCAction.logger;
	}
	
	public RegenCRCAction() {
	}
	
	public void run(IAction action) {
		// Both the workbench and an active window are needed because migrateR2 receives the
		// window. Without them the action only writes a trace.
		if (PlatformUI.getWorkbench() != null && PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null) {
			
			if (RegenCRCAction.getLogger().isTraceEnabled()) {
				RegenCRCAction.getLogger().trace("==================================================");
				RegenCRCAction.getLogger().trace("== Regenerate the CRCs of Project ================");
				RegenCRCAction.getLogger().trace("==================================================");
			}
			
			ExternalUtilities.migrateR2(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
		}
		else {
			if (RegenCRCAction.getLogger().isTraceEnabled()) {
				RegenCRCAction.getLogger().trace("==================================================");
				RegenCRCAction.getLogger().trace("== Could not execute!? ===========================");
				RegenCRCAction.getLogger().trace("==================================================");
			}
		}
	}

	/**
	 * The selection is ignored, and the action works on the active window alone.
	 */
	public void selectionChanged(IAction action, ISelection selection) {
	}
	
	public void dispose() {
	}

	public void init(IWorkbenchWindow window) {
	}
}
