/*
 * Opens the new-data-types dialog for the "TypeContainer" child of the active project, and can be
 * used both as a workbench window action and as a command handler. The command path, execute,
 * simply calls run with no action and reports OK. selectionChanged enables the action only while a
 * project is active. dispose and init keep no state.
 */
package com.dravera.pas.iec1131.gui.editor.type.actions;

import com.dravera.pas.iec1131.gui.editor.dialogs.NewDataTypesDialog;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

public class TypeEditorActionDelegate extends AbstractHandler implements IWorkbenchWindowActionDelegate {

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#dispose()
	 */
	@Override
	public void dispose() {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#init(org.eclipse.ui.IWorkbenchWindow)
	 */
	@Override
	public void init(IWorkbenchWindow window) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	@Override
	public void run(IAction action) {
		// The type container is looked up in the active project for both the command and the action path.
		Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		// The child is looked up by the fixed name "TypeContainer" and cast to IEC1131Container.
		// If the project has no such child, run does nothing and no dialog appears.
		IEC1131Container pous = (IEC1131Container) project.getChild("TypeContainer");
		if (pous != null) {
			// Display.getCurrent() is non-null only on the SWT UI thread, so run has to be invoked
			// from that thread.
			NewDataTypesDialog newTypesDialog = new NewDataTypesDialog(Display.getCurrent().getActiveShell(), pous);
			// The dialog is built with create() before setTitle, so the title is set on a dialog
			// that already exists; open() then shows it.
			newTypesDialog.create();
			newTypesDialog.setTitle(ResourceMessages.NEWDataTypesDialog_TITLE);
			newTypesDialog.open();

		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction,
	 * org.eclipse.jface.viewers.ISelection)
	 */
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// Enablement is recomputed on every selection change. It depends only on whether a project
		// is active; the selection itself is ignored.
		if (PlatformLogicPlugin.getProjectManager().getActiveProject() == null) {
			action.setEnabled(false);
		} else {
			action.setEnabled(true);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.commands.AbstractHandler#execute(org.eclipse.core.commands.ExecutionEvent)
	 */
	@Override
	public Object execute(ExecutionEvent arg0) throws ExecutionException {
		// The command path has no action instance, so it passes null to run.
		run((IAction) null);
		// OK is returned whether or not a dialog was actually shown.
		return Status.OK_STATUS;
	}

}
