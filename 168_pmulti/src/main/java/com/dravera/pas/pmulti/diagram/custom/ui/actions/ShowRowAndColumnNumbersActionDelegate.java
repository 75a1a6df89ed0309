/*
 * Toggle for row and column numbers in diagram and variable-watch diagram editors. The flag lives
 * in the instance-scope preference node "com.dravera.pas.pmulti.diagram" and is flushed on every
 * change. setActiveEditor makes the check mark match the stored value and refreshes the newly
 * active editor. run saves the new state, then refreshes and redraws the rulers of every open
 * editor of those two types.
 */
package com.dravera.pas.pmulti.diagram.custom.ui.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

public class ShowRowAndColumnNumbersActionDelegate implements IEditorActionDelegate {

	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ShowRowAndColumnNumbersActionDelegate.class);
		}
		return logger;
	}

	@Override
	public void setActiveEditor(IAction action, IEditorPart targetEditor) {
		// Updates the check mark only when it differs from the stored value.
		boolean preferredState = getPreference();
		if (action.isChecked() != preferredState) {
			action.setChecked(preferredState);
		}
		if (targetEditor instanceof PmultiDiagramEditor) {
			((PmultiDiagramEditor) targetEditor).getDiagramGraphicalViewer()
				.getRootEditPart().refresh();
		} else if (targetEditor instanceof PmultiPfDiagramEditor) {
			((PmultiPfDiagramEditor) targetEditor).getDiagramGraphicalViewer()
				.getRootEditPart().refresh();
		}
	}

	@Override
	public void run(IAction action) {
		getLogger().log(UserActions.USER_ACTION, "Showing row column numbers");
		boolean checked = action.isChecked();
		setPreference(checked);

		// Nothing is redrawn without a GUI or an active workbench window, but the preference is
		// saved first in every case.
		if (PmultiGUIUtil.isGuiOn()
			&& PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null) {
			IWorkbenchWindow wbWindow = PlatformUIPlugin.getDefault()
				.getWorkbench().getActiveWorkbenchWindow();
			IEditorReference[] editorRefs = wbWindow.getActivePage()
				.getEditorReferences();
			for (IEditorReference editorRef : editorRefs) {
				// Passing false returns null for editors that are not yet restored, so those are
				// skipped. They pick up the setting when they become active through
				// setActiveEditor.
				IWorkbenchPart part = editorRef.getPart(false);
				if (part instanceof PmultiDiagramEditor) {
					PmultiDiagramEditor editor = (PmultiDiagramEditor) part;
					editor.getDiagramGraphicalViewer().getRootEditPart()
						.refresh();
					editor.redrawRulers();
				} else if (part instanceof PmultiPfDiagramEditor) {
					PmultiPfDiagramEditor editor = (PmultiPfDiagramEditor) part;
					editor.getDiagramGraphicalViewer().getRootEditPart()
						.refresh();
					editor.redrawRulers();
				}
			}
		}
	}

	/**
	 * Returns false when the key has never been stored.
	 */
	private boolean getPreference() {
		Preferences preferences = InstanceScope.INSTANCE
			.getNode("com.dravera.pas.pmulti.diagram");
		return preferences.getBoolean("showRowAndColumnNumbers", false);
	}

	private void setPreference(boolean preferredState) {
		Preferences preferences = InstanceScope.INSTANCE
			.getNode("com.dravera.pas.pmulti.diagram");
		preferences.putBoolean("showRowAndColumnNumbers", preferredState);
		try {
			// Flushing writes the value to the backing store. On failure, the stack trace is
			// printed and the method returns normally.
			preferences.flush();
		} catch (BackingStoreException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// Selection changes are not relevant for this action
	}
}
