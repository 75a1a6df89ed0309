package com.dravera.pas.platform.gui.internal.custom.handlers;

import java.util.Collections;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.dialogs.RenameDialog;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.PlatformModelLogicUtil;
import com.dravera.pas.platform.model.PObject;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * The rename handler of the project view: asks for the new name of the selected object in a
 * rename dialog and renames the object in its project. A domain gives its own checks of the name
 * by a subclass that makes its own dialog.
 */
public class PlatformRenameHandler extends AbstractHandler
{
    /**
     * @return Boolean.TRUE after a rename, null when nothing was renamed
     */
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException
    {
        ISelection selection = HandlerUtil.getCurrentSelection(event);
        if (!(selection instanceof IStructuredSelection)
                || !(((IStructuredSelection) selection).getFirstElement() instanceof PObject))
        {
            return null;
        }
        PObject selected = (PObject) ((IStructuredSelection) selection).getFirstElement();
        PObject parent = selected.eContainer() instanceof PObject ? (PObject) selected.eContainer() : null;

        RenameDialog dialog = createPObjectRenameDiaglog(parent, selected);
        if (dialog.open() != Window.OK || dialog.getNewName().equals(selected.getName()))
        {
            return null;
        }
        IPasProject pasProject = PlatformUIPlugin.getProjectManager().getPasProject(selected);
        PlatformModelLogicUtil.renameObject(pasProject.getTransactionalEditingDomain(), selected, dialog.getNewName());
        PlatformUIPlugin.getProjectManager().saveResourcesOf(pasProject.getTransactionalEditingDomain(),
                Collections.singleton(selected));
        return Boolean.TRUE;
    }

    /**
     * @return the dialog asking for the new name of the selected object
     */
    protected RenameDialog createPObjectRenameDiaglog(PObject parentObject, PObject selectedPObject)
    {
        return new RenameDialog(Display.getCurrent().getActiveShell(), parentObject, selectedPObject,
                selectedPObject.getProject());
    }
}
