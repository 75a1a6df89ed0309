package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.gui.internal.ApplicationWorkbenchAdvisorHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.eclipse.ui.PlatformUI;

/**
 * Checks the project handlers share.
 */
public final class HandlerUtils {

	private HandlerUtils() {
	}

	/**
	 * The active project may give way to another when no editor is left with unsaved changes: the
	 * dirty editors are saved through the pre-save validations first, the user being asked.
	 * 
	 * @return true when there is no active project or nothing is left unsaved
	 */
	public static boolean isOkToDeactivateCurrentActiveProject() {
		if (PlatformLogicPlugin.getProjectManager().getActivePasProject() == null || !PlatformUI.isWorkbenchRunning()) {
			return true;
		}
		return new ApplicationWorkbenchAdvisorHelper().saveUsingICM(PlatformUI.getWorkbench(), true,
				ApplicationWorkbenchAdvisorHelper.SAVE_ALL_DIALOG);
	}
}
