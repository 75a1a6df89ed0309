/*
 * View action that opens NewFolderDialog for the selected container or project. selectionChanged
 * stores the selection and sets the enabled state, and run later reads that stored selection, so a
 * selection must have been delivered before run. The dialog title is the type-folder title for
 * TypeContainerImpl. It is the POU-folder title for every other container and for a project.
 */
package com.dravera.pas.iec1131.gui.editor.actions;

import com.dravera.pas.iec1131.gui.editor.dialogs.NewFolderDialog;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.impl.TypeContainerImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * Creates a new folder within the selected Type container, POUs container or project.
 *
 */

public class NewFolderAction extends Action implements IViewActionDelegate {
    private ISelection selection;
    /**
     * Created on the first call to getLogger and reused after that.
     */
    private static Logger logger = null;

	public static Logger getLogger()
	{
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(NewFolderAction.class);
		}
		return logger;
	}

    /**
     * @see IViewActionDelegate#init
     */
    public void init(IViewPart view) {
    }

    /**
     * @see IActionDelegate#run
     */
    public void run(IAction action) {
    	// Logged on every run, even when the selected element gets no dialog.
    	getLogger().log(UserActions.USER_ACTION, "Creating new folder of POUs"); //$NON-NLS-1$
        // The assert is checked only when assertions are enabled; the cast on the next line relies
        // on the same condition.
        assert (selection) instanceof IStructuredSelection;

        IStructuredSelection sselection = (IStructuredSelection) selection;

        // Only the first selected element is used; other selected elements are ignored.
        Object obj = sselection.getFirstElement();

        if (obj instanceof IEC1131Container) {
            IEC1131Container pous = (IEC1131Container) obj;
            String title = PASMessages.NewPousFolderDialog_TITLE;
            // Only TypeContainerImpl switches to the type-folder title; any other container keeps
            // the POU-folder title.
            if (pous instanceof TypeContainerImpl) {
                title = PASMessages.NewTypeFolderDialog_TITLE;
            }
            NewFolderDialog dialog = new NewFolderDialog(Display.getCurrent().getActiveShell(),
                    pous, title);
            dialog.create();
            dialog.open();
        } else if (obj instanceof Project) {
      	  // A project root gets a folder dialog with the POU-folder title.
      	  Project project = (Project) obj;
      	  String title = PASMessages.NewPousFolderDialog_TITLE;
          NewFolderDialog dialog = new NewFolderDialog(Display.getCurrent().getActiveShell(), project, title);
          dialog.create();
          dialog.open();
        }
    }

    /**
     * @see IActionDelegate#selectionChanged
     */
    public void selectionChanged(IAction action, ISelection selection) {
        // Kept for run, which reads this selection instead of getting one passed in.
        this.selection = selection;
        // The selection is cast to IStructuredSelection without a check first.
        Object obj = ((IStructuredSelection) (selection)).getFirstElement();
        if (obj instanceof PObject){
         	IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class);
         	// The feature expression defaults to false. The result is applied only to containers
         	// and projects; other PObjects and non-PObjects leave the enabled state unchanged.
         	boolean isEnable = authenticationService.evaluateFeatureExpression((PObject)obj,"EDIT_FS_ST_PROJECT", false);

         	if(obj instanceof IEC1131Container){
         		IEC1131Container impl  = (IEC1131Container) obj;
         	    // Enabled only when the container is in the active project and the feature passes.
         	    action.setEnabled(PermissionsUtils.isInActiveProject(impl) && isEnable);
         	}else if (obj instanceof Project){
        		Project impl  = (Project) obj;
        	    action.setEnabled(PermissionsUtils.isInActiveProject(impl) && isEnable);
         	}
        }

        }
    }
