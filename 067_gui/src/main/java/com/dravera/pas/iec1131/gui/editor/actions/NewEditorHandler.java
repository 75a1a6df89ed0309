/*
 * Command handler that opens the new-POU dialog on the event's active shell. It takes the first
 * element of the current tree selection when that element is a POUContainer. Otherwise it uses the
 * active project's POUContainer. It does not check whether the selected container belongs to the
 * active project.
 */
package com.dravera.pas.iec1131.gui.editor.actions;

import com.dravera.pas.iec1131.gui.editor.dialogs.NewPOUDialog;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.handlers.HandlerUtil;

public class NewEditorHandler extends AbstractHandler {

	/**
	 * The window.
	 */
	private IWorkbenchWindow window;

	/**
	 * The shell.
	 */
	private Shell _shell;

	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Refreshed on every execute, so createNewNode and get_shell see the shell of the latest
		// call.
		_shell = HandlerUtil.getActiveShell(event);
		POUContainer pous = null;

		// Any selection that is not a tree selection is ignored and leads to the fallback below.
		if (HandlerUtil.getCurrentSelection(event) instanceof TreeSelection) {
			TreeSelection treeSel = (TreeSelection) HandlerUtil
					.getCurrentSelection(event);
			if (treeSel.getFirstElement() instanceof POUContainer) {
				pous = (POUContainer) treeSel.getFirstElement();
			}
		}

		if (pous == null) {
			Project p = PlatformLogicPlugin.getProjectManager().getActiveProject();
			// The fallback is the active project's POUContainer child.
			pous = p.getChild(POUContainer.class);
		}

		createNewNode(pous);
		// Always reports OK, because the dialog's outcome is not checked.
		return Status.OK_STATUS;
	}

	private void createNewNode(POUContainer pous) {
		NewPOUDialog dialog = new NewPOUDialog(_shell,
				ResourceMessages.NEWPOUDialog_TITLE_LABEL, pous);
		dialog.open();
	}

	/**
	 * Returns the window.
	 *
	 * @return the window
	 *
	 */
	public IWorkbenchWindow getWindow() {
		return window;
	}

	/**
	 * Returns the shell.
	 *
	 * @return the shell
	 *
	 */
	public Shell get_shell() {
		return _shell;
	}

}
