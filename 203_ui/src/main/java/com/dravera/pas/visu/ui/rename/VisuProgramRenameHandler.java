/*
 * Command handler that opens the rename dialog for the first element selected in the project view.
 * When the dialog ends with OK, it refreshes the problems view and re-selects, focuses and
 * refreshes the project tree. It returns the selected program whether or not the rename happened.
 */
package com.dravera.pas.visu.ui.rename;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;
import com.dravera.pas.visu.model.VisuEngModel.VisuProgram;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class VisuProgramRenameHandler extends AbstractHandler {

	/**
	 * Asks the plugin for the logger on every call; nothing is cached.
	 */
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(VisuProgramRenameHandler.class);
	}
	
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Check the selected VisuProgram then open the rename dialog
		StructuredSelection selection = (StructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
		// An empty selection, or one whose first element is not a VisuProgram, fails this
		// assertion; any further selected elements are ignored.
		Assert.isTrue(selection.getFirstElement() instanceof VisuProgram);
		VisuProgram programToRename = (VisuProgram) selection.getFirstElement();
		Shell activeShell = PlatformUI.getWorkbench().getDisplay().getActiveShell();
		VisuRenameDialog dialog = new VisuRenameDialog(activeShell,
				programToRename);
		dialog.open();
		// The return code is OK only when the dialog's okPressed reached the superclass call, that
		// is, after a rename that did not fail.
		if (dialog.getReturnCode() == VisuRenameDialog.OK) {
			PlatformProblemView.getReferenceToProblemsView().refreshViewer();
			
			// Reset the selection in the project explorer
			StructuredSelection nullSelection = new StructuredSelection();
			StructuredSelection initialSelection = null;
			initialSelection = new StructuredSelection(programToRename);
			// Selecting nothing and then the program again, both with reveal set, makes the tree
			// change its selection twice and bring the renamed program into view.
			ProjectViewManager.getCommonViewer().setSelection(nullSelection,true);
			ProjectViewManager.getCommonViewer().setSelection(initialSelection,true);
			ProjectViewManager.getCommonViewer().getTree().setFocus();
			ProjectViewManager.getCommonViewer().refresh();
		}
		
		// The execution result is the selected program, even when the dialog was cancelled.
		return programToRename;
	}
}
