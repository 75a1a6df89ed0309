/*
 * Toggle in the diagram editor that shows or hides annotations. The checked state is stored under
 * one preference key of the diagram plugin. Every editor is repainted after each change so the new
 * setting takes effect.
 */
package com.dravera.pas.pmulti.diagram.custom.ui.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;

@SuppressWarnings("restriction")
public class ShowHideAnnotations implements IEditorActionDelegate {

	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ShowHideAnnotations.class);
		}
		return logger;
	}

	@Override
	public void setActiveEditor(IAction action, IEditorPart targetEditor) {
		// Each time an editor becomes active, the check mark is set again from the stored
		// preference, so it shows the saved state.
		action.setChecked(PmultiDiagramEditorPlugin.getInstance().getPreferenceStore()
			.getBoolean("com.dravera.pas.pmulti.diagram.custom.refactor.presentation.showHideAnnotations"));
	}

	@Override
	public void run(IAction action) {
		getLogger().log(UserActions.USER_ACTION, "Show/hide annotations");
		// The action's checked state has already flipped when run is called, and that new state is
		// saved.
		PmultiDiagramEditorPlugin.getInstance().getPreferenceStore()
			.setValue(
				"com.dravera.pas.pmulti.diagram.custom.refactor.presentation.showHideAnnotations",
				action.isChecked());
		// Repaints all editors so that they redraw with the new setting.
		PmultiGUIUtil.repaintAllEditors();
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// Selection changes are not relevant for this action
	}
}
