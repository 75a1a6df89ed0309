/*
 * Handles the command that opens the version wizard for a device selected in the project tree. It
 * first shows the unsaved-changes prompt and stops if that returns false. The wizard opens only
 * when the first selected element is a device. Afterwards the tree selection is cleared and set
 * again, so the tree redraws. Any other selection leaves the command doing nothing and returning
 * null.
 */
package com.dravera.pas.network.gui.handlers;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.network.gui.dialog.ChangeDeviceVersionWizard;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.dialogs.PilzWizardDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

public class ChangeDeviceVersionHandler extends AbstractHandler implements IHandler
{

    private static Logger getLogger()
    {
        return PlatformCorePlugin.getLogger(ChangeDeviceVersionHandler.class);
    }

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException
    {
        // This prompt runs before the selection is inspected, so it also appears when the
        // selection turns out not to be a device.
        if (!EditorLinkUtil.forUnSavedChangesWarn(PASMessages.DefaultDialogHeader_TITLE, PASMessages.GeneralUnSavedChangesDialog))
        {
            return null;
        }
        TreeSelection selection = null;
        Device device = null;
        if(HandlerUtil.getCurrentSelection(event) instanceof TreeSelection)
        {
        	selection = (TreeSelection) HandlerUtil.getCurrentSelection(event);
        	getLogger().log(UserActions.USER_ACTION, "Changing the properties of " + selection);
        	// Only the first selected element is checked, and only that element is passed to the
        	// wizard.
        	if(DevicePackage.eINSTANCE.getDevice().isInstance(selection.getFirstElement()))
        	{
        		device = (Device) selection.getFirstElement();
        		launchChangeDeviceVersionWizard(device);
	    		
	    		
	    		// Now set the selection to force a refresh on the tree, so the
	    		// decorations for the project and the context menu items get updated.
	    		IPasProject pasProject = PlatformUIPlugin.getProjectManager().getPasProject(device);
		        StructuredSelection nullSelection = new StructuredSelection();
		        StructuredSelection initialSelection = null;
		        // When a project is found for the device, only the device is reselected. Otherwise
		        // the whole original tree selection is restored.
		        if (pasProject != null)
		        {
		            initialSelection = new StructuredSelection(device);
		        }
		        else
		        {
		            initialSelection = new StructuredSelection(selection.toList());
		        }
		        // Reset the selection to force a redisplay
		        ProjectViewManager.getCommonViewer().setSelection(nullSelection, true);//need to set selection to null
		        ProjectViewManager.getCommonViewer().setSelection(initialSelection, true);
		        // Puts keyboard focus back on the tree after the wizard has been shown.
		        ProjectViewManager.getCommonViewer().getTree().setFocus();     
	    	}
        }	
        return null;
    }

	/**
	 * Builds the wizard for the one device and shows it over the active shell with the help button
	 * turned off. create builds the dialog before open displays it.
	 */
	private void launchChangeDeviceVersionWizard(Device device) {
		ChangeDeviceVersionWizard wizard = new ChangeDeviceVersionWizard(device);
		Shell activeShell = PlatformUI.getWorkbench().getDisplay().getActiveShell();
		PilzWizardDialog dialog = new PilzWizardDialog(activeShell, wizard);
		dialog.setHelpAvailable(false);
		dialog.create();
		dialog.open();
	}
	
}
