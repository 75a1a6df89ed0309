package com.dravera.pas.pmulti.diagram.custom.page.actions;

import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

/**
 * Sample action Delegate
 */
public class MenuEditorActionDelegate2 implements IWorkbenchWindowActionDelegate {
	private IWorkbenchWindow workbenchWindow = null;

	/**
	 * The constructor.
	 */
	public MenuEditorActionDelegate2() {
	}

	/**
	 * @see IWorkbenchWindowActionDelegate#dispose
	 */
	public void dispose() {
	}

	/**
	 * @see IWorkbenchWindowActionDelegate#init
	 */
	public void init(IWorkbenchWindow window) {
		workbenchWindow = window;
	}

	@Override
	public void run(IAction action)
	{
		// Only writes the click to standard output.
		System.out.println(this.getClass().toString() + ": " + action.getDescription() + " - clicked");
	}
	
	/**
	 * @see IActionDelegate#selectionChanged
	 * @param action
	 * @param selection
	 */
	@Override
	public void selectionChanged(IAction action, ISelection selection)
	{
		// Enabled only while the active editor is a PmultiDiagramEditor. This needs init to have
		// set the window; without an active page the action is disabled.
		if ((workbenchWindow.getActivePage() != null) && (workbenchWindow.getActivePage().getActiveEditor() != null) &&
			  (workbenchWindow.getActivePage().getActiveEditor() instanceof PmultiDiagramEditor))
		{
			action.setEnabled(true);
		}
		else
		{
			action.setEnabled(false);
		}
	}
}
