package com.dravera.pas.platform.interaspect.gui.actions;

import com.dravera.pas.platform.gui.internal.PASSaveAllAction;
import com.dravera.pas.platform.interaspect.services.resync.ICMReSyncService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.jface.action.IAction;
import org.eclipse.ui.PlatformUI;

/**
 * Sync All: saves every unsaved editor (Save All, with its pre-save checks) and then re-syncs the
 * active project's aspects with the interface connection model, as is done after an aspect has
 * been saved. SyncAllTester enables it while an editor has unsaved changes.
 */
public class SyncAll {

	/**
	 * @param action the action that runs it, unused
	 */
	public void run(IAction action) {
		PASSaveAllAction.getInstance(PlatformUI.getWorkbench().getActiveWorkbenchWindow()).runWithEvent(null);
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (project != null) {
			ICMReSyncService.getInstance().reSyncWithICM(project);
		}
	}
}
