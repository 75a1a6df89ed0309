/*
 * Opens the editor for the active project's global variables and can be reached both as a command
 * handler and as a workbench window action. execute delegates to run with a null action, which run
 * does not use. selectionChanged keeps the action enabled only while a project is active.
 */
package com.dravera.pas.iec1131.gui.editor.global.actions;

import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

public class GlobalVariablesActionDelegate extends AbstractHandler
        implements IWorkbenchWindowActionDelegate {

    @Override
    public void dispose() {}

    @Override
    public void init(IWorkbenchWindow window) {}

    @Override
    public void run(IAction action) {

        final Project p =
                PlatformLogicPlugin.getProjectManager().getActiveProject();
        // The child found by its GlobalVariables class is opened as a POU, so that child must also
        // be a POU or the cast fails.
        POU childPou = (POU) p.getChild(GlobalVariables.class);
        EditorController.openEditor(childPou);
    }

    @Override
    public void selectionChanged(IAction action, ISelection selection) {
        final Project project =
                PlatformLogicPlugin.getProjectManager().getActiveProject();
        if (project == null) {
            action.setEnabled(false);
        } else {
            action.setEnabled(true);
        }
    }

    @Override
    public Object execute(ExecutionEvent arg0) throws ExecutionException {
        // Returns OK_STATUS once run has finished without throwing.
        run(null);
        return Status.OK_STATUS;
    }

}
