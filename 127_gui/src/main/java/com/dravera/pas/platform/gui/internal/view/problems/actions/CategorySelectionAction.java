/*
 * Menu and toolbar action that lets the user choose which marker categories the problem view
 * shows. The constructor keeps the view and sets the label and filter icon. On run, the action
 * opens the filter dialog on the active shell. Once open returns, it passes the dialog's result to
 * the view and refreshes the viewer.
 */
package com.dravera.pas.platform.gui.internal.view.problems.actions;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.view.problems.MarkerFilterDialog;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.internal.ide.IDEWorkbenchPlugin;

/**
 * Builds the action to configure the category filters of the
 * {@link PlatformProblemView}.
 */
public class CategorySelectionAction extends Action {

	private PlatformProblemView _problemView;

	public CategorySelectionAction(PlatformProblemView problemView) {
		
		super(PASMessages.ProblemsView_OPEN_CATEGORY_SELECTION_DIALOG);

		this._problemView = problemView;
		
		// The icon is taken from the IDE plugin's shared images, so the button looks like the
		// standard filter button.
		setImageDescriptor(IDEWorkbenchPlugin.getIDEImageDescriptor("elcl16/filter_ps.gif"));
	}

	@Override
	public void run() {

		// open the category selection dialog
		MarkerFilterDialog dialog = new MarkerFilterDialog(Display.getDefault().getActiveShell());
		dialog.open();
		// The filter set must be stored before the refresh, so that the viewer is rebuilt with the
		// new categories.
		this._problemView.setCategoryFiltersSet(dialog.getResult());
		this._problemView.refreshViewer();
	}
}
